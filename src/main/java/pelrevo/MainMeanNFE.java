/*
 * Reads the fixed row of values in text, separated by ampersands, and sums the ones that differ
 * from flag. It then prints each value as a percentage of that sum, one table row per value, with
 * a dash in place of any flagged value.
 */
package pelrevo;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

public class MainMeanNFE {

    private static String text =
            "25116.0        &        87901.0        &        25581.0        &        15282.0        &        21307.0        &        5203.0        &        26579.0        &        919.0        &        16153.0        &        25521.0        &        3001.0        &        1309.0        &        21733.0        &        25221.0        &        10459.0        &        8731.0        &        17972.0        &        33181.0        &        21831.0        &        1.5E7        &        38217.66        &        1.5E7        &        167119.88        &        1795.0";
    private static double flag = 1.5E7;

    public static void main(String[] args) {
        StringTokenizer st = new StringTokenizer(text, "&");
        int i = 0;
        while(st.hasMoreTokens()) {i++;st.nextToken();}
        double[] means = new double[i];
        st = new StringTokenizer(text, "&");
        double sum = 0.0d;
        double n = 0.0d;
        for (i = 0; i < means.length; i++) {
            means[i] = Double.valueOf(st.nextToken().replaceAll(" ", "")).doubleValue();
            // Values equal to flag are left out of both sum and n, so they never add to any
            // percentage.
            if (means[i] != flag) {
                sum += means[i];
                n++;
            }
        }
        System.out.println("Numero de problemas com solucao: "+n);
        System.out.println("Valor da soma: "+sum);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormat iFormat = new DecimalFormat("00");
        for (i = 0; i < means.length; i++) {
            if (means[i] != flag) {
                // Rows are labelled from one with two digits, so the first value prints as g01.
                System.out.println("g"+iFormat.format(i+1)+"\t&\t"+decimalFormat.format((means[i]/sum)*100.0)+"\t\\\\");
            } else {
                System.out.println("g"+iFormat.format(i+1)+"\t&\t -- \t\\\\");
            }
        }
    }
}
