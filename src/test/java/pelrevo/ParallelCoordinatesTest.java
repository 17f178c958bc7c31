/*
 * Writes the five files that the three generators read, ten algorithms in each, then runs each
 * main with no arguments and checks the one STF file they all write. BeforeEach rewrites the
 * inputs before every test, so no run sees another test's output.
 */
package pelrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelrevo.TestFiles.read;
import static pelrevo.TestFiles.write;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The two parallel-coordinates generators and TableData on five files of ten algorithms. Even
 * algorithms have tau 25.792 (twice tauMin 12.896), odd ones none.
 */
class ParallelCoordinatesTest {

    /**
     * The single output name shared by ParallelCoordenatesDataGenerator,
     * ParallelCoordenatesDataGeneratorFinal and TableData.
     */
    private static final String STF = "parallel_coordenates_cec2010_teste.stf";

    @BeforeEach
    void inputs() throws Exception {
        StringBuilder feasible = new StringBuilder(), performance = new StringBuilder(), rate = new StringBuilder(),
                pareto = new StringBuilder(), pareto2 = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            feasible.append("a" + i + "\t0.123456\n");
            performance.append("a" + i + "\t0.5\n");
            rate.append("a" + i + "\t0.25\n");
            pareto.append("a" + i + "\t0.3\t0.9\n");
            // Odd algorithms get an empty tau field, which every expectation below turns into 0.
            pareto2.append("a" + i + "\t0.3\t" + (i % 2 == 0 ? "25.792" : "") + "\n");
        }
        write("area_saidaCECFeasibleRate.gnu.dat", feasible.toString());
        write("area_saidaCECSuccessPerformance.gnu.dat", performance.toString());
        write("area_saidaCECSuccessRate.gnu.dat", rate.toString());
        write("pareto_saidaCECSuccessPerformance.gnu.dat", pareto.toString());
        write("pareto2_saidaCECSuccessPerformance.gnu.dat", pareto2.toString());
    }

    @Test
    void generatorWritesNineColumns() throws Exception {
        ParallelCoordenatesDataGenerator.main(new String[0]);
        String[] lines = read(STF).split("\n");
        // 20 lines: the column count "9", nine column-name lines, then ten records.
        assertEquals(20, lines.length);
        assertEquals("9", lines[0]);
        assertEquals("tau_min/tau Real", lines[8]);
        // rank 5 of the first algorithm written as -5
        assertEquals("0.123456 0.5 0.25 0.3 0.9 " + 1 / 25.792 + " -5 0.5 a0", lines[10]);
        // With no tau, a1 expects 0 for the reciprocal, -1 for the rank and 0 for the ratio.
        assertEquals("0.123456 0.5 0.25 0.3 0.9 0 -1 0 a1", lines[11]);
    }

    @Test
    void finalGeneratorWritesSevenRoundedColumns() throws Exception {
        ParallelCoordenatesDataGeneratorFinal.main(new String[0]);
        String[] lines = read(STF).split("\n");
        // 18 lines: the count "7", seven names and ten records.
        assertEquals(18, lines.length);
        assertEquals("7", lines[0]);
        // Two decimals, a double space before the tau ratio 0.50, and pareto's first column 0.3
        // moved to the end.
        assertEquals("0.12 0.50 0.25 0.90  0.50 0.30 a0", lines[8]);
        // The missing tau of a1 prints as a bare 0, with no decimals.
        assertEquals("0.12 0.50 0.25 0.90  0 0.30 a1", lines[9]);
    }

    @Test
    void tableDataWritesLatexRows() throws Exception {
        TableData.main(new String[0]);
        String text = read(STF);
        assertTrue(text.startsWith("9\n"));
        // Rows use tab-ampersand separators with a different number of decimals per column, and an
        // odd algorithm's tau ratio shows as 0.00.
        assertTrue(text.contains("Algorithm String\n\t\\\\\na0\t&\t0.12\t&\t0.5000\t&\t0.250\t&\t0.90\t&\t0.50\t&\t0.30"
                + "\t\\\\\na1\t&\t0.12\t&\t0.5000\t&\t0.250\t&\t0.90\t&\t0.00\t&\t0.30\t\\\\\n"), text);
        // The last row carries no trailing "\\".
        assertTrue(text.endsWith("a9\t&\t0.12\t&\t0.5000\t&\t0.250\t&\t0.90\t&\t0.00\t&\t0.30"));
    }
}
