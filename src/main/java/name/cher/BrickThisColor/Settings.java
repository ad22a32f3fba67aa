/*
 * Keeps the single high score between sessions as one decimal line in Games/.tcc, written and read
 * through FileIO. All I/O and parse errors are swallowed, so a failed save or load never stops the
 * game.
 */
package name.cher.BrickThisColor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import name.cher.framework.FileIO;

public class Settings {
    public static int tcHiScore = 0;

    /**
     * A score of 1250 is written as "1250\n"; the finally block closes the stream even when
     * writing fails.
     */
    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
            File dir = new File(Language.PathFile);
            dir.mkdirs();
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile("Games/.tcc")));
            out.write(Integer.toString(tcHiScore));
            out.write("\n");
        } catch (IOException e) {
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }

    public static void load(FileIO files) {
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile("Games/.tcc")));
            // An empty file makes readLine return null, and parseInt then throws
            // NumberFormatException. Like a missing file, that leaves tcHiScore at its current
            // value, which is 0 on first run.
            tcHiScore = Integer.parseInt(in.readLine());
        } catch (IOException e) {

        } catch (NumberFormatException e) {

        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }

    }

}
