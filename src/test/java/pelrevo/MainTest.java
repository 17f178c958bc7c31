package pelrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelrevo.TestFiles.out;
import static pelrevo.TestFiles.read;
import static pelrevo.TestFiles.write;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Main, one test a TYPE, on three problems and three algorithms:
 * A: p1 10, p2 20, p3 unsolved; B: p1 5, p2 40, p3 30; C: p1 10, p2 unsolved, p3 60.
 * Dimensions p1 2, p2 4, p3 8. Normalized per problem (types 1-3, 6, 7) the rows are
 * A {2, 1, -}, B {1, 2, 1}, C {2, -, 2}, and tau taken from the data is 2.
 */
class MainTest {

    @BeforeEach
    void inputs() throws Exception {
        write("m_problems.dat", "p1\np2\np3\n");
        write("m_algorithms.dat", "m_A\nm_B\nm_C\n");
        write("m_A.dat", "p1\t10\np2\t20\np3\t-\n");
        write("m_B.dat", "p1 5\np2\t40\np3\t30\n");
        write("m_C.dat", "p1\t10\np2 --\np3\t60\n");
        write("m_dims.dat", "p1\t2\np2\t4\np3\t8\n");
    }

    private static String main(int type, String script, String maxTau) throws Exception {
        return out(() -> Main.main(new String[] {"m_problems.dat", "m_algorithms.dat", String.valueOf(type), script,
                maxTau, "-", "m_dims.dat"}));
    }

    /** The number after "key\t" in a file of "key\tvalue" lines. */
    static double value(String file, String key) throws Exception {
        for (String line : read(file).split("\n")) {
            if (line.startsWith(key + "\t")) {
                return Double.parseDouble(line.split("\t")[1]);
            }
        }
        throw new AssertionError(key + " not in " + file);
    }

    @Test
    void type0ProfilesByProblem() throws Exception {
        main(0, "m0.gnu", "-1");
        // per algorithm over the problems: rows p1 {1,1,1}, p2 {2,8,-}, p3 {-,6,6}, tau 8;
        // areas 21, 6 and 4
        assertEquals(6.0 / 21, value("area_m0.gnu.dat", "p2"), 1e-12);
        assertEquals(4.0 / 21, value("area_m0.gnu.dat", "p3"), 1e-12);
        assertEquals("p1\t1.0\t1.0\np2\t0.0\t0.6666666666666666\np3\t0.0\t0.6666666666666666\n",
                read("pareto_m0.gnu.dat"));
        assertTrue(read("m0.gnu").contains("set xrange [1:8.04]"));
    }

    @Test
    void type1ProfilesByAlgorithm() throws Exception {
        String printed = main(1, "m1.gnu", "-1");
        assertTrue(printed.contains("m_A\t&2.0000\t&1.0000\t&$-$\t&1.5000\\\\"));
        assertEquals("0\t0\n1.0\t0.0\n1.0\t0.3333333333333333\n2.0\t0.3333333333333333\n2.0\t0.6666666666666666\n"
                + "1.5E9\t0.6666666666666666\n1.5E9\t1.0\n1.5E9\t1.0\n", read("out_m_A_m1.gnu.dat"));
        // areas 1, 2 and 0 before they are divided by the largest
        assertEquals("m_A\t0.5\nm_B\t1.0\nm_C\t0.0\n", read("area_m1.gnu.dat"));
        assertEquals("0.5\t1.0\t0.0\t", read("out_m1.gnu.dat"));
        assertEquals("m_A\t0.3333333333333333\t\nm_B\t0.6666666666666666\t2.0\nm_C\t0.0\t\n", read("pareto2_m1.gnu.dat"));
        assertEquals(read("pareto2_m1.gnu.dat"), read("points2_m1.gnu.dat"));
        String script = read("m1.gnu");
        assertTrue(script.contains("set xtics ('m_C' 2, 'm_A' 4, 'm_B' 6)"));
        assertTrue(script.contains("'out_m1.gnu.dat' usi (2):3 title 'm_C' w boxes lt 2"));
    }

    @Test
    void type2WeightsProblemsByDimension() throws Exception {
        main(2, "m2.gnu", "-1");
        // weights 1, 2, 4 (total 7); A rises at 1 (p2, weight 2) and at 2 (p1, weight 1)
        String curve = read("out_m_A_m2.gnu.dat");
        assertTrue(curve.contains("1.0\t" + 2.0 / 7 + "\n2.0\t" + 2.0 / 7 + "\n2.0\t" + 3.0 / 7 + "\n"), curve);
        // areas 2/7, 5/7 and 0
        assertEquals(0.4, value("area_m2.gnu.dat", "m_A"), 1e-12);
        assertEquals(0.0, value("area_m2.gnu.dat", "m_C"), 1e-12);
    }

    @Test
    void type3WeightsProblemsByBestValue() throws Exception {
        main(3, "m3.gnu", "-1");
        // weights are the best values 5, 20, 30 (total 55); areas 20/55, 35/55 and 0
        assertTrue(read("out_m_A_m3.gnu.dat").contains("1.0\t" + 20.0 / 55 + "\n"));
        assertEquals(20.0 / 35, value("area_m3.gnu.dat", "m_A"), 1e-12);
        assertEquals(1.0, value("area_m3.gnu.dat", "m_B"), 1e-12);
    }

    @Test
    void type4RatiosPerProblemCurvesPerProblem() throws Exception {
        main(4, "m4.gnu", "-1");
        // rows p1 {2,1,2}, p2 {1,2,-}, p3 {-,1,2}
        assertEquals("p1\t0.3333333333333333\t1.0\np2\t0.3333333333333333\t0.6666666666666666\n"
                + "p3\t0.3333333333333333\t0.6666666666666666\n", read("pareto_m4.gnu.dat"));
        assertEquals("p1\t0.3333333333333333\t2.0\np2\t0.3333333333333333\t\np3\t0.3333333333333333\t\n",
                read("pareto2_m4.gnu.dat"));
        assertEquals("1.0\t1.0\t1.0\t", read("out_m4.gnu.dat"));
    }

    @Test
    void type5RanksProblems() throws Exception {
        String printed = main(5, "m5.gnu", "3");
        // a line from 1 to 3 in steps of 2/3: p1 {1,2,2} is off by 2/3, p2 and p3 by 1
        assertTrue(printed.contains("1\t&\t1\t&\t0.666"), printed);
        assertTrue(printed.contains("3\t&\t3\t&\t1.0"), printed);
    }

    @Test
    void type6RanksAlgorithmsByProduct() throws Exception {
        String printed = main(6, "m6.gnu", "-1");
        // unsolved counts as tau 2: A 2*1*2, B 1*2*1, C 2*2*2
        assertTrue(printed.contains("1\t&\t2\t&\tm_B\t&\t2.0\\\\\n2\t&\t1\t&\tm_A\t&\t4.0\\\\\n3\t&\t3\t&\tm_C\t&\t8.0\\\\"));
    }

    @Test
    void type7RanksAlgorithmsByWeightedProduct() throws Exception {
        String printed = main(7, "m7.gnu", "-1");
        // weights 5/55, 20/55, 30/55 are the exponents: B gives 1 * 2^(20/55) * 1
        assertTrue(printed.contains("1\t&\t2\t&\tm_B\t&\t" + Math.pow(2, 20.0 / 55) + "\\"), printed);
    }

    @Test
    void type8DataProfilesOnRawValues() throws Exception {
        main(8, "m8.gnu", "-1");
        // tau 60; areas A 10 + 40*2, B 25 + 10*2 + 20*3, C 50
        assertEquals(90.0 / 105, value("area_m8.gnu.dat", "m_A"), 1e-12);
        assertEquals(50.0 / 105, value("area_m8.gnu.dat", "m_C"), 1e-12);
        assertEquals("m_A\t0.0\t0.6666666666666666\nm_B\t0.0\t1.0\nm_C\t0.0\t0.6666666666666666\n",
                read("pareto_m8.gnu.dat"));
    }

    @Test
    void type9DataProfilesOverDimensionPlusOne() throws Exception {
        main(9, "m9.gnu", "-1");
        // A {10/3, 4, -}, B {5/3, 8, 10/3}, C {10/3, -, 20/3}, tau 8; areas 26/3, 11 and 6
        assertEquals(26.0 / 33, value("area_m9.gnu.dat", "m_A"), 1e-12);
        assertEquals(6.0 / 11, value("area_m9.gnu.dat", "m_C"), 1e-12);
        assertTrue(read("m9.gnu").contains("set xrange [1:8.04]"));
    }
}
