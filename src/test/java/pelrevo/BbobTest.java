/*
 * Runs two BBOB programs against a JUnit temporary folder by swapping their static DIRETORIO field
 * through reflection, and calls the non-public carregaDados directly. The first test lays out
 * functions 1 to 23 in dimensions 2 and 40 for GeraDadosPerformanceProfilesBBOB and checks its
 * per-algorithm file, algorithm list and problem list. The second checks how runs that miss the
 * target are counted. The third lays out 24 functions in dimension 40 for GeradorArquivoMatrizes
 * and checks its means and deviations files.
 */
package pelrevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pelrevo.TestFiles.out;
import static pelrevo.TestFiles.read;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * GeraDadosPerformanceProfilesBBOB and GeradorArquivoMatrizes, each pointed by reflection at a
 * temporary folder in place of its DIRETORIO.
 */
class BbobTest {

    /**
     * The count that carregaDados is expected to give a run that never reaches the target.
     */
    private static final double INFINITO = 4e7;

    @TempDir
    Path folder;

    /**
     * Parent folders are created first, so the nested alg_noiseless/data_fN paths can be written.
     */
    private static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** Runs the program's main with its DIRETORIO pointed at folder. */
    private void run(Class<?> program, String... args) throws Exception {
        Field field = program.getDeclaredField("DIRETORIO");
        field.setAccessible(true);
        // The old value is kept and restored in finally, so a main that throws still leaves the
        // field as it was for later tests.
        Object old = field.get(null);
        field.set(null, folder.toString());
        try {
            // The cast to Object passes args as the single String[] parameter instead of spreading
            // it as varargs; out swallows whatever main prints.
            out(() -> program.getMethod("main", String[].class).invoke(null, (Object) args));
        } finally {
            field.set(null, old);
        }
    }

    @Test
    void geraDadosWritesTheMeanOfTheSolvedRecords() throws Exception {
        // Every filler file holds one run ending at 1.0, which meets neither target, and the
        // expected a_1.dat lists only F1 rows.
        for (int f = 1; f <= 23; f++) {
            for (int d : new int[] {2, 40}) {
                write(folder.resolve("alg_noiseless/data_f" + f + "/bbobexp_f" + f + "_DIM" + d + ".dat"),
                        "% run 1\n10 0 1.0\n");
            }
        }
        // dimension 2 aims at 1e-3: both records reach it, at 20 and 40
        write(folder.resolve("alg_noiseless/data_f1/bbobexp_f1_DIM2.dat"),
                "% run 1\n10 0 1.0\n20 0 0.0001\n% run 2\n40 0 0.0005\n");
        // dimension 40 aims at 1e-1: the second record never does
        write(folder.resolve("alg_noiseless/data_f1/bbobexp_f1_DIM40.dat"), "% run 1\n5 0 0.05\n% run 2\n7 0 0.5\n");
        // A plain file next to the algorithm folder; no expected output mentions it.
        write(folder.resolve("notes.txt"), "a plain file is skipped\n");

        run(GeraDadosPerformanceProfilesBBOB.class);

        // The third column is the dimension. F1_DIM40 averages only its solved run, 5, and leaves
        // out the run that stalls at 0.5.
        assertEquals("F1_DIM2\t30.0\t2\nF1_DIM40\t5.0\t40\n", read(folder.resolve("a_1.dat")));
        assertEquals("a_1\n", read(folder.resolve("algorithms_bbob2010.dat")));
        List<String> problems = Files.readAllLines(folder.resolve("problems_bbob2010.dat"));
        // 46 = 23 functions times 2 dimensions, ordered by function and then by dimension.
        assertEquals(46, problems.size());
        assertEquals(List.of("F1_DIM2", "F1_DIM40", "F2_DIM2"), problems.subList(0, 3));
        assertEquals("F23_DIM40", problems.get(45));
    }

    @Test
    void carregaDadosCountsRecordsThatNeverReachTheTargetAsInfinito() throws Exception {
        File file = folder.resolve("runs.dat").toFile();
        // Run r2 first falls below 1e-3 at 20, so its later 30 is ignored; r1 ends at 1.0 and r3
        // at 5, so both become INFINITO.
        Files.writeString(file.toPath(), "% r1\n10 0 1.0\n% r2\n20 0 0.0001\n30 0 0.00001\n% r3\n40 0 5\n");
        Method carregaDados = GeraDadosPerformanceProfilesBBOB.class.getDeclaredMethod("carregaDados", File.class,
                double.class);
        carregaDados.setAccessible(true);
        // A one-element array, because the lambda cannot assign a local variable.
        Object[] loaded = new Object[1];
        out(() -> loaded[0] = carregaDados.invoke(null, file, 1e-3));
        assertEquals(List.of(INFINITO, 20.0, INFINITO), loaded[0]);
    }

    @Test
    void geradorArquivoMatrizesWritesMeansAndDeviations() throws Exception {
        for (int f = 1; f <= 24; f++) {
            // For f2 the first run ends at 1e-2, and the expected mean is inf. Every other
            // function reaches 1e-9 at 100 and 300.
            write(folder.resolve("alg_noiseless/data_f" + f + "/bbobexp_f" + f + "_DIM40.tdat"),
                    f == 2 ? "% r1\n100 1e-2\n% r2\n300 1e-9\n" : "% r1\n100 1e-9\n% r2\n200 1e-2\n300 1e-9\n");
        }

        // The three arguments are passed as main's String[]; the output files land in the
        // temporary folder.
        run(GeradorArquivoMatrizes.class, "-8", "means.txt", "sds.txt");

        // records 100 and 300: mean 200, sample deviation sqrt(2 * 100^2) = 141.42...
        StringBuilder means = new StringBuilder(), sds = new StringBuilder();
        for (int f = 1; f <= 24; f++) {
            // Each value is followed by a space, and all 24 share one line; f2 expects "inf" and a
            // deviation of "0".
            means.append(f == 2 ? "inf " : "200.0 ");
            sds.append(f == 2 ? "0 " : Math.sqrt(20000) + " ");
        }
        assertEquals(means + "\n", read(folder.resolve("means.txt")));
        assertEquals(sds + "\n", read(folder.resolve("sds.txt")));
    }
}
