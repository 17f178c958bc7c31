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
import java.util.List;
import java.util.StringTokenizer;

/**
 * Gera matrizes de médias e desvios padrões para BBOB.
 */
public class GeradorArquivoMatrizes {

    // Diretório de entrada dos dados
    private static String DIRETORIO = "/media/USUARIO/publications/ecj2010/BBOB2010";
    // sufixo a ser removido para deixar o nome do diretório somente com o algoritmo
    private static String SUFIXO_DIRETORIO_REMOVER = "_noiseless";
    // Dados brutos a serem lidos
    private static String ARQUIVO_DADOS_BRUTOS = "data_fNN/bbobexp_fNN_DIM40.tdat";
    // Flag para o caminho do arquivo de dados brutos (troca pelo número do problema)
    private static String ARQUIVO_DADOS_BRUTOS_FLAG = "NN";
    // Prefixo do subdiretório dos dados brutos
    private static String SUBDIRETORIO_PREFIX = "data_f";
    // Valor usado para representar infinito (problema não resolvido)
    private static double INFINITO = 4*Math.pow(10, 7);
    /**
     * <p>
     *  Gera matrizes de médias e desvios padrões a partir dos
     *  dados brutos para BBOB.
     * </p>
     * @param args expoente do limite para considerar um valor como solução,
     *        arquivo de médias e arquivo de desvios padrões
     */
    public static void main(String[] args) {
        try {
            // args[0] is an exponent, so "-8" gives a target of 10^-8.
            double limite = Math.pow(10, Double.parseDouble(args[0]));
            String fileM = args[1];
            String fileS = args[2];
            // Prepara acesso ao diretório com os dados das soluções
            File rootFolder = new File(DIRETORIO);
            // Lista nomes de diretórios ou arquivos
            String[] fileNames = rootFolder.list();
            // Ordena lista de diretórios
            Arrays.sort(fileNames);
            int contador_algoritmos = 1;
            
            BufferedWriter wM = new BufferedWriter(new FileWriter(new File(DIRETORIO+"/"+fileM)));
            BufferedWriter wS = new BufferedWriter(new FileWriter(new File(DIRETORIO+"/"+fileS)));
          // Processa diretórios (1 diretório por algoritmo)
            for (String fileName: fileNames) {
                String rootAlgoritmo = DIRETORIO+"/"+fileName;
                File file = new File(rootAlgoritmo);
                // Verifica se é um diretório
                if (file.isDirectory()) {
                    String algorithmName = fileName.replace(SUFIXO_DIRETORIO_REMOVER, "");
                    System.out.println(algorithmName+" eh o "+contador_algoritmos+"-esimo algoritmo.");

                    StringBuilder sbM = new StringBuilder();
                    StringBuilder sbS = new StringBuilder();
                    // para cada problema
                    for (int idFuncao = 1; idFuncao <= 24; idFuncao++) {
                        // Abre arquivo de entrada para leitura
                        File rawData = new File(rootAlgoritmo+"/"+ARQUIVO_DADOS_BRUTOS.replaceAll(ARQUIVO_DADOS_BRUTOS_FLAG, String.valueOf(idFuncao)));
                        // Carrega dados do arquivo bruto para memória
                        List<Double> data = carregaDados(rawData, limite);
                        // A single unsolved run makes the mean INFINITO. It is written as "inf"
                        // with deviation 0 so both matrices keep the same column count.
                        double media = media(data);
                        if (media == INFINITO) {
                            sbM.append("inf ");
                            sbS.append("0 ");
                        } else {
                            // The sample deviation divides by n-1. For {100, 200, 300} the mean is
                            // 200 and the deviation is 100. A single run gives 0/0.
                            double sd = desvioPadrao(data, media);
                            sbM.append(media);
                            sbS.append(sd);
                            sbM.append(" ");
                            sbS.append(" ");
                        }
                    }
                    sbM.append("\n");
                    sbS.append("\n");
                    wM.append(sbM);
                    wS.append(sbS);
                    contador_algoritmos++;
                }
            }
            // Both files stay open across all directories and are written out only at the end.
            wM.flush();
            wM.close();
            wS.flush();
            wS.close();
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
            objFE = Integer.parseInt(st.nextToken());
            // Here the value is the second token, and any malformed or empty line ends the whole
            // run through main's catch.
            value = Double.parseDouble(st.nextToken());
            // só grava se ainda não gravou
            if ((value <= limite)&&(!gravou)){
                // guarda o número de avaliações
                list.add((double)objFE);
                gravou = true;
            }
        }
        reader.close();
        if (gravou == false) {// se última solução não atingiu o valor limite -> então INFINITO
            list.add(INFINITO);
        }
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

    private static double desvioPadrao(List<Double> data, double media) {
        double st = 0;
        for (double d: data) {
            double dif = (d - media);
            st += (dif * dif);
        }
        return Math.sqrt(st/(data.size()-1));
    }

}
