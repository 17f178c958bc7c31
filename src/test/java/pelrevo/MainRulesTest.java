/*
 * Calls Main's instance methods one rule at a time: per-problem normalization, tie ranks, parsing
 * of result and list files, weighted profile curves and the two Pareto files. Files live in the
 * working directory with an "r_" prefix, and UNSOLVED marks a problem an algorithm did not solve,
 * which the expectations leave unchanged.
 */
package pelrevo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static pelrevo.TestFiles.out;
import static pelrevo.TestFiles.read;
import static pelrevo.TestFiles.write;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The rules that Main rests on. */
class MainRulesTest {

    /**
     * The same 1.5E9 also closes the weighted curve expected further down.
     */
    private static final double UNSOLVED = 1.5e9;
    private final Main main = new Main();

    @Test
    void normalizeTakesRatiosToTheBestOfEachProblem() throws Exception {
        // columns: best 0, negative best without a zero, negative best with a zero, plain, unsolved
        double[][] data = {{0, -4, -3, 5, UNSOLVED}, {3, -2, 0, 20, UNSOLVED}};
        // The expected values match these ratios: -4/-2 = 2 and 20/5 = 4, while the pairs 0, 3 and
        // -3, 0 both become 1 and 4.
        out(() -> main.normalize(data));
        assertArrayEquals(new double[] {1, 1, 1, 1, UNSOLVED}, data[0]);
        assertArrayEquals(new double[] {4, 2, 4, 4, UNSOLVED}, data[1]);
        // rows are problems here, and there may be more algorithms than problems
        double[][] byProblem = {{4, 2, 8, UNSOLVED}};
        // The single row is one problem; its best value 2 divides 4 and 8 into 2 and 4, so the
        // array need not be square.
        out(() -> main.normalizeTranspose(byProblem));
        assertArrayEquals(new double[] {2, 1, 4, UNSOLVED}, byProblem[0]);
    }

    @Test
    void getOrderEqualsGivesTiesTheRankOfTheFirst() {
        // Ranks start at 0 for the smallest value, 1 gives 0 and 3 gives 1, and both 5s share rank
        // 2.
        assertArrayEquals(new int[] {2, 1, 2, 0}, main.getOrderEquals(new double[] {5, 3, 5, 1}));
    }

    @Test
    void loadProblemsLeavesUnsolvedOutAndRefusesOneToken() throws Exception {
        // The lines for "-" and "--" are dropped, the blank line is skipped, and mixed tabs and
        // spaces, padding and a third token still yield p3 = 7.5.
        write("r_results.dat", "p1\t-\np2 --\n\n p3 \t 7.5  extra\n");
        assertEquals(Map.of("p3", 7.5), main.loadProblems(new File("r_results.dat")));
        // A line with a single token makes the whole load fail, with a message naming the file.
        write("r_bad.dat", "p1\t1\np2\n");
        Exception ex = assertThrows(Exception.class, () -> main.loadProblems(new File("r_bad.dat")));
        assertEquals("Problemas na formatacao do arquivo r_bad.dat", ex.getMessage());
    }

    @Test
    void loadFilesRefusesAMissingFile() throws Exception {
        // The list entry has ".dat" appended before its existence is checked.
        write("r_list.dat", "r_missing\n");
        Exception ex = assertThrows(Exception.class, () -> main.loadFiles(new File("r_list.dat")));
        assertEquals("Arquivo r_missing.dat nao existe.", ex.getMessage());
    }

    @Test
    void makeDataFilePesosRisesByTheWeightOfEachValue() throws Exception {
        // paired weights 2, 1, 1 once sorted: levels 0.5, 0.75, 1
        double[][] data = {{2, 1, 3}, {1, 1, 1}};
        // Rows are algorithms and columns problems, with one weight per problem. The last argument
        // 3 is where the areas stop, and both areas are divided by V's 2.
        double[] areas = main.makeDataFilePesos(List.of("r_W", "r_V"), data, new double[] {1, 2, 1},
                new File("r_w.gnu"), 3);
        assertEquals("0\t0\n1.0\t0.0\n1.0\t0.5\n2.0\t0.5\n2.0\t0.75\n3.0\t0.75\n3.0\t1.0\n1.5E9\t1.0\n",
                read("out_r_W_r_w.gnu.dat"));
        // W: (2-1)*0.5 + (3-2)*0.75; V: (3-1)*1
        assertArrayEquals(new double[] {1.25 / 2, 1}, areas, 1e-12);
    }

    @Test
    void makeParetoDataFileWritesWinsAndSolvedShares() throws Exception {
        // The rows differ in length. P has one UNSOLVED among four entries, and Q has two solved
        // entries.
        double[][] data = {{2, 1, UNSOLVED, 1}, {3, 1}};
        main.makeParetoDataFile(Arrays.asList("r_P", "r_Q"), data, new File("r_p.gnu"), 3);
        // The first column is the share of 1s (P 2 of 4, Q 1 of 2), the second the share that is
        // solved (3 of 4, 2 of 2).
        assertEquals("r_P\t0.5\t0.75\nr_Q\t0.5\t1.0\n", read("pareto_r_p.gnu.dat"));
        // Q's second column is its largest value, 3; P's is left empty, since P has an unsolved
        // entry.
        assertEquals("r_P\t0.5\t\nr_Q\t0.5\t3.0\n", read("pareto2_r_p.gnu.dat"));
    }
}
