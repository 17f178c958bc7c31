/*
 * Stand-in for the Parvis parallel-coordinates viewer, which no registry serves. It is not the
 * viewer: it draws nothing. Given a file, it reads it as the .stf files that the generators write
 * and prints the file's name, its column names and its number of records.
 */
package org.mediavirus.parvis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ParvisMain {

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("Parvis stand-in: no file was given.");
            return;
        }
        File file = new File(args[0]);
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // first line: the column count, then one "name Type" line a column
            int nColumns = Integer.parseInt(reader.readLine().trim());
            List<String> columns = new ArrayList<String>();
            for (int i = 0; i < nColumns; i++) {
                columns.add(reader.readLine().trim().split("\\s+")[0]);
            }
            // then one whitespace-separated row a record
            int nRecords = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().equals("")) {
                    nRecords++;
                }
            }
            System.out.println("File: " + file.getName());
            System.out.println("Columns: " + String.join(", ", columns));
            System.out.println("Records: " + nRecords);
        } catch (IOException ex) {
            System.err.println("Parvis stand-in: cannot read " + file + ": " + ex.getMessage());
        }
    }
}
