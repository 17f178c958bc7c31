/*
 * Pairs each line of a tab-separated results file with the same-numbered line of an optima file
 * and prints one labelled difference per pair, stopping early if a result falls below its optimum.
 */
package pelrevo.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Le os dados da saída dos algoritmos e calcula a diferenca entre os valores retornados e os otimos.
 *
 *
 */
public class CalculaNormaDiferenca {

    private static String fileName = "baseline.dat";

    public static void main(String[] args) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(fileName));
            BufferedReader readerOpt = new BufferedReader(new FileReader("orcsi2011_optima.dat"));
            String line;
            StringBuilder sb = new StringBuilder();
            int i = 1;
            while ((line = reader.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, "\t");
                // Skips the first tab-separated field; the result is the second.
                st.nextToken();
                double value = Double.valueOf(st.nextToken());
                // Optima are matched to results by line position only.
                double valueOpt = Double.valueOf(readerOpt.readLine());

                if (value < valueOpt) {
                    System.out.println("Valor otimo eh maior que o valor corrent! " + value + '<' + valueOpt + " (f" + i + ").");
                    // Exits with status 0 before anything is printed, so the differences gathered
                    // so far are never shown.
                    System.exit(0);
                }

                sb.append("f_{");
                // Pads one-digit indices, giving f_{01} to f_{09}, then f_{10}.
                if (i < 10) {
                    sb.append("0");
                }
                sb.append(i);
                i++;
                sb.append("}\t");
                // For example, result 12.5 and optimum 10.0 on the third line yield f_{03}, a tab,
                // then 2.5.
                sb.append(value - valueOpt);
                sb.append("\n");
            }
            reader.close();
            readerOpt.close();

            System.out.println(sb.toString());
        } catch (FileNotFoundException ex) {
            Logger.getLogger(CalculaNormaDiferenca.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(CalculaNormaDiferenca.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
