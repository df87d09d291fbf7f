/*
 * Manages the SDK's private storage: a base directory and a separate plugin directory, both from
 * Context.getDir, plus path getters for subdirectories of the base directory and helpers to read,
 * write and move files. updateIfVersionChanged compares a version text stored in the base
 * directory with SDKStatus.getSDKVersion(). On a mismatch it stores the new version and calls
 * cleanupLegacyDirs, which empties the plugin directory and a config subdirectory unless a marker
 * file exists. moveFile tries a rename first and falls back to copying through writeStreamToFile,
 * optionally making the result read-only.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.crypto.text.StringDecryptKt;

public class PluginFileUtil {
    // Directory names carry a per-process suffix so that processes do not share them
    public static String baseDirName = ProcessNameUtil
            .appendProcessSuffix(StringDecoder.decodeString(new byte[]{}, 70));
    /**
     * pluginDirName gives a sibling of the base directory, not a child of it. Both names are fixed
     * once, at class initialization, so they carry a suffix only if ProcessNameUtil.processName
     * was already cached by then.
     */
    public static String pluginDirName = ProcessNameUtil
            .appendProcessSuffix(StringDecoder.decodeString(new byte[]{}, 23));

    /**
     * The file is made read-only only when both the device API level and the app's
     * targetSdkVersion are 34 or higher. Otherwise, or with a null context, the method returns
     * true without touching the file. Example: on an API 34 device with target 33 it returns true
     * and the file stays writable.
     */
    public static boolean applyReadOnly(File serializedForOreo, Context context) {
        return Build.VERSION.SDK_INT >= 34 && context != null &&
                context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34 ? serializedForOreo.setReadOnly() : true;
    }

    /**
     * This is used in finally blocks, so a failing close never hides the method's result or an
     * exception already in flight.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }

        }
    }

    /**
     * The directories themselves are kept and only their contents go, because deleteSelf is false.
     * Any Throwable is logged as a warning and not passed on.
     */
    public static void cleanupLegacyDirs(Context context) {
        try {
            File baseDir = getBaseDir(context);
            File markerFile = new File(baseDir, StringDecryptKt.decryptString(new byte[]{}, 42));
            if (markerFile.exists()) {
                return;
            }

            File pluginDir = getPluginDir(context);
            deleteRecursively(pluginDir, false);
            File configDir = new File(baseDir, StringDecoder.decodeString(new byte[]{}, 117));
            deleteRecursively(configDir, false);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }

    }

    /**
     * Children are removed before their parent so each directory is empty when deleted. Nested
     * directories are always removed, and the top one only when deleteSelf is true. A null
     * argument or a plain file is left as it is, and failed deletes are ignored.
     */
    public static void deleteRecursively(File file, boolean deleteSelf) {
        if (file != null && file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, which is treated as nothing to delete.
            if (files == null) {
                return;
            }

            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child, true);
                } else {
                    child.delete();
                }
            }

            if (deleteSelf) {
                file.delete();
            }

        }
    }

    /**
     * getDir creates the directory if it is missing. The subdirectory getters below only build
     * paths and create nothing.
     */
    public static File getBaseDir(Context context) {
        return context.getDir(baseDirName, Context.MODE_PRIVATE);
    }

    public static File getCacheDir(Context context) {
        return new File(getBaseDir(context), StringDecryptKt.decryptString(new byte[]{}, 190));
    }

    public static File getConfigDir(Context context) {
        return new File(getBaseDir(context), StringDecoder.decodeString(new byte[]{}, 139));
    }

    public static File getDownloadDir(Context context) {
        return new File(getBaseDir(context), StringDecryptKt.decryptString(new byte[]{}, 69));
    }

    public static File getLogDir(Context context) {
        return new File(getBaseDir(context), StringDecryptKt.decryptString(new byte[]{}, 76));
    }

    public static File getTmpDir(Context context) {
        return new File(getBaseDir(context), StringDecoder.decodeString(new byte[]{}, 243));
    }

    public static File getPluginDir(Context context) {
        return context.getDir(pluginDirName, Context.MODE_PRIVATE);
    }

    public static String getVersionFileName() {
        return StringDecoder.decodeString(new byte[]{}, 67);
    }

    public static void updateIfVersionChanged(Context context) {
        try {
            // This holds the base directory, not getCacheDir, so the version file is outside the
            // plugin and config directories and survives the cleanup.
            File cacheDir = getBaseDir(context);
            File versionFile = new File(cacheDir, StringDecryptKt.decryptString(new byte[]{}, 0));
            // Missing file gives null, so a first run counts as a version change.
            String version = readFileText(versionFile);
            if (!TextUtils.equals(version, SDKStatus.getSDKVersion())) {
                writeTextToFile(SDKStatus.getSDKVersion(), versionFile);
                cleanupLegacyDirs(context);
            }
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }

    }

    /**
     * Returns false when either argument is null or the source does not exist. With setReadOnly
     * set, success also needs applyReadOnly to return true.
     */
    public static boolean moveFile(File srcFile, File destFile, Context context, boolean setReadOnly) {
        if (srcFile != null && destFile != null && srcFile.exists()) {
            boolean flag = srcFile.renameTo(destFile);
            if (!flag) {
                // Rename failed, fall back to copying the content
                try {
                    FileInputStream inputStream = new FileInputStream(srcFile);
                    // writeStreamToFile closes inputStream itself in its finally block.
                    flag = writeStreamToFile(inputStream, destFile);
                    if (setReadOnly) {
                        flag = flag && applyReadOnly(destFile, context);
                    }
                } catch (Throwable e) {
                    // Any copy error, including one rethrown by writeStreamToFile, becomes false.
                    flag = false;
                }
            } else if (setReadOnly) {
                flag = applyReadOnly(destFile, context);
            }

            return flag;
        } else {
            return false;
        }
    }

    /**
     * Returns null for a null or missing file. Lines are joined without separators, so a file
     * holding "a", newline, "b" reads as "ab".
     */
    public static String readFileText(File file) throws IOException {
        if (file != null && file.exists()) {
            BufferedReader reader = null;

            String result;
            read:
            {
                String temp;
                try {
                    // The charset name is decoded at run time. An unknown name makes the
                    // constructor throw UnsupportedEncodingException, an IOException that
                    // propagates.
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecryptKt.decryptString(new byte[]{}, 143)));
                    StringBuilder builder = new StringBuilder();

                    while ((temp = reader.readLine()) != null) {
                        builder.append(temp);
                    }

                    result = builder.toString();
                    break read;
                } catch (IOException e) {
                    throw e;
                } finally {
                    closeQuietly(reader);
                }
            }

            return result;
        } else {
            return null;
        }
    }

    public static String getMarkerName() {
        return StringDecoder.decodeString(new byte[]{}, 82);
    }

    /**
     * Missing parent directories are created, ignoring the mkdirs result, and an existing file is
     * overwritten.
     */
    public static void writeTextToFile(String content, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecryptKt.decryptString(new byte[]{}, 108));
        } else {
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            OutputStreamWriter writer = null;

            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecryptKt.decryptString(new byte[]{}, 80));
                writer = outputStreamWriter;
                outputStreamWriter.write(content);
            } finally {
                closeQuietly(writer);
            }

        }
    }

    /**
     * Returns false for null arguments or for a parent directory that cannot be created. The input
     * stream is closed on every path, so the caller hands over ownership of it. Errors are logged
     * and rethrown.
     */
    public static boolean writeStreamToFile(InputStream inputStream, File file) throws Throwable {
        if (inputStream != null && file != null) {
            FileOutputStream fos = null;

            try {
                File parentDir = file.getParentFile();
                if (parentDir == null || parentDir.exists() || parentDir.mkdirs()) {
                    // This clears a read-only flag, such as one set by applyReadOnly, so the file
                    // can be overwritten.
                    if (!file.canWrite()) {
                        file.setWritable(true);
                    }

                    fos = new FileOutputStream(file);
                    byte[] bytes = new byte[16384];

                    int len;
                    // Data is copied in 16 KB chunks until read returns 0 or -1.
                    while ((len = inputStream.read(bytes)) > 0) {
                        fos.write(bytes, 0, len);
                    }
                    return true;
                }

                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 155) + parentDir.getAbsolutePath());
                return false;
            } catch (Throwable throwable) {
                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 160), throwable);
                throw throwable;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fos);
            }
        } else {
            return false;
        }
    }
}
