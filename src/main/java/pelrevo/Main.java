/*
 * Turns per-algorithm result tables into step curves of performance ratios, area scores and
 * rankings, written either as gnuplot data and script files or printed as LaTeX-style table rows.
 * main reads a problem list, a list of result files and a plot type from the command line. It
 * loads each result file into a name-to-value map and lays the values out as a matrix, where
 * missing or dash entries hold the MAX_VALUE sentinel. Depending on the type, the matrix is
 * divided by its best entry per problem or per algorithm, optionally weighted, and then passed
 * either to the file writers or to the printing scorers. Several steps sort matrix rows in place,
 * so any work that depends on column positions, such as pairing weights with problems, has to run
 * before them.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has no instance fields; main creates one instance only to call its helper methods, and each
 * helper works on the arrays and files it is given.
 */
public class Main {

	/**
	 * Axis labels for the step-curve plot, written as gnuplot enhanced-text strings that switch to
	 * the Symbol font; makeGnuplotFiles wraps them in single quotes.
	 */
	private static final String X_LABEL = "{/Symbol t}";
	private static final String Y_LABEL = "{/Symbol r}({/Symbol t})";
	/**
	 * Column and row separators shared by every .dat writer; gnuplot splits columns on whitespace,
	 * so the tab works as a field break.
	 */
	private static final String SEPARATOR = "\t";
	private static final String BREAK_LINE = "\n";	
	
	/**
	 * out_ prefixes both the per-key curve files (out_<key>_<plot>.dat) and the one-line area file
	 * (out_<plot>.dat); area_ prefixes the name-and-area listing.
	 */
	private static final String PREFIX_OUT = "out_";
	private static final String PREFIX_AREA = "area_";
	
	/**
	 * Prefixes for the two files written in the first pass of makeParetoDataFile; both files
	 * receive identical rows.
	 */
	private static final String PREFIX_PARETO = "pareto_";
	private static final String PREFIX_POINTS = "points_";
	
	/**
	 * Prefixes for the second pass, whose rows carry the largest value in place of the solved
	 * fraction.
	 */
	private static final String PREFIX_PARETO2 = "pareto2_";
	private static final String PREFIX_POINTS2 = "points2_";
	
	/**
	 * Values of the third command-line argument that pick a branch of the switch in main; any
	 * other value reaches the default branch and is logged as an error.
	 */
	private static final int TYPE_PROBLEM = 0;
	private static final int TYPE_ALGORITHM = 1;
	private static final int TYPE_ALGORITHM_PONDERATED_DIMENSION = 2;
	private static final int TYPE_ALGORITHM_PONDERATED_BEST = 3;
	private static final int TYPE_PROBLEM_PP_ORIGINAL = 4;
	private static final int TYPE_PROBLEM_PP_ORIGINAL_INFORMATION_ONLY = 5;	
	private static final int TYPE_ALGORITHM_MULTIOBJECTIVE_INFORMATION_ONLY = 6;	
	private static final int TYPE_ALGORITHM_PONDERETED_BEST_MULTIOBJECTIVE_INFORMATION_ONLY = 7;	
	/**
	 * The two data-profile types skip normalization and build curves over raw values; the complete
	 * variant first divides each value by one plus the problem's dimension.
	 */
	private static final int TYPE_DATA_PROFILES = 8;
	private static final int TYPE_COMPLETE_DATA_PROFILES = 9;	
	
        /**
         * Sentinel, 1.5e9, for a missing or unsolved result. Entries exactly equal to it are
         * skipped by the normalizers and maxima, shown as $-$ or Infinity by the printers, and
         * treated as failures by the profile and score code.
         */
        private static final double MAX_VALUE = 15*Math.pow(10, 8);
        
	/**
	 * Reads positional arguments: the problem list file, the algorithm list file, the plot type,
	 * the gnuplot script path, the maximum ratio (-1 to derive it from the data) and, in seventh
	 * position, a dimensions file. Each of the ten typed branches loads every listed result file
	 * into a map keyed by file name, then builds, transforms and outputs the matrix in an order
	 * specific to that type.
	 */
	public static void main(String[] args){
		File problemsFile = new File(args[0]);
		File algorithmsFile = new File(args[1]);//algoritmos
		// These parses run before the try block, so a non-numeric type or ratio, or fewer than
		// five arguments, ends the program with an uncaught exception.
		int type = Integer.valueOf(args[2]);
		File gnuplotFile = new File(args[3] );
		// -1 is the sentinel that makes each branch replace maxTal with the largest non-sentinel
		// matrix entry, measured after any normalization.
		double maxTal = Double.valueOf(args[4]);
		boolean min = true;
                File dimensionsFile = null;
                
                // Reading args[6] throws when fewer than seven arguments are given. The two types
                // that read dimensions stop on that; the other types go on with a null file.
                try{
                    dimensionsFile = new File(args[6]);                    
                }catch(Exception ex){
                    if(type == Main.TYPE_ALGORITHM_PONDERATED_DIMENSION || type == Main.TYPE_COMPLETE_DATA_PROFILES){
                        System.out.println("A dimension file must be indicated when it is using this type of plot.");
                        System.exit(0);
                    }
                }
                
		// The instance is needed only because the helpers are instance methods; it carries no
		// state between calls.
		Main main = new Main();
		
		try {		
			// Each non-empty line of the algorithm list names a result file without its .dat
			// extension; a missing file throws, and the catch below logs it.
			File[] algorithmsFiles = main.loadFiles(algorithmsFile);
			String[] problems = main.loadText(problemsFile);
			// Arrays.asList returns a view backed by the problems array, so sorting this list also
			// reorders problems.
			List<String> problemNames = Arrays.asList(problems);
			
			Map<String, Map<String,Double>> map;
			List<String> algorithmNames;
			double[][] data;
			double[] areas;			
			int[] order;
			double maxArea;
                        Map<String,Double> pontarationsMap;
                        double[] dataPesos;
			
			switch(type){
				// Rows are problems and columns are algorithms here, so normalize divides each
				// algorithm's results by that algorithm's smallest value across problems, and each
				// curve shows one problem's spread.
				case Main.TYPE_PROBLEM:				
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						// The map key is the file name with every ".dat" removed, so ga.dat
						// becomes ga; that key becomes a row or column label.
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					Collections.sort(problemNames);					
					// Rows follow the sorted problem names, but columns follow the HashMap's
					// iteration order of algorithm keys, not sorted order.
					data = main.makeDataProblem(map, problemNames);
					
					
					// The raw matrix is printed twice, once with a row per problem and once
					// transposed, before normalize overwrites it in place.
					main.print(problemNames, data);
					main.printTranspose(problemNames, data);
					
                                        
					if(min){
						main.normalize(data);
					}else{
						main.normalizeMax(data);
					}
					
					main.print(problemNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
                                        }
                                    
                                        // makeParetoDataFile sorts every row ascending, so the
                                        // curve writer that follows receives rows that are already
                                        // sorted and its own sort changes nothing.
                                        main.makeParetoDataFile(problemNames, data, gnuplotFile, maxTal);
					areas = main.makeDataFile(problemNames, data, gnuplotFile, maxTal);
					
					// The returned areas are already divided by their largest value, so this
					// maximum is 1 whenever any area is positive; it sets the top of the bar
					// chart's y range.
					maxArea = main.getMax(areas);	
					// The indices of the areas in ascending order set the left-to-right order of
					// the bars.
					order = main.getOrder(areas);
					
					
					main.makeGnuplotFiles(gnuplotFile, problemNames, maxTal, maxArea, order);										
					break;
				// Rows are algorithms in sorted name order and columns are problems in file order;
				// normalize divides each problem's column by its best value, so each curve gives
				// the fraction of problems an algorithm reaches within a given ratio of the best.
				case Main.TYPE_ALGORITHM:
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					// Sorted the same way makeDataAlgorithm sorts its keys, so label k matches
					// matrix row k.
					algorithmNames = new ArrayList<String>(map.keySet());
					Collections.sort(algorithmNames);
					
					data = main.makeDataAlgorithm(map, problems);
					
					
					main.print(algorithmNames, data);
					main.printTranspose(algorithmNames, data);
					
					if(min){
						main.normalize(data);
					}else{
						main.normalizeMax(data);
					}
					
					main.print(algorithmNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
					}
					
					main.makeParetoDataFile(algorithmNames, data, gnuplotFile, maxTal);
					areas = main.makeDataFile(algorithmNames, data, gnuplotFile, maxTal);
					
					maxArea = main.getMax(areas);	
					order = main.getOrder(areas);
					
					main.makeGnuplotFiles(gnuplotFile, algorithmNames, maxTal, maxArea, order);
					
					
					break;
                                // Works like the plain algorithm branch, except that each
                                // problem's step in the curve and in the area has a height
                                // proportional to its dimension divided by the smallest dimension
                                // in the file.
                                case Main.TYPE_ALGORITHM_PONDERATED_DIMENSION:                                    
                                    pontarationsMap = main.loadDimensions(dimensionsFile);
                                    
                                    map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					algorithmNames = new ArrayList<String>(map.keySet());
					Collections.sort(algorithmNames);
					
					data = main.makeDataAlgorithm(map, problems);
                                        // The weights follow the order of the problems array,
                                        // which is also the order of the matrix columns.
                                        dataPesos =  main.makePesos(pontarationsMap, problems);                                    
					
					main.print(algorithmNames, data);
					main.printTranspose(algorithmNames, data);
					
					if(min){
						main.normalize(data);
					}else{
						main.normalizeMax(data);
					}
					
					main.print(algorithmNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
					}
					
					// makeDataFilePesos pairs each weight with its problem's column, so it runs
					// before makeParetoDataFile sorts the rows.
					areas = main.makeDataFilePesos(algorithmNames, data, dataPesos, gnuplotFile, maxTal);
					main.makeParetoDataFile(algorithmNames, data, gnuplotFile, maxTal);
					
					maxArea = main.getMax(areas);	
					order = main.getOrder(areas);
					
					main.makeGnuplotFiles(gnuplotFile, algorithmNames, maxTal, maxArea, order);
                                        break;
				// The weights come from the data: normalize(data, dataPesos) records each
				// problem's best raw value, or -1 over it when that value is negative, and those
				// values size the steps of each curve.
				case Main.TYPE_ALGORITHM_PONDERATED_BEST:
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					algorithmNames = new ArrayList<String>(map.keySet());
					Collections.sort(algorithmNames);
					
					data = main.makeDataAlgorithm(map, problems);

					
					
					main.print(algorithmNames, data);
					main.printTranspose(algorithmNames, data);
					
					// Starts filled with zeros; normalize fills it, and any slot still zero
					// afterwards is set to 1.
					dataPesos = new double[problems.length];
					
					if(min){
						main.normalize(data, dataPesos);
					}else{
						System.err.println("Max not implemented.");
						System.exit(0);
						
						main.normalizeMax(data);
					}
					
					main.print(algorithmNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
					}
					
					// makeDataFilePesos pairs each weight with its problem's column, so it runs
					// before makeParetoDataFile sorts the rows.
					areas = main.makeDataFilePesos(algorithmNames, data, dataPesos, gnuplotFile, maxTal);
					main.makeParetoDataFile(algorithmNames, data, gnuplotFile, maxTal);
					
					maxArea = main.getMax(areas);	
					order = main.getOrder(areas);
					
					main.makeGnuplotFiles(gnuplotFile, algorithmNames, maxTal, maxArea, order);                                        
                                    break;
				// Like the problem branch, but normalizeTranspose divides each problem row by its
				// own smallest value across algorithms.
				case Main.TYPE_PROBLEM_PP_ORIGINAL:
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					Collections.sort(problemNames);					
					data = main.makeDataProblem(map, problemNames);
					
					
					main.print(problemNames, data);
					main.printTranspose(problemNames, data);
										
					if(min){
						main.normalizeTranspose(data);
					}else{
						System.exit(0);
					}
									
					main.print(problemNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
                                        }
                                    
                                        main.makeParetoDataFile(problemNames, data, gnuplotFile, maxTal);
					areas = main.makeDataFile(problemNames, data, gnuplotFile, maxTal);
					
					maxArea = main.getMax(areas);	
					order = main.getOrder(areas);
					
					
					main.makeGnuplotFiles(gnuplotFile, problemNames, maxTal, maxArea, order);                                        break;
				// Prints a spread score per problem instead of writing plot files; the rows are
				// problem rows normalized across algorithms.
				case Main.TYPE_PROBLEM_PP_ORIGINAL_INFORMATION_ONLY:
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					Collections.sort(problemNames);					
					data = main.makeDataProblem(map, problemNames);
					
					
					main.print(problemNames, data);
					main.printTranspose(problemNames, data);
										
					if(min){
						main.normalizeTranspose(data);
					}else{
						System.exit(0);
					}
									
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
                                                
                                                // getMaxTal skips only entries exactly equal to
                                                // MAX_VALUE, so this check fires when some entry is
                                                // larger than the sentinel, and the run stops
                                                // instead of using that bound.
                                                if(maxTal > Main.MAX_VALUE){
                                                    System.err.println(maxTal + ">" + Main.MAX_VALUE);
                                                    System.exit(0);
                                                }
                                        }
                                    
                                        // printInformation sorts each row in place and uses maxTal
                                        // both as the end of the reference ramp and as the value
                                        // substituted for unsolved entries.
                                        main.printInformation(data, maxTal);
					break;
				// Scores each algorithm by the product of its normalized entries, with unsolved
				// entries counted as maxTal; smaller products rank first.
				case Main.TYPE_ALGORITHM_MULTIOBJECTIVE_INFORMATION_ONLY:
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					algorithmNames = new ArrayList<String>(map.keySet());
					Collections.sort(algorithmNames);
					
					data = main.makeDataAlgorithm(map, problems);

					
					
					main.print(algorithmNames, data);
					main.printTranspose(algorithmNames, data);
					
										
					if(min){
						main.normalize(data);
					}else{
						main.normalizeMax(data);
					}
					
					main.print(algorithmNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
					}
					
                                        
                                        main.printMultiobjectviveInformation(data, algorithmNames, maxTal);
                                    break;
				// Uses the same product score, but each factor is raised to its problem's weight,
				// and the weights are the best raw values recorded by normalize(data, dataPesos).
				case Main.TYPE_ALGORITHM_PONDERETED_BEST_MULTIOBJECTIVE_INFORMATION_ONLY:
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					algorithmNames = new ArrayList<String>(map.keySet());
					Collections.sort(algorithmNames);
					
					data = main.makeDataAlgorithm(map, problems);

					
					
					main.print(algorithmNames, data);
					main.printTranspose(algorithmNames, data);
					
					// Filled by normalize(data, dataPesos) and then scaled below so the weights
					// sum to 1.
					dataPesos = new double[problems.length];
					
					if(min){
						main.normalize(data, dataPesos);
					}else{
						System.err.println("Max not implemented.");
						System.exit(0);
						
						main.normalizeMax(data);
					}
					
					main.print(algorithmNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
					}
					
					// Weights are scaled to sum to 1 before they become the product's exponents.
					main.normalizeWeights(dataPesos);
                                        main.printMultiobjectviveInformation(data, algorithmNames, maxTal, dataPesos);
                                    break;
                                // No normalization is done, so the curves step over raw values,
                                // and a derived maxTal is the largest raw solved value.
                                case Main.TYPE_DATA_PROFILES:                                    
					map = new HashMap<String, Map<String,Double>>();					

					for(File file : algorithmsFiles){
						map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
					}
				
					algorithmNames = new ArrayList<String>(map.keySet());
					Collections.sort(algorithmNames);
					
					data = main.makeDataAlgorithm(map, problems);					
										
					main.print(algorithmNames, data);
					main.printTranspose(algorithmNames, data);
										
					main.print(algorithmNames, data);
					
					if(maxTal == -1.0d){
						maxTal =  main.getMaxTal(data);
					}
					
					main.makeParetoDataFile(algorithmNames, data, gnuplotFile, maxTal);
					areas = main.makeDataFile(algorithmNames, data, gnuplotFile, maxTal);
					
					maxArea = main.getMax(areas);	
					order = main.getOrder(areas);
					
					main.makeGnuplotFiles(gnuplotFile, algorithmNames, maxTal, maxArea, order);					
                                    break;
					
				// Raw values are divided by one plus the problem's dimension before the profile is
				// built; every problem must have an entry in the dimensions file, since a missing
				// one unboxes null and throws a NullPointerException.
				case Main.TYPE_COMPLETE_DATA_PROFILES:
                                    pontarationsMap = main.loadDimensions(dimensionsFile);
                                    
                                    map = new HashMap<String, Map<String,Double>>();					

                                    for(File file : algorithmsFiles){
                                            map.put(file.getName().replace(".dat", "") ,  main.loadProblems(file));
                                    }

                                    algorithmNames = new ArrayList<String>(map.keySet());
                                    Collections.sort(algorithmNames);

                                    data = main.makeDataAlgorithm(map, problems, pontarationsMap);					

                                    main.print(algorithmNames, data);
                                    main.printTranspose(algorithmNames, data);

                                    main.print(algorithmNames, data);

                                    if(maxTal == -1.0d){
                                            maxTal =  main.getMaxTal(data);
                                    }

                                    main.makeParetoDataFile(algorithmNames, data, gnuplotFile, maxTal);
                                    areas = main.makeDataFile(algorithmNames, data, gnuplotFile, maxTal);

                                    maxArea = main.getMax(areas);	
                                    order = main.getOrder(areas);

                                    main.makeGnuplotFiles(gnuplotFile, algorithmNames, maxTal, maxArea, order);                                    
                                    break;
				// An unknown type throws here; the generic catch below logs it, so the program
				// ends without writing output files.
				default:
					throw new Exception("Tipo de grafico nao existe.");
			}
			
			
		} catch (FileNotFoundException ex) {
			// Any failure inside the try, such as a missing result file or a malformed line, is
			// only logged at SEVERE level with the exception attached, and main then returns
			// normally.
			Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IOException ex) {
			Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
		} catch (Exception ex) {
			Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	
	/**
	 * Reads one result-file name per line, appends .dat and checks that the file exists, returning
	 * the files in list order. Only lines that are exactly empty are skipped; a line of spaces is
	 * kept and must then name an existing file.
	 */
	public File[] loadFiles(File file) throws FileNotFoundException, IOException, Exception{
		BufferedReader reader = new BufferedReader( new FileReader(file) );
		
		List<File> list = new ArrayList<File>();
		String line;
		while((line = reader.readLine()) != null){
			if(!line.equals("")){
				File currentFile = new File(line+".dat" );
				
				// The reader is closed before throwing because the close at the end of the method
				// is not reached on this path.
				if(!currentFile.exists()){
					reader.close();
					throw new Exception("Arquivo "+line+".dat nao existe.");					
				}
                                
				
				list.add( currentFile );				
			}
		}
		
		reader.close();
		
		File[] result = new File[list.size()];
		
		return list.toArray(result);		
	}
	
	/**
	 * Returns every line, empty ones included, with all tabs and spaces removed, so "a b" becomes
	 * "ab" and whitespace inside a problem name is dropped.
	 */
	public String[] loadText(File file) throws FileNotFoundException, IOException, Exception{
		BufferedReader reader = new BufferedReader( new FileReader(file) );
		
		List<String> list = new ArrayList<String>();
		String line;
		while((line = reader.readLine()) != null){
			list.add( line.replaceAll("\t", "").replaceAll(" ", "")  );				
		}
		
		reader.close();
		
		String[] result = new String[list.size()];
		
		return list.toArray(result);		
	}
	
	/**
	 * Parses a result file of name-value lines into a map. Each non-blank line is split on tabs
	 * and then on spaces; the first token is the key, the second is the value, and any further
	 * tokens are ignored. A value of "-" or "--" leaves the key out, which later becomes the
	 * MAX_VALUE sentinel. A line with one token or a non-numeric value throws, and a repeated name
	 * keeps its last value.
	 */
	public Map<String, Double> loadProblems(File file) throws FileNotFoundException, IOException, Exception{
		BufferedReader reader = new BufferedReader( new FileReader(file) );
		
		List<String> list = new ArrayList<String>();
                Map<String, Double> map = new HashMap<String, Double>();
		String line;
                String[] text = new String[2];
                List<String> data = new ArrayList<String>();
                
		while((line = reader.readLine()) != null){			
                    // A blank line here means one made only of spaces and tabs; such lines are
                    // skipped without error.
                    if (!line.replaceAll(" ", "").replaceAll("\t", "").equals("")) {
                        data.clear();

                        StringTokenizer strToken = new StringTokenizer(line, "\t");

                        while (strToken.hasMoreTokens()) {
                            StringTokenizer strTokenAux = new StringTokenizer(strToken.nextToken(), " ");

                            while (strTokenAux.hasMoreTokens()) {
                                data.add(strTokenAux.nextToken());
                            }
                        }

                        if (data.size() >= 2) {
                            text[0] = data.get(0);
                            text[1] = data.get(1);

                            try {
                                if (!text[1].equals("--") && !text[1].equals("-")) {
                                    // Double.valueOf throws NumberFormatException on non-numeric
                                    // text; the catch turns that into a format error that names
                                    // the file.
                                    map.put(text[0], Double.valueOf(text[1]));                                                                        
                                }                                
                            } catch (Exception ex) {
                                reader.close();
                                throw new Exception("Problemas na formatacao do arquivo " + file.getName());
                            }
                            
                            list.add(line);
                        }else{
                            reader.close();
                            throw new Exception("Problemas na formatacao do arquivo " + file.getName());
                        }
                    }
		}
		
		reader.close();
		
		
		return map;		
	}
        
        /**
         * Reads a dimensions file under exactly the same line rules as loadProblems: the first
         * token is the problem name, the second its dimension, and dash entries are left out.
         */
        public Map<String, Double> loadDimensions(File file) throws FileNotFoundException, IOException, Exception{
		BufferedReader reader = new BufferedReader( new FileReader(file) );
		
		List<String> list = new ArrayList<String>();
                Map<String, Double> map = new HashMap<String, Double>();
		String line;
                String[] text = new String[2];
                List<String> data = new ArrayList<String>();
                
		while((line = reader.readLine()) != null){						
                    if (!line.replaceAll(" ", "").replaceAll("\t", "").equals("")) {
                        data.clear();

                        StringTokenizer strToken = new StringTokenizer(line, "\t");

                        while (strToken.hasMoreTokens()) {
                            StringTokenizer strTokenAux = new StringTokenizer(strToken.nextToken(), " ");

                            while (strTokenAux.hasMoreTokens()) {
                                data.add(strTokenAux.nextToken());
                            }
                        }

                        if (data.size() >= 2) {
                            text[0] = data.get(0);
                            text[1] = data.get(1);

                            try {
                                if (!text[1].equals("--") && !text[1].equals("-")) {
                                    map.put(text[0], Double.valueOf(text[1]));                                                                        
                                }                                
                            } catch (Exception ex) {
                                reader.close();
                                throw new Exception("Problemas na formatacao do arquivo " + file.getName());
                            }
                            
                            list.add(line);
                        }else{
                            reader.close();
                            throw new Exception("Problemas na formatacao do arquivo " + file.getName());
                        }
                    }
		}
		
		reader.close();		
		
		return map;		
	}
        
        /**
         * Follows the line rules of loadProblems, but each line needs at least three tokens and
         * the third one is the value, so "p1 10 2.5" maps p1 to 2.5.
         */
        public Map<String,Double> loadPesosDimensao(File file)throws FileNotFoundException, IOException, Exception{
        	BufferedReader reader = new BufferedReader( new FileReader(file) );
		
		List<String> list = new ArrayList<String>();
                Map<String, Double> map = new HashMap<String, Double>();
		String line;
                String[] text = new String[2];
                List<String> data = new ArrayList<String>();
                
		while((line = reader.readLine()) != null){						
                    if (!line.replaceAll(" ", "").replaceAll("\t", "").equals("")) {
                        data.clear();

                        StringTokenizer strToken = new StringTokenizer(line, "\t");

                        while (strToken.hasMoreTokens()) {
                            StringTokenizer strTokenAux = new StringTokenizer(strToken.nextToken(), " ");

                            while (strTokenAux.hasMoreTokens()) {
                                data.add(strTokenAux.nextToken());
                            }
                        }
                        if (data.size() >= 3) {
                            text[0] = data.get(0);
                            text[1] = data.get(2);

                            try {
                                if (!text[1].equals("--") && !text[1].equals("-")) {
                                    map.put(text[0], Double.valueOf(text[1]));                                                                        
                                }                                
                            } catch (Exception ex) {
                                reader.close();
                                throw new Exception("Problemas na formatacao do arquivo " + file.getName());
                            }
                            
                            list.add(line);
                        }else{
                            reader.close();
                            throw new Exception("Problemas na formatacao do arquivo " + file.getName());
                        }
                    }
		}
		
		reader.close();		
		
		return map;		
        }
	
	/**
	 * Builds an algorithms-by-problems matrix. Rows follow the sorted algorithm names and columns
	 * follow the problems array; a problem absent from an algorithm's map becomes MAX_VALUE. A
	 * problem name that appears twice in the array produces two columns holding the same value.
	 */
	public double[][] makeDataAlgorithm(Map<String, Map<String,Double>> map, String[] problems){
		double[][] data = new double[map.size()][problems.length];		
		int i = 0;
		int j = 0;
		
		List<String> keys = new ArrayList<String >(map.keySet());
		Collections.sort(keys);
		
		for(String algorithm : keys){
			j=0;
				
			for(String problem : problems){
				Double value = map.get(algorithm).get(problem);
                
                                if(value == null){
                                    data[i][j] = Main.MAX_VALUE;
                                }else{
                                    data[i][j] = value;
                                }
				
				j++;
			}
			
			i++;
		}
	
		return data;
	}
        
        /**
         * Uses the same layout as the two-argument version, but each value is divided by one plus
         * the problem's dimension, so 30 with dimension 2 becomes 10. A missing or sentinel value
         * stays MAX_VALUE and is not divided.
         */
        public double[][] makeDataAlgorithm(Map<String, Map<String,Double>> map, String[] problems, Map<String,Double> dimensions){
		double[][] data = new double[map.size()][problems.length];		
		int i = 0;
		int j = 0;
                double dimension;
                
		List<String> keys = new ArrayList<String >(map.keySet());
		Collections.sort(keys);
		
		for(String algorithm : keys){
			j=0;
				
			for(String problem : problems){
				Double value = map.get(algorithm).get(problem);
                                dimension = dimensions.get(problem);
                                
                                // value == Main.MAX_VALUE unboxes value, so the null test must
                                // come first to avoid a NullPointerException.
                                if(value == null || value == Main.MAX_VALUE){
                                    data[i][j] = Main.MAX_VALUE;
                                }else{
                                    data[i][j] =  value / (dimension + 1);
                                }
				
				j++;
			}
			
			i++;
		}
	
		return data;
	}
	
	/**
	 * Builds the transposed layout: rows follow the problems list and columns follow the map's key
	 * iteration order, which for a HashMap is not sorted. Missing values become MAX_VALUE.
	 */
	public double[][] makeDataProblem(Map<String, Map<String,Double>> map, List<String> problems ){
		double[][] data = new double[problems.size()][map.size()];		
		int i = 0;
		int j = 0;
		
		List<String> keys = new ArrayList<String >(map.keySet());
		
		for(String algorithm : keys ){
			i=0;
				
			for(String problem : problems){
				Double value = map.get(algorithm).get(problem);
                                
                                if(value == null){
                                    data[i][j] = Main.MAX_VALUE;
                                }else{
                                    data[i][j] = value;
                                }
				
				i++;
			}
			
			j++;
		}
	
		return data;
	}
	
	/**
	 * Divides every solved entry by its column's best, smallest, value, so the best entry in each
	 * column becomes exactly 1 and the others become ratios to it. Sentinel entries are left as
	 * they are, so a column holding only sentinels is unchanged. The data is changed in place, and
	 * every row is assumed to be as long as row 0.
	 */
	public void normalize(double[][] data){
		int nColumns = data[0].length;
		double minValue;
		boolean temZero;
		double[] results = new double[data.length];
                int[] rank = new int[data.length];
                double[] rankTotal = new double[data.length];

		int i,j;
                
                for(i=0;i<data.length;i++){
                    double media = 0;
                    for(j=0;j<data[i].length;j++){
                        if(data[i][j] > 0){
                            media+=data[i][j];
                        }
                    }
                }
		
		for(j=0;j<nColumns;j++){
			// Starting from MAX_VALUE means sentinel entries never lower the minimum, so an
			// all-sentinel column keeps MAX_VALUE as its minimum.
			minValue = Main.MAX_VALUE;
			temZero = false;
			
			for(i=0;i<data.length;i++){
				if(minValue > data[i][j]){
					minValue = data[i][j];
				}
				
				if(data[i][j] == 0){
					temZero = true;
				}
				
				results[i] = data[i][j];
			}
			
                        rank = getOrderEquals(results);
                        
			for(i=0;i<data.length;i++){                            
                                if(data[i][j] != Main.MAX_VALUE){  
				
                                    // A zero minimum would cause a division by zero, so both sides
                                    // are shifted by one: a column of 0 and 3 becomes 1 and 4.
                                    if(minValue == 0){                                    
                                            data[i][j] = (data[i][j] +1)/(minValue+1);
                                    }else if(minValue < 0){
                                        
                                        if(temZero){
                                            // Negative minimum with a zero present: both sides are
                                            // shifted down by one, so a column of -2, 0, 3 becomes
                                            // 1, 3, -1.5.
                                            data[i][j] = (minValue-1)/(data[i][j]-1);
                                        }else{
                                            // Negative minimum without a zero: the ratio is
                                            // inverted, so a column of -2, -1, 4 becomes 1, 2,
                                            // -0.5.
                                            data[i][j] = minValue/data[i][j];
                                        }
                                    }else{                                    
                                            // Positive minimum: a plain ratio, so a column of 2
                                            // and 4 becomes 1 and 2.
                                            data[i][j] /= minValue;
                                    }                                
                                }                                

                                rankTotal[i] += rank[i];

			}
		}		
                
                rank = getOrderEquals(rankTotal);
                
                System.out.println("	\\\\");
	}
        
        /**
         * Applies the same rules as normalize across each row instead of down each column; with
         * problem rows from makeDataProblem, each problem is divided by its best algorithm.
         */
        public void normalizeTranspose(double[][] data){
		int nColumns = data[0].length;
		double minValue;
		boolean temZero;
		double[] results = new double[nColumns];
                int[] rank = new int[data.length];
                double[] rankTotal = new double[nColumns];

		int i,j;
                
                for(i=0;i<data.length;i++){
                    double media = 0;
                    for(j=0;j<data[i].length;j++){
                        if(data[i][j] > 0){
                            media+=data[i][j];                          
                        }
                    }
                }
		
		for(i=0;i<data.length;i++){
			minValue = Main.MAX_VALUE;
			temZero = false;
			
			for(j=0;j<nColumns;j++){
				if(minValue > data[i][j]){
					minValue = data[i][j];
				}
				
				if(data[i][j] == 0){
					temZero = true;
				}
				
				results[j] = data[i][j];
			}
			
                        rank = getOrderEquals(results);
                        
			for(j=0;j<nColumns;j++){                            
                                if(data[i][j] != Main.MAX_VALUE){        
				
                                    if(minValue == 0){                                    
                                            data[i][j] = (data[i][j] +1)/(minValue+1);
                                    }else if(minValue < 0){
                                        
                                        if(temZero){
                                            data[i][j] = (minValue-1)/(data[i][j]-1);
                                        }else{
                                            data[i][j] = minValue/data[i][j];
                                        }
                                    }else{                                    
                                            data[i][j] /= minValue;
                                    }                                
                                }                                

                                rankTotal[j] += rank[j];
			}
		}		
                
                rank = getOrderEquals(rankTotal);
                System.out.println("	\\\\");
	}
	
	/**
	 * Normalizes the same way as normalize(data) and also writes one weight per column into
	 * dataPesos, which needs a slot for every column. The weight is the column's smallest raw
	 * value, or -1 divided by it when negative. Columns with no solved entry, or with a zero
	 * minimum, end with weight 1.
	 */
	public void normalize(double[][] data, double[] dataPesos){
		int nColumns = data[0].length;
		double minValue;
		boolean temZero;
		double[] results = new double[data.length];
                int[] rank = new int[data.length];
                double[] rankTotal = new double[data.length];

		int i,j;
                
                for(i=0;i<data.length;i++){
                    double media = 0;
                    for(j=0;j<data[i].length;j++){
                        if(data[i][j] > 0){
                            media+=data[i][j];
                        }
                    }                    
                }
		
		for(j=0;j<nColumns;j++){
			minValue = Main.MAX_VALUE;
			temZero = false;
			
			for(i=0;i<data.length;i++){
				if(minValue > data[i][j]){
					minValue = data[i][j];
				}
				
				if(data[i][j] == 0){
					temZero = true;
				}
				
				results[i] = data[i][j];
			}
			
                        // An all-sentinel column leaves its weight at 0, and the loop at the end
                        // turns that into 1.
                        if(minValue == Main.MAX_VALUE){
                            System.out.println("Ha problemas nao resolvidos por nenhum algorithm ("+j+")");
                        }else if(minValue<0){
                            System.out.println("Ha problemas em que o desempenho pode assumir valores negativos ("+j+")");
                            // For example, a minimum of -4 gives a weight of 0.25.
                            dataPesos[j] = (-1)/minValue;
                        }else{
                            dataPesos[j] = minValue;
                        }
			
                        rank = getOrderEquals(results);
                        
			for(i=0;i<data.length;i++){                            
                                if(data[i][j] != Main.MAX_VALUE){  
				
                                    if(minValue == 0){                                    
                                            data[i][j] = (data[i][j] +1)/(minValue+1);
                                    }else if(minValue < 0){
                                        
                                        if(temZero){
                                            data[i][j] = (minValue-1)/(data[i][j]-1);
                                        }else{
                                            data[i][j] = minValue/data[i][j];
                                        }
                                    }else{                                    
                                            data[i][j] /= minValue;
                                    }                                
                                }                                

                                rankTotal[i] += rank[i];
			}                        
		}		
                
                rank = getOrderEquals(rankTotal);
                for(j=0;j<dataPesos.length;j++){
                    if(dataPesos[j]==0){
                        dataPesos[j]=1;
                    }
                }
                System.out.println("	\\\\");
	}
	
	/**
	 * Divides each column's largest solved value by every entry, so the largest becomes 1 and
	 * smaller values give larger ratios: 2 and 8 become 4 and 1. Sentinel and zero entries become
	 * MAX_VALUE. Each column's maximum is printed as one row of a LaTeX table.
	 */
	public void normalizeMax(double[][] data){
		int nColumns = data[0].length;
		double maxValue;				
		int i,j;
		
		System.out.print("Max Value");
		for(j=0;j<nColumns;j++){
			// Starting from 0 means a column whose solved values are all negative keeps a maximum
			// of 0.
			maxValue = 0d;
			
			for(i=0;i<data.length;i++){
				if(maxValue < data[i][j] && data[i][j] != Main.MAX_VALUE){
					maxValue = data[i][j];
				}
			}
			
			System.out.print("\t&\t"+maxValue);
			
			for(i=0;i<data.length;i++){
				if(data[i][j] != Main.MAX_VALUE && data[i][j] != 0){
					data[i][j] = maxValue/data[i][j];
				}else{
					data[i][j] = Main.MAX_VALUE;
				}
			}
		}
		
		System.out.println("\t\\\\");
	}

	/**
	 * Writes one step-curve file per key, writes the normalized areas, and returns them. Row i of
	 * data must belong to entry i of keys, and each row is sorted in place. Each curve starts at
	 * (0,0) and rises by 1/n at each value; for a sorted row 1, 1.5, 3 it holds (1,0) (1,1/3)
	 * (1.5,1/3) (1.5,2/3) (3,2/3) (3,1) and ends at (MAX_VALUE,1).
	 */
	public double[] makeDataFile(List<String> keys, double[][] data, File gnuplotFile, double maxTal ) throws FileNotFoundException, IOException, Exception{
		
		int i = 0;
		for(String algorithm : keys ){
			BufferedWriter writer = new BufferedWriter(
										new FileWriter( 
											new File(PREFIX_OUT
											+algorithm+
											"_"+
											gnuplotFile.getName()+".dat") 
										)
									);
			
			// Sorting ascending puts sentinel entries last, so unsolved results form the final
			// steps at MAX_VALUE.
			Arrays.sort(data[i]);
			
			double count = 1;
			double total = data[i].length;
			
			writer.append("0");
			writer.append(Main.SEPARATOR);			
			writer.append("0");
			writer.append(Main.BREAK_LINE);
			
			// Two points per value draw a vertical jump at d, from the fraction before d to the
			// fraction that includes d.
			for(double d : data[i]){
				writer.append(String.valueOf(d));
				writer.append(Main.SEPARATOR);
				writer.append(
					String.valueOf(
						(count-1) / total
					)
				);
				writer.append(Main.BREAK_LINE);
				
				writer.append(String.valueOf(d));
				writer.append(Main.SEPARATOR);
				writer.append(
					String.valueOf(
						count / total
					)
				);
				writer.append(Main.BREAK_LINE);				
				
				count++;
			}
			
			// After the loop count is n+1, so this closing point carries the top level, 1, out to
			// MAX_VALUE.
			writer.append(String.valueOf(Main.MAX_VALUE));
			writer.append(Main.SEPARATOR);
			writer.append(
				String.valueOf(
					(count-1) / total
				)
			);
			writer.append(Main.BREAK_LINE);
			
			writer.flush();
			writer.close();
						
			i++;
		}
		
		// Each area is the integral of the unnormalized curve (the number of values at or below x)
		// from the smallest value to maxTal. For the row 1, 1.5, 3 with maxTal 4 it is 0.5*1 +
		// 1.5*2 + 1*3 = 6.5; with maxTal 2 the loop stops at 3 and gives 0.5*1 + 0.5*2 = 1.5.
		double[] areas = new double[data.length];
		i = 0;
		int j;
		boolean complete = true;
		for(String algorithm : keys ){						
			double area = 0;
			double count = 1;
			complete = true;
			
			for(j=1;j<data[i].length;j++){
				// The first value above maxTal cuts its strip at maxTal and ends the sum, so later
				// values add nothing.
				if(data[i][j] > maxTal){
					area +=  ( maxTal - data[i][j-1] ) * count;
					
					complete = false;					
					break;
				}else{
					area +=  ( data[i][j] - data[i][j-1] ) * count;
				}				
				count++;
			}
			
			// No value passed maxTal, so the last strip runs from the largest value to maxTal at
			// full height; j equals the row length at this point.
			if(complete){
				area +=  ( maxTal - data[i][j-1] ) * count;
			}
			
			areas[i] = area;
						
			i++;
		}				
		
		// out_<plot>.dat receives the areas on one tab-separated line in keys order;
		// makeGnuplotFiles reads column k+1 of it for key k.
		BufferedWriter writer = new BufferedWriter(
										new FileWriter( 
											new File(
												Main.PREFIX_OUT+gnuplotFile.getName()+".dat"
											)
										)
									);
		
		StringBuilder sb = new StringBuilder();
		// getMax ignores MAX_VALUE and starts from 0; if no area is positive, maxArea is 0 and the
		// divisions below yield NaN or infinities.
		double maxArea = getMax(areas);
		
		i = 0;		
		for(String algorithm : keys ){
			// Dividing by the largest area leaves the best key at 1 and the others as fractions of
			// it; the array is updated in place and then returned.
			areas[i] /= maxArea;					
			
			double area = areas[i];
			
			sb.append(algorithm);
			sb.append(Main.SEPARATOR);
			sb.append(area);
			sb.append(Main.BREAK_LINE);
			
			writer.append(String.valueOf(area));
			writer.append(Main.SEPARATOR);
			
			i++;
		}
		
		writer.flush();
		writer.close();	
		
		
		writer = new BufferedWriter(
							new FileWriter( 
								new File(
									Main.PREFIX_AREA+gnuplotFile.getName()+".dat"
								)
							)
						);
		
		writer.append(sb.toString());
		
		writer.flush();
		writer.close();	
		
		return areas;
	}
	
	/**
	 * Weighted counterpart of makeDataFile: each value's step height is its problem's weight over
	 * the sum of all weights, instead of 1/n. dataPesos[k] must be the weight of column k when
	 * this method is called. For sorted values 1 and 2 with weights 3 and 1, the curve goes (1,0)
	 * (1,0.75) (2,0.75) (2,1) and ends at (MAX_VALUE,1).
	 */
	public double[] makeDataFilePesos(List<String> keys, double[][] data, double[] dataPesos, File gnuplotFile, double maxTal ) throws FileNotFoundException, IOException, Exception{		                
		int i = 0;
                int j;
                // The sum of all weights, so a curve that passes every value ends at height 1.
                double total = 0;
                for(j=0;j<dataPesos.length;j++){
                    total += dataPesos[j];
                }
                
                double[] pesosOrdenados = new double[dataPesos.length];
                // weights reordered along with each algorithm's sorted results
                double[][] pesosPorAlgoritmo = new double[data.length][];
                
		for(String algorithm : keys ){
                        BufferedWriter writer = new BufferedWriter(
										new FileWriter( 
											new File(PREFIX_OUT
											+algorithm+
											"_"+
											gnuplotFile.getName()+".dat") 
										)
									);
			
                        // Each algorithm starts again from the original weight order, because
                        // ordena permutes this copy together with the row.
                        for(j=0;j<dataPesos.length;j++){
                            pesosOrdenados[j] = dataPesos[j];
                        }
                        
			// ordena sorts data[i] in place and swaps the weights in step, so pesosOrdenados[k]
			// stays the weight of data[i][k].
			ordena(data[i], pesosOrdenados);
			// A clone is kept because pesosOrdenados is overwritten for the next algorithm, while
			// the area pass needs each algorithm's own order.
			pesosPorAlgoritmo[i] = pesosOrdenados.clone();
			
			writer.append("0");
			writer.append(Main.SEPARATOR);			
			writer.append("0");
			writer.append(Main.BREAK_LINE);
			
                        double count = 0.0;
                        j = 0;
			for(double d : data[i]){
				writer.append(String.valueOf(d));
				writer.append(Main.SEPARATOR);
				writer.append(
					String.valueOf(
						(count) / total
					)
				);
				writer.append(Main.BREAK_LINE);
				
				writer.append(String.valueOf(d));
				writer.append(Main.SEPARATOR);
                                
                                // count accumulates raw weights; dividing it by total gives the
                                // fraction reached once this value is included.
                                count += pesosOrdenados[j];
                                j++;
                                
				writer.append(
					String.valueOf(
                                            (count)/total
					)
				);
				writer.append(Main.BREAK_LINE);				
								
			}
			
			writer.append(String.valueOf(Main.MAX_VALUE));
			writer.append(Main.SEPARATOR);
			writer.append(
				String.valueOf(
					count / total
				)
			);
			writer.append(Main.BREAK_LINE);
			
			writer.flush();
			writer.close();
						
			i++;
		}
		
		// Areas are computed as in makeDataFile, but the heights are weight fractions already
		// divided by total. For values 1 and 2 with weights 3 and 1 (total 4) and maxTal 3, the
		// strip from 1 to 2 has height 0.75 and adds 0.75, and the final strip from 2 to 3 has
		// height 1, giving 1.75.
		double[] areas = new double[data.length];
		i = 0;
		
		boolean complete = true;
		for(String algorithm : keys ){						
			double area = 0;
			double count = 0.0;
			complete = true;
			
			for(j=1;j<data[i].length;j++){
                                // The height of the strip that starts at data[j-1] includes the
                                // weight of every value up to and including position j-1.
                                count += pesosPorAlgoritmo[i][j-1]/total;
				
                                if(data[i][j] > maxTal){
					area +=  ( maxTal - data[i][j-1] ) * count;
					
					complete = false;					
					break;
				}else{
					area +=  ( data[i][j] - data[i][j-1] ) * count;
				}				
				
			}
			
			if(complete){
				// the last strip stands at the full level, the last value's weight included
				count += pesosPorAlgoritmo[i][j-1]/total;
				area +=  ( maxTal - data[i][j-1] ) * count;
			}
			
			areas[i] = area;
						
			i++;
		}				
		
		BufferedWriter writer = new BufferedWriter(
										new FileWriter( 
											new File(
												Main.PREFIX_OUT+gnuplotFile.getName()+".dat"
											)
										)
									);
		
		StringBuilder sb = new StringBuilder();
		double maxArea = getMax(areas);
		
		i = 0;		
		for(String algorithm : keys ){
			// Normalized in place as in makeDataFile, so the largest returned area is 1.
			areas[i] /= maxArea;
			double area = areas[i];
			
			sb.append(algorithm);
			sb.append(Main.SEPARATOR);
			sb.append(area);
			sb.append(Main.BREAK_LINE);
			
			writer.append(String.valueOf(area));
			writer.append(Main.SEPARATOR);
			
			i++;
		}
		
		writer.flush();
		writer.close();	
		
		
		writer = new BufferedWriter(
							new FileWriter( 
								new File(
									Main.PREFIX_AREA+gnuplotFile.getName()+".dat"
								)
							)
						);
		
		writer.append(sb.toString());
		
		writer.flush();
		writer.close();	
		
		return areas;
	}
	
	/**
	 * Writes a gnuplot script that first draws every key's step curve into <plot>.eps and then a
	 * bar chart of the areas into <plot>_bar.eps. It reads the out_ files written by makeDataFile
	 * or makeDataFilePesos, so it must run after them. order lists key indices by ascending area
	 * and sets the bar order, while line-type numbers follow each key's position, so a key's bar
	 * and curve share a line type.
	 */
	public void makeGnuplotFiles(File gnuplotFile, List<String> keys, double maxTal, double maxArea, int[] order ) throws FileNotFoundException, IOException, Exception{
		BufferedWriter writer = new BufferedWriter(
										new FileWriter( 
											gnuplotFile 
										)
									);
		
		writer.append("set style data lines");
		writer.append(Main.BREAK_LINE);
		writer.append("set ylabel \'");
		writer.append(Main.Y_LABEL);
		writer.append("\'");
		writer.append(Main.BREAK_LINE);
		writer.append("set xlabel \'");
		writer.append(Main.X_LABEL);
		writer.append("\'");
		writer.append(Main.BREAK_LINE);
		// EPS output in colour with enhanced text, the mode in which the Symbol-font labels are
		// interpreted.
		writer.append("set term postscript eps enhanced color");
		writer.append(Main.BREAK_LINE);
		writer.append("set output \'");
		writer.append(gnuplotFile.getName());
		writer.append(".eps\'");
		writer.append(Main.BREAK_LINE);
		writer.append("set key right bottom");
		writer.append(Main.BREAK_LINE);
		// The x axis starts at 1, the value normalize gives each column's best entry, and ends
		// 0.5% past maxTal.
		writer.append("set xrange [1:");
		writer.append(
			String.valueOf(
				( maxTal * 1.005 )
			)
		);
		writer.append("]");
		writer.append(Main.BREAK_LINE);
		writer.append("set yrange [0:1.01]");
		writer.append(Main.BREAK_LINE);
		
		
		writer.append("plot ");
		int i = 0;
		for(String algorithm : keys ){
			writer.append("\'");
			writer.append(Main.PREFIX_OUT+algorithm+"_"+gnuplotFile.getName()+".dat");
			writer.append("\' u ($1):($2)  title \'");
			writer.append(algorithm);
			// Line width 10 and line type i, so each curve's style follows the key's position in
			// keys.
			writer.append("\' lw 10 lt ");
			writer.append(String.valueOf(i));
			
			// The curves are joined by commas into one plot command, and the last one ends the
			// line.
			if(i == keys.size() - 1){
				writer.append(Main.BREAK_LINE);
			}else{
				writer.append(" , ");
			}
			
			i++;
		}
		
		writer.append("set output \'");
		writer.append(gnuplotFile.getName());
		writer.append("_bar.eps\'");
		writer.append(Main.BREAK_LINE);		
		writer.append("unset key");
		writer.append(Main.BREAK_LINE);
		writer.append("set ylabel 'Area'");
		writer.append(Main.BREAK_LINE);
		writer.append("set xlabel 'Algorithm'");
		writer.append(Main.BREAK_LINE);		
		writer.append("set autoscale");
		writer.append(Main.BREAK_LINE);
		writer.append("unset logscale x");
		writer.append(Main.BREAK_LINE);
		writer.append("set boxwidth 0.8");
		writer.append(Main.BREAK_LINE);
		writer.append("set style fill solid border -1");
		writer.append(Main.BREAK_LINE);
		// Bars sit at x = 2, 4, ..., 2n, so the range from 1 to 2n+1 leaves one unit of margin on
		// each side; with three keys the range is [1:7].
		writer.append("set xrange [1:");
		writer.append(
			String.valueOf(
				( keys.size()*2 + 1 )
			)
		);
		writer.append("]");
		writer.append(Main.BREAK_LINE);	
		// main passes the largest normalized area, which is 1 when any area is positive, so the
		// top of the axis is normally 1.005.
		writer.append("set yrange [0.5:");
		writer.append(
			String.valueOf(
				( maxArea * 1.005 )
			)
		);
		writer.append("]");
		writer.append(Main.BREAK_LINE);
		
		// Tick k sits at x = 2(k+1) and carries the name of the key with the k-th smallest area;
		// with order 2, 0, 1 the tick at x=2 shows key 2.
		writer.append("set xtics (");
		for(i=0;i<keys.size();i++){
			writer.append("\'");
			writer.append(keys.get(order[i]));
			writer.append("\' ");
			writer.append(String.valueOf( (i+1)*2 ));
			
			if(i == keys.size()-1){
				writer.append(")");
				writer.append(Main.BREAK_LINE);
			}else{
				writer.append(", ");
			}			
		}
		
		writer.append("plot ");
		for(i=0;i<keys.size();i++){
			writer.append("\'");
			writer.append(Main.PREFIX_OUT+gnuplotFile.getName());
			// gnuplot accepts usi as an abbreviation of using; column order[i]+1 picks that key's
			// area from the one-line out_ file.
			writer.append(".dat\' usi (");
			writer.append(String.valueOf( (i+1)*2 ));
			writer.append("):");
			writer.append(String.valueOf( order[i]+1 ));			
			writer.append(" title \'");
			writer.append(keys.get(order[i]));
			writer.append("\' w boxes lt ");
			writer.append(String.valueOf(order[i]));
			
			if(i == keys.size()-1){
				writer.append(Main.BREAK_LINE);
			}else{
				writer.append(", ");
			}			
		}
		
		writer.flush();
		writer.close();	
	}
	
	/**
	 * Returns the largest entry in the matrix other than the sentinel, starting from 0, so a
	 * matrix with no positive solved entry gives 0.
	 */
	public double getMaxTal(double[][] data){
		double maxTal = 0;
		
		for(double[] ds : data){
			for(double d : ds){
				if(d > maxTal && d != Main.MAX_VALUE){
					maxTal = d;
				}
			}
		}
		
		return maxTal;
	}
	
	/**
	 * Applies the same rule to a single array; main and the area writers use it on the areas.
	 */
	public double getMax(double[] data){
		double max = 0;
		
		for(double d : data){
			if(d > max && d != Main.MAX_VALUE){
				max = d;
			}
		}
		
		return max;
	}
	
	/**
	 * Returns the smallest entry not above MAX_VALUE; an empty array, or one holding only larger
	 * values, gives MAX_VALUE.
	 */
	public double getMin(double[] data){
		double min = Main.MAX_VALUE;
		
		for(double d : data){
			if(d < min){
				min = d;
			}
		}
		
		return min;
	}
	
	/**
	 * Returns the indices of data in ascending order of value, so order[0] is the index of the
	 * smallest. It is an exchange sort on the index array in O(n²) steps, and equal values need
	 * not keep their index order. For 0.8, 1, 0.5 it returns 2, 0, 1.
	 */
	public int[] getOrder(double[] data){
		int[] order = new int[data.length];
		int i,j;
		
		for(i=0;i<order.length;i++){
			order[i] = i;
		}
		
		int aux;
		for(i=0;i<order.length;i++){
			for(j=i;j<order.length;j++){
				if(data[order[i]] > data[order[j]]){
					aux = order[i];
					order[i] = order[j];
					order[j] = aux;
				}
			}
		}
		
		return order;
	}
	
	/**
	 * Turns values into 0-based ranks: after the same index sort as getOrder, each index gets its
	 * sorted position, and tied values share the position of the first entry in their run. For 5,
	 * 3, 5, 1 it returns 2, 1, 2, 0.
	 */
	public int[] getOrderEquals(double[] data){
		int[] order = new int[data.length];
		int i,j;
		
		for(i=0;i<order.length;i++){
			order[i] = i;
		}
		
		int aux;
		for(i=0;i<order.length;i++){
			for(j=i;j<order.length;j++){
				if(data[order[i]] > data[order[j]]){
					aux = order[i];
					order[i] = order[j];
					order[j] = aux;
				}
			}
		}
                
                int[] finalOrder = new int[order.length];
                
                for(i=0;i<order.length;i++){
                    finalOrder[order[i]] = i;
                    
                    if(i>0){
                        // Walks back over the run of equal values before position i; j stops at
                        // the last position with a different value, or at -1 if the run reaches
                        // the start.
                        for(j=i-1;j>=0;j--){
                            if(data[order[i]] != data[order[j]]){
                                break;
                            }
                        }
                        
                        // j now points at the first position of the run of equal values, which is
                        // i itself when the value before it differs.
                        j++;
                        
                        if(data[order[i]] == data[order[j]]){
                            finalOrder[order[i]] = j;
                        }
                    }
                }
		
		return finalOrder;
	}
	
	/**
	 * Prints one LaTeX table row per key: the name, each value to four decimals or $-$ for
	 * MAX_VALUE, and the mean of the solved values, or 0 if there are none. For 2, MAX_VALUE, 4
	 * the mean column shows 3.0000, with the decimal separator of the default locale. Row i of
	 * data must belong to entry i of keys.
	 */
	public void print(List<String> keys, double[][] data ){
		StringBuilder builder = new StringBuilder();
		int i = 0;
		int j;
		
		DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
		
		for(String algorithm : keys){
			builder.append(algorithm);
			builder.append("	&");
			j = 0;	
			double sum = 0;
			double nFound = 0;
                        
			for(double d : data[i]){
				if(d == Main.MAX_VALUE){
					builder.append("$-$");
				}else{
					builder.append(decimalFormat.format(d));
					nFound++;
					sum+=d;
				}				
                                
                                if(j < data[i].length -1){
                                        builder.append("	&");
                                }else{
                                        builder.append("	&");
                                }
                             
				j++;
			}
			
			if(nFound == 0){
				builder.append(decimalFormat.format(0));
			}else{
				builder.append(decimalFormat.format(sum / nFound));
			}
			
			// Ends the row with the LaTeX row break followed by a newline.
			builder.append("\\\\ \n");			
			
			i++;
		}
		
		System.out.println(builder.toString());
	}
	
	/**
	 * Prints the matrix with its columns as lines: a header of the keys, then one line per column
	 * of data, labelled $G_{0k}$ with k counted from 1 and holding that column's entry from every
	 * row. The 0 in the label is literal, so the tenth column is labelled G_{010}.
	 */
	public void printTranspose(List<String> keys, double[][] data ){
		StringBuilder builder = new StringBuilder();
		int i = 0;
		
		DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
		
		
		builder.append("Problem");
		for(String algorithm : keys){
                        builder.append("	&");
			builder.append(algorithm);
			
		}
                builder.append("\\\\ \n");
		
		i = 0;
                for(int j = 0; j < data[0].length; j++){
                    builder.append("$G_{0"+(j+1)+"}$	&");
                    
                    for(i = 0; i < data.length; i++){
                        if(data[i][j] == Main.MAX_VALUE){
                            builder.append("$-$");                            
                        }else{
                            builder.append(decimalFormat.format(data[i][j]));
                        }
                        
                        if(i < data.length-1){
                            builder.append("	&");
                        }
                    }
                    
                    builder.append("\\\\ \n");
                }
			
		
		System.out.println(builder.toString());
	}
	
	/**
	 * Prints a text table: the column count, one "G<k> Real" line per column, then one line per
	 * key with each value to two decimals or Infinity, separated by two tabs. Each key's line ends
	 * with an entry taken by row position from a fixed ten-entry ranks array, so an eleventh key
	 * raises an index error.
	 */
	public void printParallelPlot(List<String> keys, double[][] data ){
		StringBuilder builder = new StringBuilder();
		int i = 0;
		int j;
		
		//quantidade de variaveis
		builder.append(data[0].length);
		builder.append("\n");
		
		for(i=0;i<data[0].length;i++){
			builder.append("G");
			builder.append((i+1));
			builder.append("	Real\n");
		}
		
		DecimalFormat decimalFormat = new DecimalFormat("#.00");
		
		int[] ranks = new int[]{7,4,10,1,9,1,3,6,5,8};
		
		i = 0;
		for(String algorithm : keys){				
			j = 0;	
			double sum = 0;
			double nFound = 0;		
			
			for(double d : data[i]){
				if(d == Main.MAX_VALUE){
					builder.append("Infinity");					
				}else{
					builder.append(decimalFormat.format(d));
					nFound++;
					sum+=d;
				}		
				
				builder.append("		");
				j++;
			}			
			
			builder.append(ranks[i]);
			builder.append("\n");
			
			i++;
		}
		
		System.out.println(builder.toString());
	}
	
	
	/**
	 * Writes four summary files with one line per key. For each sorted row it counts the leading
	 * entries exactly equal to 1, which normalization gives to each column's best, and the entries
	 * below MAX_VALUE. pareto_ and points_ both get the name, the best fraction and the solved
	 * fraction; pareto2_ and points2_ get the name, the best fraction and, only when every entry
	 * is solved, the largest value. The row 1, 1, 1.5, MAX_VALUE gives 0.5 and 0.75.
	 */
	public void makeParetoDataFile(List<String> keys, double[][] data, File gnuplotFile, double maxTal ) throws FileNotFoundException, IOException, Exception{
		
		int i = 0;
		BufferedWriter writerPareto = new BufferedWriter(
                                                            new FileWriter( 
                                                                    new File(Main.PREFIX_PARETO
                                                                    +gnuplotFile.getName()+".dat") 
                                                            )
                                                         );
					
		BufferedWriter writerDominated = new BufferedWriter(
                                                                new FileWriter( 
                                                                        new File(Main.PREFIX_POINTS
                                                                        +gnuplotFile.getName()+".dat") 
                                                                )
                                                            );
			

		for(String algorithm : keys ){
			// Sorting in place moves each row's 1s to the front, so the scan can stop at the first
			// other value; it also breaks the link between positions and problems for any later
			// caller.
			Arrays.sort(data[i]);
			int j = 0;	
			int total = data[i].length;
			for(;j<total;j++){
				if(data[i][j] != 1){
                                        break;
				}
			}

                        writerPareto.append(algorithm);
                        writerPareto.append(Main.SEPARATOR);			
                        writerPareto.append(String.valueOf((double)j/(double)total));
                        writerPareto.append(Main.SEPARATOR);
			
			writerDominated.append(algorithm);
			writerDominated.append(Main.SEPARATOR);			
			writerDominated.append(String.valueOf((double)j/(double)total));

			writerDominated.append(Main.SEPARATOR);

			// Sentinels sort last, so the index of the first entry not below MAX_VALUE equals the
			// number of solved entries.
			for(j=0;j<total;j++){
				if(!(data[i][j] < Main.MAX_VALUE)){
					break;
				}
			}
			
			writerPareto.append(String.valueOf((double)j/(double)total));
			writerPareto.append(Main.BREAK_LINE);
			
			writerDominated.append(String.valueOf((double)j/(double)total));
			writerDominated.append(Main.BREAK_LINE);
			
			i++;
		}
		
		writerPareto.flush();
		writerPareto.close();
		writerDominated.flush();
		writerDominated.close();
		
		// The second pass opens new writers; the rows are already sorted, so the repeated sort
		// changes nothing.
		writerPareto = new BufferedWriter(
                                                    new FileWriter( 
                                                            new File(Main.PREFIX_PARETO2
                                                            +gnuplotFile.getName()+".dat") 
                                                    )
                                                );
                                    
                writerDominated = new BufferedWriter(
                                                        new FileWriter( 
                                                                new File(Main.PREFIX_POINTS2
                                                                +gnuplotFile.getName()+".dat") 
                                                        )
                                                    );
                                        
		i = 0;
                
		for(String algorithm : keys ){
			Arrays.sort(data[i]);
			int j = 0;	
			int total = data[i].length;
			for(;j<total;j++){
				if(data[i][j] != 1){
					break;
				}
			}

			writerPareto.append(algorithm);
                        writerPareto.append(Main.SEPARATOR);			
                        writerPareto.append(String.valueOf((double)j/(double)total));
                        writerPareto.append(Main.SEPARATOR);
			
			writerDominated.append(algorithm);
			writerDominated.append(Main.SEPARATOR);			
			writerDominated.append(String.valueOf((double)j/(double)total));

			writerDominated.append(Main.SEPARATOR);

			for(j=0;j<total;j++){
				if(!(data[i][j] < Main.MAX_VALUE)){
					break;
				}
			}
			
			// j equals total only when no entry reached MAX_VALUE, so for the row 1, 2, 3 the line
			// ends with 3.0; otherwise the line ends right after the separator.
			if(j == total){		
				writerPareto.append(String.valueOf(data[i][j-1]));
				writerDominated.append(String.valueOf(data[i][j-1]));
			}
			
			writerPareto.append(Main.BREAK_LINE);
			writerDominated.append(Main.BREAK_LINE);
			
			
			
			i++;
		}
		
		writerPareto.flush();
		writerPareto.close();
		writerDominated.flush();
		writerDominated.close();
	}

        /**
         * An exchange sort of data into ascending order that applies every swap to dataPeso as
         * well, keeping each weight next to its value: values 3, 1 with weights 0.2, 0.8 become 1,
         * 3 with 0.8, 0.2. dataPeso must be at least as long as data.
         */
        private void ordena(double[] data, double[] dataPeso) {
            double aux;
            for(int i = 0; i < data.length; i++){
                for(int j = i+1 ; j < data.length; j++){
                    if(data[j] < data[i]){
                        aux = data[i];
                        data[i] = data[j];
                        data[j] = aux;
                        
                        aux = dataPeso[i];
                        dataPeso[i] = dataPeso[j];
                        dataPeso[j] = aux;
                    }
                }
            }
        }

        /**
         * Divides each problem's dimension by the smallest dimension in the whole map, so
         * dimensions 2, 4, 8 give weights 1, 2, 4. The output follows the problems array. A
         * problem missing from the map unboxes null and throws, and a problem whose dimension
         * equals MAX_VALUE keeps weight 0.
         */
        private double[] makePesos(Map<String,Double> pontarationsMap, String[] problems) {
            double minPeso = Double.MAX_VALUE;
            
            Set<String> keys = pontarationsMap.keySet();
            double value;
            
            for(String key : keys ){                                
                value = pontarationsMap.get(key);
                if(value < minPeso){
                    minPeso = value;
                }
            }            
            
            double[] pesos = new double[problems.length];            
            int i = 0;
            
            for(String problem : problems){
                value = pontarationsMap.get(problem);
                if(value != Main.MAX_VALUE){
                    pesos[i] = pontarationsMap.get(problem)/minPeso;
                }
                
                i++;
            }
            
            return pesos;
        }

        /**
         * Scores how far each sorted row departs from an evenly spaced ramp, printing one score
         * per row and then the rows ranked from the lowest score. Rows are sorted in place. A row
         * with no solved entry beyond its first position, including a row of length one, is
         * printed as infinity and scored Double.MAX_VALUE.
         */
        public void printInformation(double[][] data) {
        
            double[] values = new double[data.length];        
            for(int i = 0 ; i < data.length ; i++){
                double[] ds = data[i];
                Arrays.sort(ds);

                int j;
                for(j =  ds.length-1 ; j != 0 ; j-- ){
                    if(ds[j] != Main.MAX_VALUE){
                        break;
                    }
                }

                if(j == 0){
                    //infinity
                    System.out.println(i+"	&	infinity\\\\");
                    values[i] = Double.MAX_VALUE;
                }else{
                    double max = ds[j];
                    double sum = 0;
                    // The ramp starts at the smallest value and climbs by (max - smallest)/n per
                    // step, where n is the row length. For 1, 2, 4 the step is 1, so ramp points 2
                    // and 3 are compared with values 2 and 4, giving 0 + 1 = 1.
                    double interval = (max - ds[0])/ds.length;

                    double current = ds[0];
                    for(j =  1 ; j < ds.length ; j++ ){
                        current += interval;
                        
                        // An unsolved entry is compared with the largest solved value instead of
                        // the sentinel.
                        if(ds[j] == Main.MAX_VALUE ){
                            sum += Math.abs(current - max);
                        }else{
                            sum += Math.abs(current - ds[j]);
                        }
                    }                

                    values[i] = sum;


                    System.out.println(i+"	&	"+sum+"\\\\");
                }
            }

            // The ranked list prints 1-based rank and row numbers, while the per-row lines above
            // use 0-based indices.
            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Problem	&	Sum\\\\");

            for(int i = 0 ; i < data.length ; i++ ){                
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+values[order[i]]+"\\\\");
            }
        }

        /**
         * Scores only the entries strictly between the first one and the last solved one, at index
         * m, against a ramp that climbs (ds[m] - ds[0])/(m+1) per step, then divides the sum by
         * m+1. For 1, 3, 4, 10 the step is 2.25, giving |3.25-3| + |5.5-4| = 1.75 and a score of
         * 0.4375.
         */
        public void printInformation2(double[][] data) {
        
            double[] values = new double[data.length];        
            for(int i = 0 ; i < data.length ; i++){
                double[] ds = data[i];
                Arrays.sort(ds);

                int j;
                for(j =  ds.length-1 ; j != 0 ; j-- ){
                    if(ds[j] != Main.MAX_VALUE){
                        break;
                    }
                }

                if(j == 0){
                    //infinity
                    System.out.println(i+"	&	infinity\\\\");
                    
                    values[i] = Double.MAX_VALUE;
                }else{
                    int max = j;                    
                    double sum = 0;
                    double interval = (ds[max] - ds[0])/(max+1);
                    
                    double current = ds[0];
                    for(j =  1 ; j < max ; j++ ){
                        current += interval;
                        sum += Math.abs(current - ds[j]);
                    }
                    
                    values[i] = sum / (max+1);
                    System.out.println(i+"	&	"+values[i]+"\\\\");
                }
            }

            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Problem	&	Sum\\\\");

            for(int i = 0 ; i < data.length ; i++ ){
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+values[order[i]]+"\\\\");
            }
        }
            
        /**
         * Computes the same score as printInformation(data), but the ramp ends at the given max
         * instead of the row's largest solved value, and unsolved entries are compared with max.
         * For 1, 2, MAX_VALUE with max 5, the step is 4/3, the ramp points are 2.333 and 3.667,
         * and the score is 0.333 + 1.333 = 1.667.
         */
        public void printInformation(double[][] data, double max) {
        
            double[] values = new double[data.length];        
            for(int i = 0 ; i < data.length ; i++){
                double[] ds = data[i];
                Arrays.sort(ds);

                int j;
                for(j =  ds.length-1 ; j != 0 ; j-- ){
                    if(ds[j] != Main.MAX_VALUE){
                        break;
                    }
                }

                if(j == 0){
                    //infinity
                    System.out.println(i+"	&	infinity\\\\");
                    values[i] = Double.MAX_VALUE;
                }else{
                    double sum = 0;
                    double interval = (max - ds[0])/ds.length;

                    double current = ds[0];
                    for(j =  1 ; j < ds.length ; j++ ){
                        current += interval;
                        
                        if(ds[j] == Main.MAX_VALUE ){
                            sum += Math.abs(current - max);
                        }else{
                            sum += Math.abs(current - ds[j]);
                        }
                    }
                    
                    values[i] = sum;
                    System.out.println(i+"	&	"+sum+"\\\\");
                }
            }

            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Problem	&	Sum\\\\");

            for(int i = 0 ; i < data.length ; i++ ){
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+values[order[i]]+"\\\\");
            }
        }

        /**
         * Ranks rows by the product of their entries, with an unsolved entry replaced by the
         * largest solved value in its column, and prints the smallest product first. For the row
         * 1, MAX_VALUE and column maxima 2, 3, the product is 3. The run stops if data is empty or
         * if a column has no solved entry above 0.
         */
        public void printMultiobjectviveInformation(double[][] data, List<String> algorithmNames) {
            if(data.length == 0){
                System.err.println("There is not data to generate information.");
                System.exit(0);
            }

            double[] values = new double[data.length];
            double[] worstResults = new double[data[0].length];

            int i,j;

            for(j=0;j<data[0].length;j++){
                for(i=0;i<data.length;i++){
                    if(worstResults[j] < data[i][j] && data[i][j] != Main.MAX_VALUE){
                        worstResults[j] = data[i][j];
                    }
                }

                // worstResults starts at 0, so it stays 0 when no entry in the column is both
                // solved and positive.
                if(worstResults[j] == 0){
                    System.err.println("The problem '"+j+"' must be removed since it is solved by none algoorithm.");
                    System.exit(0);
                }

                if(worstResults[j] == Main.MAX_VALUE){
                    System.err.println("Algo errado...."+j);
                }
            }

            for(i = 0 ; i < values.length ; i++){
                values[i] = 1;
                for(j = 0 ; j < data[i].length ; j++){
                    if(data[i][j] == Main.MAX_VALUE ){                    
                        values[i] *= worstResults[j];
                    }else{
                        values[i] *= data[i][j];                    
                    }                
                }                
            }

            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Algorithm	&	Alg.Name	&	Multiobjective value\\\\");

            for(i = 0 ; i < values.length ; i++ ){
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+algorithmNames.get(order[i])+"	&	"+values[order[i]]+"\\\\");
            }
        }
        
        /**
         * A product score that counts every unsolved entry as maxTau, so the row 1.5, MAX_VALUE
         * with maxTau 4 scores 6; smaller products rank first.
         */
        public void printMultiobjectviveInformation(double[][] data, List<String> algorithmNames, double maxTau) {
            if(data.length == 0){
                System.err.println("There is not data to generate information.");
                System.exit(0);
            }

            double[] values = new double[data.length];
            int i,j;
                        
            for(i = 0 ; i < values.length ; i++){
                values[i] = 1;
                for(j = 0 ; j < data[i].length ; j++){
                    if(data[i][j] == Main.MAX_VALUE ){                    
                        values[i] *= maxTau;
                    }else{
                        values[i] *= data[i][j];                    
                    }                
                }                
            }

            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Algorithm	&	Alg.Name	&	Multiobjective value\\\\");

            for(i = 0 ; i < values.length ; i++ ){
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+algorithmNames.get(order[i])+"	&	"+values[order[i]]+"\\\\");
            }
        }

        /**
         * A weighted product: each entry, or its column's largest solved value when the entry is
         * unsolved, is raised to the problem's weight before multiplying, and weights needs one
         * slot per column. When the weights sum to 1 this is a weighted geometric mean, so 4 and 9
         * with weights 0.5 each give 6.
         */
        public void printMultiobjectviveInformation(double[][] data, List<String> algorithmNames, double[] weights) {
            if(data.length == 0){
                System.err.println("There is not data to generate information.");
                System.exit(0);
            }

            double[] values = new double[data.length];
            double[] worstResults = new double[data[0].length];

            int i,j;

            for(j=0;j<data[0].length;j++){
                for(i=0;i<data.length;i++){
                    if(worstResults[j] < data[i][j] && data[i][j] != Main.MAX_VALUE){
                        worstResults[j] = data[i][j];
                    }
                }

                if(worstResults[j] == 0){
                    System.err.println("The problem '"+j+"' must be removed since it is solved by none algoorithm.");
                    System.exit(0);
                }

                if(worstResults[j] == Main.MAX_VALUE){
                    System.err.println("Algo errado...."+j);
                }
            }

            for(i = 0 ; i < values.length ; i++){
                values[i] = 1;
                for(j = 0 ; j < data[i].length ; j++){                    

                    if(data[i][j] == Main.MAX_VALUE ){                    
                        values[i] *= Math.pow(worstResults[j], weights[j]);
                    }else{
                        values[i] *= Math.pow(data[i][j], weights[j]);                    
                    }                
                }                
            }

            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Algorithm	&	Alg.Name	&	Multiobjective value\\\\");

            for(i = 0 ; i < values.length ; i++ ){
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+algorithmNames.get(order[i])+"	&	"+values[order[i]]+"\\\\");
            }
        }
        
        /**
         * Weighted geometric form with unsolved entries counted as maxTau: each factor is raised
         * to its problem's weight.
         */
        public void printMultiobjectviveInformation(double[][] data, List<String> algorithmNames, double maxTau, double[] weights) {
            if(data.length == 0){
                System.err.println("There is not data to generate information.");
                System.exit(0);
            }

            double[] values = new double[data.length];            
            int i,j;
                        
            for(i = 0 ; i < values.length ; i++){
                values[i] = 1;
                for(j = 0 ; j < data[i].length ; j++){                    

                    if(data[i][j] == Main.MAX_VALUE ){                    
                        // With weights 0.5 and 0.5, the row 2, MAX_VALUE and maxTau 8 score
                        // sqrt(2)*sqrt(8) = 4.
                        values[i] *= Math.pow(maxTau, weights[j]);
                    }else{
                        values[i] *= Math.pow(data[i][j], weights[j]);                    
                    }                
                }                
            }

            // Ascending order, so the smallest weighted product is listed first.
            int[] order = getOrder(values);
            System.out.println("\n\nSorted\n");
            System.out.println("#	&	Algorithm	&	Alg.Name	&	Multiobjective value\\\\");

            for(i = 0 ; i < values.length ; i++ ){
                System.out.println((i+1)+"	&	" +(order[i]+1)+"	&	"+algorithmNames.get(order[i])+"	&	"+values[order[i]]+"\\\\");
            }
        }
                
        /**
         * Divides each weight by their total in place so the weights sum to 1: 2, 2, 4 becomes
         * 0.25, 0.25, 0.5. A zero total turns zero weights into NaN and the others into
         * infinities.
         */
        private void normalizeWeights(double[] weight) {
            double sum = 0.0;
            
            for(double d : weight){
                sum += d;
            }
            
            for(int i = 0 ; i < weight.length ; i++){
                weight[i] /= sum;
            }
        }
}
