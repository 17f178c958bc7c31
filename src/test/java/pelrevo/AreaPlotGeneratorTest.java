/*
 * Runs AreaPlotGenerator end to end on three method files and a list that names them in the order
 * m2, m1, m3, then checks the printed maximum tau, m1's step curve, the scaled areas, the bar data
 * and parts of the gnuplot script. Inputs and outputs all live in the working directory through
 * the TestFiles helpers, so every name carries an "ap_" prefix.
 */
package pelrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelrevo.TestFiles.out;
import static pelrevo.TestFiles.read;
import static pelrevo.TestFiles.write;

import org.junit.jupiter.api.Test;

/** AreaPlotGenerator on three methods, listed out of order; 1.5E7 marks an unsolved problem. */
class AreaPlotGeneratorTest {

    @Test
    void writesCurvesAreasAndScriptOfEveryMethod() throws Exception {
        write("ap_m1.dat", "p1\t100\np2\t200\np3\t1.5E7\n");
        write("ap_m2.dat", "p1 50\np2 300\np3 400\n");
        write("ap_m3.dat", "p1\t1000\np2\t1.5E7\np3\t1.5E7\n");
        write("ap_list.dat", "ap_m2\nap_m1\nap_m3\n");

        // With -1 as the third argument the expected tau is 1000, the largest value other than
        // 1.5E7 found in any of the three files.
        String printed = out(() -> AreaPlotGenerator.main(new String[] {"ap_list.dat", "ap.gnu", "-1"}));

        assertEquals("Maximum tau value: 1000.0\n", printed);
        // Each of m1's three values adds a step of 1/3 at its own x, the unsolved 1.5E7 included,
        // and the curve closes on a repeated 1.5E7 point.
        assertEquals("0\t0\n100.0\t0.0\n100.0\t0.3333333333333333\n200.0\t0.3333333333333333\n"
                + "200.0\t0.6666666666666666\n1.5E7\t0.6666666666666666\n1.5E7\t1.0\n1.5E7\t1.0\n",
                read("out_ap_m1_ap.gnu.dat"));
        // up to tau 1000: m1 100*1 + 800*2, m2 250*1 + 100*2 + 600*3, m3 0
        assertEquals("ap_m1\t" + 1700.0 / 2250 + "\nap_m2\t1.0\nap_m3\t0.0\n", read("area_ap.gnu.dat"));
        // Areas come in name order m1, m2, m3 rather than list order, each followed by a tab and
        // with no final newline.
        assertEquals(1700.0 / 2250 + "\t1.0\t0.0\t", read("out_ap.gnu.dat"));
        String script = read("ap.gnu");
        assertTrue(script.contains("plot 'out_ap_m1_ap.gnu.dat' u ($1):($2)  title 'ap_m1' lw 10 lt 0 , "
                + "'out_ap_m2_ap.gnu.dat' u ($1):($2)  title 'ap_m2' lw 10 lt 1 , "
                + "'out_ap_m3_ap.gnu.dat' u ($1):($2)  title 'ap_m3' lw 10 lt 2\n"), script);
        // Tick labels run by rising area, m3 0, then m1 about 0.76, then m2 1, at x 2, 4 and 6.
        assertTrue(script.contains("set xtics ('ap_m3' 2, 'ap_m1' 4, 'ap_m2' 6)\n"));
        // m3's bar stands at x 2, takes column 3 (its own area) and keeps line type 2 from its
        // curve.
        assertTrue(script.contains("'out_ap.gnu.dat' usi (2):3 title 'ap_m3' w boxes lt 2, "));
    }
}
