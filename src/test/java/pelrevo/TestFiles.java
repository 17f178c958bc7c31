package pelrevo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Files in the working directory (target/test-run under surefire) and the standard output of a run.
 */
class TestFiles {

    static void write(String name, String text) throws IOException {
        Files.writeString(Paths.get(name), text);
    }

    static String read(String name) throws IOException {
        return Files.readString(Paths.get(name));
    }

    static String read(Path file) throws IOException {
        return Files.readString(file);
    }

    interface Run {
        void run() throws Exception;
    }

    /** Runs the program and returns what it printed on standard output. */
    static String out(Run program) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            program.run();
        } finally {
            System.setOut(old);
        }
        return buffer.toString();
    }
}
