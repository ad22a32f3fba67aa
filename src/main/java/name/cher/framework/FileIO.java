/*
 * Storage access for the game: read-only bundled assets, files read and written by relative name,
 * and Android shared preferences. Settings reads and writes its score file through readFile and
 * writeFile.
 */
package name.cher.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String file) throws IOException;

    public InputStream readFile(String file) throws IOException;

    public OutputStream writeFile(String file) throws IOException;

    public SharedPreferences getSharedPref();
}
