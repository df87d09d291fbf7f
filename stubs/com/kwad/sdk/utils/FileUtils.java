// Stand-in for the Kuaishou ad SDK's FileUtils (not served by any registry): file checks, copies and deletes.
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExist(File file) {
        return isFileExists(file);
    }

    public static boolean isPathExist(String path) {
        return isFileExists(path);
    }

    /** A file that exists and holds bytes. */
    public static boolean isFileValid(String path) {
        return path != null && new File(path).isFile() && new File(path).length() > 0;
    }

    public static void delete(String path) {
        if (path != null) delete(new File(path));
    }

    public static void delete(File file) {
        deleteFile(file);
    }

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File c : children) deleteFile(c);
        file.delete();
    }

    public static void forceMkdir(File dir) throws IOException {
        if (dir.exists() && !dir.isDirectory()) throw new IOException(dir.getPath());
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) throw new IOException(dir.getPath());
    }

    public static void ensureDirectory(File dir) throws IOException {
        forceMkdir(dir);
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        }
    }

    public static void copyAsset(Context context, String assetPath, File to) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            copy(in, to);
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    /** A buffered stream of the file, or null when it can't be opened. */
    public static java.io.BufferedInputStream openBufferedStream(String path) {
        try {
            return new java.io.BufferedInputStream(new FileInputStream(path));
        } catch (Exception e) {
            return null;
        }
    }

    /** A folder of this name under the app's files dir (made when missing). */
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
