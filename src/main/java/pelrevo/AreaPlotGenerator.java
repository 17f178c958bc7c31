package pelrevo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 *  Gera dados para a geração de gráficos de desempenho.
 * </p>
 *
 */
public class AreaPlotGenerator {

    private static final String SEPARATOR = "\t"; // separador para os dados
    private static final String BREAK_LINE = "\n"; // pula de linha
    private static final String PREFIX_OUT = "out_"; // prefixo para arquivo individual de cada heurística
    private static final String PREFIX_AREA = "area_"; // prefixo para arquivo de área de cada heurística
    private static final String PREFIX_PARETO = "pareto_"; // prefixo para arquivo de valores ótimos
    private static final String PREFIX_POINTS = "points_"; // prefixo para arquivo de valores ótimos
    private static final String PREFIX_PARETO2 = "pareto2_"; // prefixo para arquivo de valores ótimos
    private static final String PREFIX_POINTS2 = "points2_"; // prefixo para arquivo de valores ótimos
    private static final int TYPE_PROBLEM = 0; // gráfico por problema
    private static final int TYPE_ALGORITHM = 1; //gráfico por método
    /**
     * Entries equal to this exact value are skipped by getMaxTal and getMax, and the value closes
     * every step curve on the right.
     */
    private static final double MAX_VALUE = 15*Math.pow(10, 6); // valor máximo (inviável)
    private List<String> methods; // nomes dos métodos, na ordem das linhas de data

    /**
     *
     * @param args (inFile, outFile, maxTal)
     */
    public static void main(String[] args) {
        File inputFile = new File(args[0]);
        File gnuplotFile = new File(args[1]);
        double maxTau = Double.valueOf(args[2]);
        AreaPlotGenerator generator = new AreaPlotGenerator();
        try {
            double[][] data = generator.loadFile(inputFile);
            // Passing exactly -1 as the third argument makes tau come from the data instead of the
            // command line.
            if (maxTau == -1) {
                maxTau = generator.getMaxTal(data);
                System.out.println("Maximum tau value: "+maxTau);
            }
            double[] areas = generator.makeDataFile(data, gnuplotFile, maxTau);
            // makeDataFile has already divided the areas by their largest, so this is 1.0 whenever
            // some area is positive.
            double maxArea = generator.getMax(areas);
            int[] order = generator.getOrder(areas);
            generator.makeGnuplotFiles(gnuplotFile, maxTau, maxArea, order);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * <p>
     *  Verifica se existem os arquivos de dados listados em file e lê cada um como Main lê um
     *  algoritmo.
     * </p>
     * @param file arquivo com os nomes dos arquivos de dados
     * @return uma linha de valores por método, na ordem dos nomes dos métodos
     * @throws FileNotFoundException se não encontrou o arquivo
     * @throws IOException se ocorrer erro de entrada/saída
     * @throws Exception se o arquivo com dados não existe
     */
    public double[][] loadFile(File file) throws FileNotFoundException, IOException, Exception {
        double[][] data = null; // matriz com os dados
        BufferedReader reader = new BufferedReader(new FileReader(file));
        List<File> list = new ArrayList<File>(); // armazena métodos
        String lineText; // texto da linha lida
        //le o nome de um arquivo por linha
        while((lineText = reader.readLine()) != null) {
            // cria o objeto File com o nome lido concatenado com a extensao
            File currentFile = new File(lineText+".dat");
            // o arquivo deve existir
            if (currentFile.exists()) {
                list.add(currentFile);
            } else {
                reader.close();
                throw new Exception("Arquivo "+lineText+" nao existe.");
            }
        }
        reader.close();
        File[] result = new File[list.size()]; // vetor com o nome dos métodos
        // o nome do método é o do arquivo sem ".dat"; o TreeMap mantém nomes e linhas na mesma ordem
        Map<String, double[]> rows = new TreeMap<String, double[]>();
        for (File method: list.toArray(result)) {
            Map<String, Double> values = new Main().loadProblems(method);
            double[] row = new double[values.size()];
            int i = 0;
            for (double d: values.values()) {
                row[i++] = d;
            }
            rows.put(method.getName().replace(".dat", ""), row);
        }
        methods = new ArrayList<String>(rows.keySet());
        data = rows.values().toArray(new double[rows.size()][]);
        return data;
    }

    /**
     * <p>
     *  Gera os arquivos de dados por método e calcula a área de cada um.
     * </p>
     * @param data dados por problema
     * @param gnuplotFile arquivo de saída dos dados
     * @param maxTal maior tau
     * @return as áreas normalizadas pela maior área
     * @throws FileNotFoundException se não encontrou o arquivo
     * @throws IOException se ocorrer erro de entrada/saída
     * @throws Exception se o arquivo com dados não existe
     */
    public double[] makeDataFile(double[][] data, File gnuplotFile, double maxTal) throws FileNotFoundException, IOException, Exception {
        // cria um arquivo menor que represente um método de cada vez (do método 0 ao p-1)
        // ordenando
        int i = 0;
        List<String> keys = methods;
        Collections.sort(keys);
        for (String algorithm: keys) {
            // ponteiro de escrita para o arquivo individual do método atual
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(PREFIX_OUT+algorithm+"_"+gnuplotFile.getName()+".dat")));
            // ordena os problemas pelo tempo de execução
            Arrays.sort(data[i]);
            // inicializa o indice do próximo problema resolvido e o número de problemas;
            double count = 1, total = data[i].length;
            // adiciona primeiro ponto do gráfico: (0,0)
            writer.append("0");writer.append(SEPARATOR);writer.append("0");writer.append(BREAK_LINE);
            // para cada problema do conjunto ordenado (menor tempo até o maior)
            for (double d: data[i]) {
                // monta o arquivo individual da heurística atual
                writer.append(String.valueOf(d));writer.append(SEPARATOR);
                // Each value writes two points at the same x, one at the old fraction and one at
                // the new, so gnuplot draws a vertical step. For the row {2, 5} the file holds
                // (0,0), (2,0), (2,0.5), (5,0.5), (5,1), (MAX_VALUE,1).
                writer.append(String.valueOf((count-1)/total));writer.append(BREAK_LINE);
                writer.append(String.valueOf(d));writer.append(SEPARATOR);
                writer.append(String.valueOf(count/total));writer.append(BREAK_LINE);
                count++;
            }
            // completa a figura
            writer.append(String.valueOf(MAX_VALUE));writer.append(SEPARATOR);
            // After the loop count is total+1, so this is 1.0 for a full row. It carries the last
            // level flat out to MAX_VALUE.
            writer.append(String.valueOf((count-1)/total));writer.append(BREAK_LINE);
            // fecha o arquivo da heurística atual
            writer.flush();writer.close();
            i++;
        }
        // calcula a área meio idiota (para analisarmos no editor de planilhas)
        double[] areas = new double[data.length];
        i = 0;
        boolean complete = true;
        List<String> keyNames = methods;
        Collections.sort(keyNames);
        for (String algorithm: keyNames) {
            // The area is the sum of width times the number of problems solved so far, not divided
            // by the row length. It starts at data[i][0], not at 0. For {1,3,6} with maxTal 10 it
            // is 2 + 6 + 12 = 20; with maxTal 4 it is 2 + 2 = 4 and the row is marked incomplete.
            double area = 0, count = 1;
            // This is reset for every method because the previous one may have left it false.
            complete = true;
            // j is declared outside the loop because its final value is read below. After a full
            // pass j equals the row length, so j-1 is the last element. A one-element row skips
            // the loop, and an empty row throws on data[i][0].
            int j = 1;
            for (j = 1; j < data[i].length; j++) {
                if (data[i][j] > maxTal) {
                    area += (maxTal - data[i][j - 1]) * count;
                    complete = false;
                    break;
                }
                area += (data[i][j] - data[i][j - 1]) * count;
                count++;
            }
            if (complete) {
                area += (maxTal - data[i][j - 1]) * count; // completando gráfico
            }
            areas[i] = area;
            i++;
        }
        // Arquivo de saída com os valores de desempenho
        BufferedWriter writer = new BufferedWriter(new FileWriter(new File(PREFIX_OUT+gnuplotFile.getName()+".dat")));
        // outro com valor da área
        StringBuilder sb = new StringBuilder();
        double maxArea = getMax(areas);
        i = 0;
        // para cada método
        for (String algorithm : keyNames) {
            // The areas are normalized in place, so the largest becomes 1.0, and the caller's
            // array and the returned array both hold normalized values.
            areas[i] /= maxArea;
            double area = areas[i];
            sb.append(algorithm);
            sb.append(SEPARATOR);sb.append(area);
            // monta o arquivo com os valores de desempenho
            sb.append(BREAK_LINE);
            // para o gnuplot
            writer.append(String.valueOf(area));
            writer.append(SEPARATOR);
            i++;
        }
        writer.flush();writer.close(); //fecha e descarrega buffer
        // grava arquivo com valores de desempenho (com labels)
        writer = new BufferedWriter(new FileWriter(new File(PREFIX_AREA+gnuplotFile.getName()+".dat")));
        writer.append(sb.toString());
        writer.flush();writer.close(); //fecha e descarrega buffer
        return areas;
    }

    /**
     * <p>
     *  Cria arquivos para o gnuplot.
     * </p>
     * @param gnuplotFile arquivo de saída (gráfico)
     * @param maxTal maior tau
     * @param maxArea maior área
     * @param order ordem
     * @throws FileNotFoundException se não encontrou o arquivo
     * @throws IOException se ocorrer erro de entrada/saída
     * @throws Exception se o arquivo com dados não existe
     */
    public void makeGnuplotFiles(File gnuplotFile, double maxTal, double maxArea, int[] order) throws FileNotFoundException,
            IOException, Exception {
        // devemos criar o arquivo para o gnuplot
        BufferedWriter writer = new BufferedWriter(new FileWriter(gnuplotFile));
        // arquivo para geração do grafico de desempenho principal
        writer.append("set style data lines");writer.append(BREAK_LINE);//linhas
        writer.append("set ylabel 'Success Performance'");writer.append(BREAK_LINE);
        writer.append("set xlabel 'log({/Symbol t})'");writer.append(BREAK_LINE);
        // tipo do arquivo de saida (eps) em cores, com fonte grande
        writer.append("set term postscript eps enhanced color font \"Helvetica,28\"");writer.append(BREAK_LINE);
        writer.append("set output '");writer.append(gnuplotFile.getName());writer.append(".eps'");writer.append(BREAK_LINE);
        writer.append("set key right bottom");writer.append(BREAK_LINE);
        writer.append("set logscale x");writer.append(BREAK_LINE);
        // The range starts at 1 because the x axis is logarithmic. The right end is padded by 0.5%
        // so the final step is not drawn on the border.
        writer.append("set xrange [1:");writer.append(String.valueOf(maxTal*1.005));writer.append("]");writer.append(BREAK_LINE);
        writer.append("set yrange [0:1.01]");writer.append(BREAK_LINE);
        // coloca dados do gráfico para cada método
        writer.append("plot ");
        int i = 0;
        List<String> keyNames = methods;
        Collections.sort(keyNames);
        for (String algorithm: keyNames) {
            writer.append("'");
            writer.append(PREFIX_OUT+algorithm+"_"+gnuplotFile.getName()+".dat");
            writer.append("' u ($1):($2) ");
            writer.append(" title '");writer.append(algorithm);writer.append("' lw 10 lt ");
            // The line type is the method's position in the sorted names. The bar plot below uses
            // order[i] for the same method, so colours match across both figures.
            writer.append(String.valueOf(i));
            // Entries are separated by commas, and only the last one ends the line.
            if (i==(keyNames.size()-1)) writer.append(BREAK_LINE); else writer.append(" , ");
            i++;
        }
        // arquivo para geração do gráfico de área
        writer.append("set output 'bar_");writer.append(gnuplotFile.getName());writer.append(".eps'");writer.append(BREAK_LINE);
        writer.append("unset key");writer.append(BREAK_LINE);
        writer.append("set ylabel 'Area'");writer.append(BREAK_LINE);
        writer.append("set xlabel 'Algorithm'");writer.append(BREAK_LINE);
        // Autoscale and the log scale carry over from the first plot in the same script and must
        // be cleared before the bar chart.
        writer.append("set autoscale");writer.append(BREAK_LINE);
        writer.append("unset logscale x");writer.append(BREAK_LINE);
        writer.append("set boxwidth 0.8");writer.append(BREAK_LINE);
        writer.append("set style fill solid border -1");writer.append(BREAK_LINE);
        // Bars stand at x = 2, 4, ..., 2n, so [1 : 2n+1] leaves one unit on each side. For three
        // methods the bars are at 2, 4 and 6 and the range is [1:7].
        writer.append("set xrange [1:");writer.append(String.valueOf((keyNames.size()*2+1)));writer.append("]");writer.append(BREAK_LINE);
        writer.append("set yrange [0.5:");writer.append(String.valueOf(maxArea*1.005));writer.append("]");writer.append(BREAK_LINE);
        writer.append("set xtics (");
        List<String> keys = methods;
        Collections.sort(keys);
        for (i = 0; i < keys.size(); i++) {
            // Tic labels follow order, so bars run from smallest to largest area.
            writer.append("'");writer.append(keys.get(order[i]));writer.append("' "); writer.append(String.valueOf((i+1)*2));
            if (i==(keys.size()-1)) {writer.append(")");writer.append(BREAK_LINE);} else writer.append(", ");
        }
        writer.append("plot ");
        for (i = 0; i < keys.size(); i++) {
            writer.append("'");writer.append(PREFIX_OUT+gnuplotFile.getName());writer.append(".dat' ");
            writer.append("usi (");writer.append(String.valueOf((i+1)*2));writer.append("):");
            // gnuplot columns are 1-based, so method order[i] sits in column order[i]+1 of the
            // single-row out_ file.
            writer.append(String.valueOf(order[i]+1));
            writer.append(" title '");writer.append(keys.get(order[i]));writer.append("' w boxes lt ");writer.append(String.valueOf(order[i]));
            if (i==(keys.size()-1)) {writer.append(BREAK_LINE);} else writer.append(", ");
        }
        writer.flush();
        writer.close();
    }

    /**
     * <p>
     *  Encontra maior v em data.
     * </p>
     * @param data dados
     * @return o maior v em data
     */
    public double getMaxTal(double[][] data) {
        double maxTal = 0;
        for (double[] ds : data) {
            for (double d : ds) {
                // Unsolved entries equal to MAX_VALUE are skipped so they don't stretch the axis.
                // Starting from 0, an empty or all-negative input yields 0.
                if ((d > maxTal)&&(d!=MAX_VALUE)) {
                    maxTal = d;
                }
            }
        }
        return maxTal;
    }

    /**
     * <p>
     *  Encontra maior valor em data.
     * </p>
     * @param data dados
     * @return o maior valor em data
     */
    public double getMax(double[] data) {
        double max = 0;
        for (double d : data) {
            if ((d > max)&&(d!=MAX_VALUE)) {
                max = d;
            }
        }
        return max;
    }

    /**
     * <p>
     *  Encontra menor valor em data.
     * </p>
     * @param data dados
     * @return o menor valor em data
     */
    public double getMin(double[] data) {
        // An empty input returns MAX_VALUE.
        double min = MAX_VALUE;
        for (double d : data) {
            if (d < min){
                min = d;
            }
        }
        return min;
    }

    /**
     * <p>
     *  Devolve ordem dos elementos com relação ao valor de cada elemento.
     * </p>
     * @param data dados
     * @return os índices dos elementos na ordem crescente
     */
    public int[] getOrder(double[] data) {
        int[] order = new int[data.length];
        // inicializa o vetor order no formato de identidade
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        // This is a quadratic swap sort over indices only; data itself is not changed. Equal
        // values are never swapped.
        for (int i = 0; i < order.length; i++) {
            for (int j = i; j < order.length; j++) {
                // se o elemento da esquerda é maior que o da direita
                if (data[order[i]] > data[order[j]]) {
                    // troca os indices 
                    int aux = order[i];
                    order[i] = order[j];
                    order[j] = aux;
                }
            }
        }
        return order;
    }

}
