/*
 * Builds a parallel-coordinates data file from five tab-separated input files, read in lockstep
 * one line per algorithm for a fixed ten algorithms. A header gives the column count and each
 * column's name and type, and then one space-separated row is written per algorithm. The algorithm
 * name comes from the first column of the feasible-rate file. Every other file has its first
 * column skipped, so all five must list the algorithms in the same order. A file with fewer than
 * ten lines makes readLine return null and ends the run. Missing files and I/O errors are only
 * logged.
 */
package pelrevo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParallelCoordenatesDataGenerator {
	
	public static void main(String[] args) {
		int nAlgorithms = 10;
		String[] data = new String[nAlgorithms];
		// Ranks are looked up by loop index, so entry i belongs to the algorithm on line i of the
		// inputs.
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
			// The leading count must equal the number of values each row appends, here nine, in
			// the same order as the names listed.
			writer.append("9\nFeas_Rate_AUC Real\nSucc_Perf_AUC Real\nSucc_Rate_AUC Real\n#Wins Real\nReliability Real\n1/tau Real\nRank Real\ntau_min/tau Real\nAlgorithm String\n"); 
			StringTokenizer tokenizer;
			String algorithm;
			for(int i = 0; i < nAlgorithms; i++) {
				tokenizer = new StringTokenizer(readerAreaSaidaCECFeasibleRate.readLine(), "\t");
				algorithm = tokenizer.nextToken();
				writer.append(tokenizer.nextToken());
				writer.append(" ");
				tokenizer = new StringTokenizer(readerAreaSaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				writer.append(tokenizer.nextToken());
				writer.append(" ");
				tokenizer = new StringTokenizer(readerAreaSaidaCECSuccessRate.readLine(), "\t");
				tokenizer.nextToken();
				writer.append(tokenizer.nextToken());
				writer.append(" ");
				tokenizer = new StringTokenizer(readerParetoSaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				// Parsing before writing puts the value in Double form, e.g. a token 3 is written
				// as 3.0.
				double wins = Double.valueOf(tokenizer.nextToken());
				writer.append(String.valueOf(wins));
				writer.append(" ");
				// The following column is copied as raw text under the Reliability header.
				writer.append(tokenizer.nextToken());
				writer.append(" ");
				tokenizer = new StringTokenizer(readerPareto2SaidaCECSuccessPerformance.readLine(), "\t");
				tokenizer.nextToken();
				// The first two columns are skipped, so the next token, if present, is tau.
				tokenizer.nextToken();
				double tau;
				// a missing tau column counts as 0
				if(tokenizer.hasMoreTokens()) {
					tau = Double.valueOf(tokenizer.nextToken());
					// Example: tau 4 writes 0.25.
					writer.append(String.valueOf(1 / tau));
				} else {
					tau = 0;
					writer.append("0");
				}
				writer.append(" ");
				// Rank is negated, e.g. 1 becomes -1 and 9 becomes -9, so a smaller rank gives a
				// larger value.
				writer.append(String.valueOf(-rank[i]));
				writer.append(" ");
				if(tau == 0) {
					writer.append("0");
				} else {
					// Example: tau 25.792 gives 12.896 / 25.792 = 0.5.
					writer.append(String.valueOf((tauMin / tau)));
				}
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
			// Errors are logged at SEVERE and main then returns without rethrowing.
			Logger.getLogger(ParallelCoordenatesDataGenerator.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IOException ex) {
			Logger.getLogger(ParallelCoordenatesDataGenerator.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
