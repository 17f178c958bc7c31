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
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Gera dados de acordo com o modelo de Ert para BBOB.
 */
public class GeraDadosPerformanceProfilesBBOB {

    // Diretório de entrada dos dados
    private static String DIRETORIO = "/home/usuario/publications/mic2011/resource/bbob2010";
    // sufixo a ser removido para deixar o nome do diretório somente com o algoritmo
    private static String SUFIXO_DIRETORIO_REMOVER = "_noiseless";
    // Arquivo de dados brutos (NN: número do problema, DD: dimensão)
    private static String ARQUIVO_DADOS_BRUTOS = "data_fNN/bbobexp_fNN_DIMDD.dat";
    // Flag para o caminho do arquivo de dados brutos (troca pelo número do problema)
    private static String ARQUIVO_DADOS_BRUTOS_FLAG = "NN";
    // Flag para o caminho do arquivo de dados brutos (troca pela dimensão)
    private static String ARQUIVO_DADOS_BRUTOS_FLAG_DIMENSAO = "DD";
    // Prefixo do subdiretório dos dados brutos
    private static String SUBDIRETORIO_PREFIX = "data_f";
    /**
     * dimensoes and limites are paired by index. Dimension 2 uses the 10^-3 target and dimension
     * 40 uses 10^-1, so both arrays must keep the same length.
     */
    private static int[] dimensoes = {2, 40};
    // Valor usado para representar infinito (problema não resolvido)
    private static double INFINITO = 4*Math.pow(10, 7);
    private static int nFuncoes = 23;
    private static double[] limites = {Math.pow(10, -3), Math.pow(10, -1)};

    /**
     * <p>
     *  Gera dados para area plot (performance profiles) a partir dos
     *  dados brutos para BBOB.
     * </p>
     * @param args não utilizado
     */
    public static void main(String[] args) {
        try {
            // Prepara acesso ao diretório com os dados das soluções
            File rootFolder = new File(DIRETORIO);
            // Lista nomes de diretórios ou arquivos
            String[] fileNames = rootFolder.list();
            // Ordena lista de diretórios
            Arrays.sort(fileNames);
            // Both counters advance only for directories. Plain files in DIRETORIO, including the
            // .dat outputs of an earlier run, are skipped.
            int contador_algoritmos = 1,
                contador_diretorios = 1;

            StringBuilder sbAlgorithms = new StringBuilder();
            // Processa diretórios (1 diretório por algoritmo)            
            for (String fileName: fileNames) {
                String rootAlgoritmo = DIRETORIO+"/"+fileName;
                File file = new File(rootAlgoritmo);
                // Verifica se é um diretório
                if (file.isDirectory()) {
                    String algorithmName = fileName.replace(SUFIXO_DIRETORIO_REMOVER, "");
                    System.out.println(algorithmName+" eh o "+contador_diretorios+"-esimo algoritmo.");

                    BufferedWriter wM;
                    // From 10 on, the number is wrapped in braces. 9 gives a_9 and 12 gives
                    // a_{12}, and the same name is used in the algorithms list and as the file
                    // name.
                    if (contador_algoritmos < 10) {
                        sbAlgorithms.append("a_");
                        sbAlgorithms.append(contador_algoritmos);
                        sbAlgorithms.append("\n");
                        wM = new BufferedWriter(new FileWriter(new File(DIRETORIO+"/a_"+contador_algoritmos+".dat")));
                    } else {
                        sbAlgorithms.append("a_{");
                        sbAlgorithms.append(contador_algoritmos);
                        sbAlgorithms.append("}\n");
                        wM = new BufferedWriter(new FileWriter(new File(DIRETORIO+"/a_{"+contador_algoritmos+"}.dat")));
                    }
                    contador_algoritmos++;


                    StringBuilder sbM = new StringBuilder();

                    // para cada problema
                    for (int idFuncao = 1; idFuncao <= nFuncoes; idFuncao++) {
                        // Para cada dimensão
                        for (int idDimensao = 0; idDimensao < dimensoes.length; idDimensao++) {
                            // Abre arquivo de entrada para leitura
                            File rawData = new File(rootAlgoritmo+"/"+ARQUIVO_DADOS_BRUTOS.replaceAll(ARQUIVO_DADOS_BRUTOS_FLAG, String.valueOf(idFuncao)).replaceAll(ARQUIVO_DADOS_BRUTOS_FLAG_DIMENSAO, String.valueOf(dimensoes[idDimensao])));
                            // Carrega dados do arquivo bruto para memória
                            List<Double> data = carregaDados(rawData, limites[idDimensao]);

                            // Only solved runs enter the mean, and a zero sum means no run reached
                            // the target. For {100, INFINITO, 300} the result is 200.
                            double media = ert(data);

                            // Unsolved problem-dimension pairs are left out, so per-algorithm
                            // files can have fewer lines than problems_bbob2010.dat, which lists
                            // every pair.
                            if (media == INFINITO) {
                                // problemas não resolvidos não são gravados
                            } else {
                                sbM.append("F");
                                sbM.append(idFuncao);
                                sbM.append("_DIM");
                                sbM.append(dimensoes[idDimensao]);
                                sbM.append("\t");
                                sbM.append(media);
                                sbM.append("\t");
                                sbM.append(dimensoes[idDimensao]);
                                sbM.append("\n");

                            }

                        }

                    }

                    wM.append(sbM);
                    wM.flush();
                    wM.close();
                    contador_diretorios++;
                }
            }

            //gera algoritmos
            BufferedWriter wAlgorithms = new BufferedWriter(new FileWriter(new File(DIRETORIO+"/algorithms_bbob2010.dat")));
            wAlgorithms.append(sbAlgorithms.toString());
            wAlgorithms.flush();
            wAlgorithms.close();
            
            //gera problemas
            StringBuilder sbProblems = new StringBuilder();
            for (int idFuncao = 1; idFuncao <= nFuncoes; idFuncao++) {
                for (int idDimensao = 0; idDimensao < dimensoes.length; idDimensao++) {
                    sbProblems.append("F");
                    sbProblems.append(idFuncao);
                    sbProblems.append("_DIM");
                    sbProblems.append(dimensoes[idDimensao]);
                    sbProblems.append("\n");
                }
            }

            BufferedWriter wProblems = new BufferedWriter(new FileWriter(new File(DIRETORIO+"/problems_bbob2010.dat")));
            wProblems.append(sbProblems.toString());
            wProblems.flush();
            wProblems.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    
    private static List<Double> carregaDados(File file, double limite) throws FileNotFoundException, IOException, Exception {
        // carrega, para cada registro, o número de avaliações até atingir o limite
        BufferedReader reader = new BufferedReader(new FileReader(file));
        List<Double> list = new ArrayList<Double>();
        String lineText; // texto da linha lida
        int objFE = 0;
        double value = 0;
        int nData = 0;
        // Starting true keeps the first '%' line from adding INFINITO for a record that never
        // existed.
        boolean gravou = true;
        String textoD = ""; //guarda texto com o valor double
        while((lineText = reader.readLine()) != null) {
            // linhas começando com '%' iniciam um novo registro
            if (lineText.charAt(0) == '%') {
                nData++; // todo comentário começa nova "solução"
                if (gravou) {// se a solução anterior já foi gravada, apenas começa a nova
                    gravou = false;
                } else {// solução não atingiu o valor limite -> então guarda INFINITO
                    list.add(INFINITO);
                }
                continue;
            }
            StringTokenizer st = new StringTokenizer(lineText, " ");
            // The first token is parsed outside the try, so a bad evaluation count aborts the
            // whole run. A bad third token only skips the line.
            objFE = Integer.parseInt(st.nextToken());
            try {
                st.nextToken();
                // The target is checked against the third token, and the second token is ignored.
                textoD = st.nextToken();
                value = Double.parseDouble(textoD);
                // só grava se ainda não gravou
                if ((value <= limite)&&(!gravou)){
                    // guarda o número de avaliações
                    list.add((double)objFE);
                    gravou = true;
                }
            } catch (Exception err) {
                 System.err.println("Problemas com texto na linha:\n"+lineText+"\nLinha ignorada.");
            }
        }
        reader.close();
        if (gravou == false) {// se última solução não atingiu o valor limite -> então INFINITO
            list.add(INFINITO);
        }
        // Five or fifteen records are expected. Any other count only prints a warning.
        if ((nData!=5)&&(nData!=15)) {
            System.err.println("Cuidado: Arquivo '"+file.getName()+"' possui "+nData+" registros.");
        }
        if (nData != list.size()) {
            System.err.println("Cuidado: Arquivo '"+file.getName()+"' possui "+nData+" nData e lista com "+list.size()+" elementos.");
        }
        System.out.println("Arquivo '"+file.getName()+"' possui "+nData+" nData e lista com "+list.size()+" elementos.");
        return list;
    }

    private static double media(List<Double> data) {
        double media = 0;
        for (double d: data) {
            if (d == INFINITO) {
                media = INFINITO;
                break;
            } else {
                media += d;
            }
        }
        return (media == INFINITO)? INFINITO: (media/data.size());
    }

    private static double ert(List<Double> data) {
        double media = 0;
        double n = 0;
        for (double d: data) {
            if (d != INFINITO) {
                media += d;
                n++;
            }
        }
        return (media == 0)? INFINITO: (media/n);
    }

    private static double mediana(List<Double> data) {
        // cria nova lista de acordo com o data e ordena
        List<Double> ordenada = new ArrayList<Double>(data);
        Comparator c = new DoubleSort();
        Collections.sort(ordenada, c);
        int i;
        // apenas mediana para quantidade ímpar
        if ((ordenada.size() % 2) == 0) { // se é par
            System.err.println("Mediana p/ quantidade par nao implementada.");
            return INFINITO;
        } else {
            i = (ordenada.size()-1)/2;
            return ordenada.get(i);
        }
    }

    private static double desvioPadrao(List<Double> data, double media) {
        double st = 0;
        for (double d: data) {
            double dif = (d - media);
            st += (dif * dif);
        }
        return Math.sqrt(st/(data.size()-1));
    }

    static class DoubleSort implements Comparator<Double> {

        public int compare(Double t, Double t1) {
            return Double.compare(t, t1);
        }
    }

}
