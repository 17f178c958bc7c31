/*
 * Produces a seven-column parallel-coordinates file from the same five tab-separated inputs, read
 * in lockstep for ten algorithms, with every numeric value rounded to two decimals. Each row holds
 * the three area values, the reliability, tau_min/tau, the win count and the algorithm name,
 * matching the header's order. Wins come before reliability in the input but after tau_min/tau in
 * the output, so the wins value is held until the end of the row. It writes to the same output
 * path as the nine-column generator and replaces whatever file is there.
 */
package pelrevo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParallelCoordenatesDataGeneratorFinal {
	
	public static void main(String[] args) {
		int nAlgorithms = 10;
		String[] data = new String[nAlgorithms];
		int[] rank = {5, 1, 9, 3, 8, 3, 2, 7, 6, 9};
		double tauMin = 12.896;
		BufferedReader readerAreaSaidaCECFeasibleRate = null, readerAreaSaidaCECSuccessPerformance = null, readerAreaSaidaCECSuccessRate = null, readerPareto2SaidaCECSuccessPerformance = null, readerParetoSaidaCECSuccessPerformance = null; 
		BufferedWriter writer;
		try {
			readerAreaSaidaCECFeasibleRate = new BufferedReader(new FileReader("area_saidaCECFeasibleRate.gnu.dat"));
			readerAreaSaidaCECSuccessPerformance = new BufferedReader(new FileReader("area_saidaCECSuccessPerformance.gnu.dat"));
			readerAreaSaidaCECSuccessRate = new BufferedReader(new FileReader("area_saidaCECSuccessRate.gnu.dat"));
			readerPareto2SaidaCECSuccessPerformance = new BufferedReader(new FileReader("pareto2_saidaCECSuccessPerformance.gnu.dat"));
			readerParetoSaidaCECSuccessPerformance = new BufferedReader(new FileReader("pareto_saidaCECSuccessPerformance.gnu.dat"));
			writer = new BufferedWriter(new FileWriter(new File("parallel_coordenates_cec2010_teste.stf")));
			// The 0.00 pattern always prints two decimals, e.g. 0.456 becomes 0.46 and 3 becomes
			// 3.00.
			DecimalFormat df = new DecimalFormat("0.00");
			// Seven columns are declared, so each row must append exactly seven values in this
			// order.
			writer.append("7\nFeas_Rate_AUC Real\nSucc_Perf_AUC Real\nSucc_Rate_AUC Real\nReliability Real\ntau_min/tau* Real\n%Wins Real\nAlgorithm String\n");
			StringTokenizer tokenizer;
			String algorithm;
			for(int i = 0; i < nAlgorithms; i++) {
				tokenizer = new StringTokenizer(readerAreaSaidaCECFeasibleRate.readLine(), "\t");
				algorithm = tokenizer.nextToken();
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append(" ");
				tokenizer = new StringTokenizer(readerAreaSaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append(" ");
				tokenizer = new StringTokenizer(readerAreaSaidaCECSuccessRate.readLine(), "\t");
				tokenizer.nextToken();
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append(" ");
				tokenizer = new StringTokenizer(readerParetoSaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				// Parsed now because it sits before the reliability column, but written only after
				// tau_min/tau.
				double wins = Double.valueOf(tokenizer.nextToken());
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append(" ");
				tokenizer = new StringTokenizer(readerPareto2SaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				// Skips the name and the next column, so the following token, if any, is tau.
				tokenizer.nextToken();
				double tau;
				// a missing tau column counts as 0
				if(tokenizer.hasMoreTokens()) {
					tau = Double.valueOf(tokenizer.nextToken());
				} else {
					tau = 0;
				}
				writer.append(" ");
				if(tau == 0) {
					// A tau of 0 is written as a bare 0 rather than through the two-decimal
					// format.
					writer.append("0");
				} else {
					// Example: tau 6.448 gives 12.896 / 6.448 = 2, printed as 2.00.
					writer.append(df.format(tauMin / tau));
				}
				writer.append(" ");
				writer.append(df.format(wins));
				writer.append(" ");
				writer.append(algorithm);
				writer.append("\n");
			}
			readerAreaSaidaCECFeasibleRate.close();
			readerAreaSaidaCECSuccessPerformance.close();
			readerAreaSaidaCECSuccessRate.close();
			readerPareto2SaidaCECSuccessPerformance.close();
			readerParetoSaidaCECSuccessPerformance.close();
			writer.flush();
			writer.close();
		} catch (FileNotFoundException ex) {
			// Failures are logged at SEVERE under the other generator's logger name, and main
			// returns normally.
			Logger.getLogger(ParallelCoordenatesDataGenerator.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IOException ex) {
			Logger.getLogger(ParallelCoordenatesDataGenerator.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
