/*
 * Gives the game three stores: packaged assets to read, files read and written by a path relative
 * to the external storage root, such as Games/.tcc, and the app's default shared preferences.
 */
package name.cher.framework.implementation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import name.cher.framework.FileIO;

/**
 * Assets from the app; files relative to the external storage folder.
 */
public class AndroidFileIO implements FileIO {
    private final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    public InputStream readAsset(String file) throws IOException {
        return context.getAssets().open(file);
    }

    public InputStream readFile(String file) throws IOException {
        return new FileInputStream(new File(Environment.getExternalStorageDirectory(), file));
    }

    public OutputStream writeFile(String file) throws IOException {
        // Opening truncates an existing file; FileOutputStream does not create missing parent
        // folders and throws FileNotFoundException when the folder is absent.
        return new FileOutputStream(new File(Environment.getExternalStorageDirectory(), file));
    }

    public SharedPreferences getSharedPref() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
