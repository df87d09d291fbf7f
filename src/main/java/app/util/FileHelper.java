/*
 * Static file helpers over local storage and app assets: existence checks, whole-file reads into
 * strings, file creation, recursive removal and a storage-gated write. Failures do not propagate;
 * I/O exceptions are printed and callers see "" or false instead. readAssetText relies on
 * assetExists, while readFileText and deletePath rely on fileExists, so empty paths short-circuit.
 * The class extends Singleton, yet every shown member is static.
 */
package app.util;

import static app.crypto.text.StringDecryptKt.decryptString;
import static com.text.codec.StringDecoder.decodeString;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.sdk.core.util.singleton.Singleton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileHelper extends Singleton {

    /**
     * Decoded once when the class is initialized.
     */
    private static final String sDecodedText = decryptString(new byte[]{}, 30 + 157);

    /**
     * 1 << 10 = 1024 bytes.
     */
    private static final int BUFFER_SIZE = 1 << 10;

    /**
     * Returns true only when the path is a file and its delete succeeds. For a directory it
     * recurses into each child and then returns false; the directory entry itself is not removed
     * here.
     */
    public static boolean deletePath(String path) {
        if (FileHelper.fileExists(path)) {
            File file = new File(path);
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File tempFile : files) {
                        deletePath(tempFile.getPath());
                    }
                }
            }
        }
        return false;
    }

    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean hasFiles(String path) {
        File fsConfigDir = new File(path);
        if (fsConfigDir.exists()) {
            File[] files = fsConfigDir.listFiles();
            // listFiles returns null for a non-directory, so an existing plain file yields false.
            return files != null && files.length > 0;
        }
        return false;
    }

    public static boolean assetExists(String path, Context context) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        AssetManager mgr = context.getAssets();
        try {
            String folder = "";
            String fileName;

            // The path is split at the last occurrence of a decoded separator. Because the index
            // must be above 0, a separator at position 0, or none at all, leaves folder as the
            // asset root and the whole path as the name.
            if (path.lastIndexOf(decodeString(new byte[]{}, 18 + 216)) > 0) {
                folder = path.substring(0, path.lastIndexOf(decryptString(new byte[]{}, 137)));
                fileName = path.substring(path.lastIndexOf(decryptString(new byte[]{}, 101)) + 1, path.length());
            } else {
                fileName = path;
            }
            // AssetManager.list gives the entry names in that folder, and the name must match
            // exactly. An IOException is printed and reported as false.
            String[] files = mgr.list(folder);
            if (files != null) {
                for (String foundFile : files) {
                    if (foundFile.equals(fileName)) {
                        return true;
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns "" when the path is empty or missing, or when opening the file fails and buffer
     * stays null.
     */
    public static String readFileText(String filePath) {
        String resultTxt = "";
        if (FileHelper.fileExists(filePath)) {
            byte[] buffer = null;
            InputStream fIn = null;
            try {
                File file = new File(filePath);

                fIn = new FileInputStream(file);
                int size = fIn.available();

                buffer = new byte[size];

                fIn.read(buffer);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (fIn != null) {
                        fIn.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (buffer != null) {
                // StandardCharsets exists only from API 19 (KITKAT); older devices look the
                // charset up by a decoded name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    resultTxt = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    resultTxt = new String(buffer, Charset.forName(decodeString(new byte[]{}, 70)));
                }
            }
        }
        return resultTxt;
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * Lines are read while the reader reports ready and are appended without separators, so lines
     * "a" and "b" give "ab". A null context, a missing resource or an IOException gives "".
     */
    public static String readResourceText(String resourcePath, Context context) {
        if (context == null) return "";
        ClassLoader cl = context.getClass().getClassLoader();
        InputStream fIn = cl.getResourceAsStream(resourcePath);
        if (fIn == null) return "";
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(fIn));
        try {
            while (reader.ready()) {
                sb.append(reader.readLine());
            }
            reader.close();
        } catch (IOException ignored) {
            return "";
        }
        return sb.toString();
    }

    /**
     * Returns false when the path already exists; otherwise returns the createNewFile result, or
     * false if it throws.
     */
    public static boolean createFile(String filePath) {
        if (fileExists(filePath)) {
            return false;
        }
        File file = new File(filePath);
        boolean result = false;
        try {
            result = file.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Opens the asset only after assetExists confirms it, and an IOException during the read
     * returns "". Decoding follows the same rule as readFileText.
     */
    public static String readAssetText(String assetPath, Context context) {
        String resultText = "";
        if (assetExists(assetPath, context)) {
            AssetManager mgr = context.getAssets();
            byte[] buffer = null;
            InputStream fIn = null;
            try {
                fIn = mgr.open(assetPath);
                int size = fIn.available();
                buffer = new byte[size];
                fIn.read(buffer);
                fIn.close();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }

            if (buffer != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    resultText = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    resultText = new String(buffer, Charset.forName(decodeString(new byte[]{}, 171)));
                }
            }
        }
        return resultText;
    }

    public static String getExternalFilesDirPath(Context context) {
        File file = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, which maps to "".
        return file != null ? file.getAbsolutePath() : "";
    }

    public static boolean isExistingDirectory(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() && dir.isDirectory();
    }

    /**
     * Writes only when the external storage state equals a decoded value. The file at fileName is
     * truncated and replaced, content is encoded with a charset named by a decoded string, and any
     * exception is printed rather than thrown.
     */
    public static void writeFile(String fileName, String content) {
        try {
            if (Environment.getExternalStorageState().equals(decodeString(new byte[]{}, 248))) {
                File file = new File(fileName);

                FileOutputStream outputStream = new FileOutputStream(file, false);
                outputStream.write(content.getBytes(decryptString(new byte[]{}, 65)));
                outputStream.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
