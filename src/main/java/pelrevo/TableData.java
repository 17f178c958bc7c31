/*
 * Turns the same five tab-separated inputs into LaTeX table rows, one per algorithm for ten
 * algorithms, with cells separated by tab-ampersand-tab. Each row holds the algorithm name, the
 * three area values, reliability, tau_min/tau and the win count. Each value is rounded with its
 * own DecimalFormat pattern. A row's double-backslash terminator is written at the start of the
 * next loop pass, so a row's body and its ending come from different passes. The output goes to
 * the same path the parallel-coordinates generators use and replaces their file.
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

public class TableData {
	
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
			// df is reassigned inside the loop, so this initial pattern only serves the first
			// row's feasible-rate cell.
			DecimalFormat df = new DecimalFormat("0.00");
			writer.append("9\nFeas_Rate_AUC Real\nSucc_Perf_AUC Real\nSucc_Rate_AUC Real\n#Wins Real\nReliability Real\n1/tau Real\nRank Real\ntau_min/tau Real\nAlgorithm String\n"); 
			StringTokenizer tokenizer;
			String algorithm;
			for(int i = 0; i < nAlgorithms; i++) {
				tokenizer = new StringTokenizer(readerAreaSaidaCECFeasibleRate.readLine(), "\t");
				algorithm = tokenizer.nextToken();
				// ends the previous LaTeX table row
				writer.append("\t\\\\\n");
				writer.append(algorithm);
				writer.append("\t&\t");
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append("\t&\t");
				tokenizer = new StringTokenizer(readerAreaSaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				// Success-performance area gets four decimals, e.g. 0.12346 prints as 0.1235.
				df = new DecimalFormat("0.0000");
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append("\t&\t");
				tokenizer = new StringTokenizer(readerAreaSaidaCECSuccessRate.readLine(), "\t");
				tokenizer.nextToken();
				// Success-rate area gets three decimals.
				df = new DecimalFormat("0.000");
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append("\t&\t");
				// Resetting to two decimals matters beyond this row: without it, the next row's
				// feasible-rate cell would keep three decimals.
				df = new DecimalFormat("0.00");
				tokenizer = new StringTokenizer(readerParetoSaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				// Wins come before reliability in the input but go in the last cell, so the value
				// is kept until then.
				double wins = Double.valueOf(tokenizer.nextToken());
				writer.append(df.format(Double.valueOf(tokenizer.nextToken())));
				writer.append("\t&\t");
				tokenizer = new StringTokenizer(readerPareto2SaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				tokenizer.nextToken();
				double tau;
				// a missing tau column counts as 0
				if(tokenizer.hasMoreTokens()) {
					tau = Double.valueOf(tokenizer.nextToken());
				} else {
					tau = 0;
				}
				if(tau == 0) {
					// Written as the literal 0.00 to match the two-decimal cells instead of
					// dividing by zero.
					writer.append("0.00");
				} else {
					writer.append(df.format(tauMin / tau));
				}
				writer.append("\t&\t");
				// The row ends on this cell with no separator after it; the line break comes from
				// the next pass's opening terminator.
				writer.append(df.format(wins));
			}
			readerAreaSaidaCECFeasibleRate.close();
			readerAreaSaidaCECSuccessPerformance.close();
			readerAreaSaidaCECSuccessRate.close();
			readerPareto2SaidaCECSuccessPerformance.close();
			readerParetoSaidaCECSuccessPerformance.close();
			writer.flush();
			writer.close();
		} catch (FileNotFoundException ex) {
			Logger.getLogger(ParallelCoordenatesDataGenerator.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IOException ex) {
			Logger.getLogger(ParallelCoordenatesDataGenerator.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
