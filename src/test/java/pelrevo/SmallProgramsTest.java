/*
 * Runs MainMeanNFE with no arguments and no input file written by the test, and checks its printed
 * count, sum and per-problem shares. Also runs CalculaNormaDiferenca on two files written in the
 * working directory and checks each value less its optimum.
 */
package pelrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelrevo.TestFiles.out;
import static pelrevo.TestFiles.write;

import org.junit.jupiter.api.Test;

import pelrevo.util.CalculaNormaDiferenca;

/** MainMeanNFE and CalculaNormaDiferenca. */
class SmallProgramsTest {

    @Test
    void mainMeanNFEPrintsSharesOfTheSolvedSum() throws Exception {
        String printed = out(() -> MainMeanNFE.main(new String[0]));
        // 22 of the 24 means are solved; they sum to 600132.54
        assertTrue(printed.startsWith("Numero de problemas com solucao: 22.0\nValor da soma: 600132.54\n"), printed);
        // 25116 / 600132.54 = 4.185%, 1795 / 600132.54 = 0.299%
        assertTrue(printed.contains("g01\t&\t4.19\t\\\\\n"));
        // g20, an unsolved problem, prints " -- " in place of a share.
        assertTrue(printed.contains("g20\t&\t -- \t\\\\\ng21\t&\t6.37\t\\\\\n"));
        // Shares are rounded to two decimals.
        assertTrue(printed.endsWith("g24\t&\t0.30\t\\\\\n"));
    }

    @Test
    void calculaNormaDiferencaPrintsValueLessOptimum() throws Exception {
        write("baseline.dat", "first\t5.5\nsecond\t3\n");
        write("orcsi2011_optima.dat", "1.5\n1\n");
        // Lines pair by position: 5.5 - 1.5 = 4 and 3 - 1 = 2. Labels come from the line numbers
        // rather than the names in baseline.dat, and the output ends with an extra blank line.
        assertEquals("f_{01}\t4.0\nf_{02}\t2.0\n\n", out(() -> CalculaNormaDiferenca.main(new String[0])));
    }
}
