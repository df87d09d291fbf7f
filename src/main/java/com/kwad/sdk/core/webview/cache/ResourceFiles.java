/*
 * Builds file paths under a base directory inside the app's files directory and extracts zip
 * archives into it. Each path helper calls getBaseDir, which creates that directory if it is
 * absent before returning its path. unzip copies entries one by one and stops at the first entry
 * whose resolved path lies outside the output directory.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.util.text.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.crypto.text.StringDecryptKt;

public final class ResourceFiles {

    public static String getFilePath(Context context, String fineName) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        return baseDir + File.separator + fineName;
    }

    public static String getTempFilePath(Context context, String zipFileName) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        // Appends a fixed suffix to the zip name, giving a sibling path for the temporary file.
        return baseDir + File.separator + zipFileName + StringDecryptKt.decryptString(new byte[]{}, 201);
    }

    public static String getSubFilePath(Context context, String suffix) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        return baseDir + File.separator + suffix;
    }

    public static String getNestedFilePath(Context context, String zipFileName) {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        String separator = File.separator;
        // Points at a fixed file name inside a folder named after the zip.
        return baseDir + separator + zipFileName + separator + StringDecryptKt.decryptString(new byte[]{}, 158);
    }

    /**
     * Falls back to a data directory path built from the package name when getFilesDir returns
     * null.
     */
    private static File getFilesRoot(Context context) {
        File dir = context.getFilesDir();
        if (dir == null) {
            String dataDir = StringDecoder.decode(new byte[]{}, 154) + context.getPackageName() + StringDecryptKt.decryptString(new byte[]{}, 35);
            dir = new File(dataDir);
        }
        return dir;
    }

    /**
     * The path is returned whether or not mkdirs succeeds, so callers may still get a directory
     * that does not exist.
     */
    private static String getBaseDir(Context context) {
        String basePath = getFilesRoot(context) + File.separator + StringDecoder.decode(new byte[]{}, 104);
        File baseDir = new File(basePath);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        return basePath;
    }

    /**
     * Creates the marker file if it is absent; createNewFile failures surface as IOException to
     * the caller.
     */
    public static File getMarkerFile(Context context) throws IOException {
        String baseDir = getBaseDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        ensureDir(baseDir);
        File markerFile = new File(baseDir, StringDecryptKt.decryptString(new byte[]{}, 248));
        if (!markerFile.exists()) {
            markerFile.createNewFile();
        }
        return markerFile;
    }

    /**
     * Returns null when the URL has no such parameter, and "" when parsing throws, for example on
     * a null URL.
     */
    public static String getQueryParam(String webUrl) {
        String queryParameter;
        try {
            queryParameter = Uri.parse(webUrl).getQueryParameter(StringDecryptKt.decryptString(new byte[]{}, 115));
        } catch (Throwable e) {
            LogDispatcher.e(StringDecryptKt.decryptString(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 156) + webUrl);
            return "";
        }
        return queryParameter;
    }

    /**
     * Takes the last path segment and keeps the text before the marker; with no segments, an empty
     * segment or no marker it returns "".
     */
    public static String getFileNameFromUrl(String webUrl) {
        String name = "";
        try {
            List<String> segments = Uri.parse(webUrl).getPathSegments();
            String fileName = null;
            if (segments != null && segments.size() > 0) {
                fileName = segments.get(segments.size() - 1);
            }
            if (!TextUtils.isEmpty(fileName) && fileName.contains(StringDecoder.decode(new byte[]{}, 70))) {
                name = fileName.substring(0, fileName.indexOf(StringDecryptKt.decryptString(new byte[]{}, 98)));
            }
            return name;
        } catch (Throwable e) {
            LogDispatcher.e(StringDecryptKt.decryptString(new byte[]{}, 176), StringDecryptKt.decryptString(new byte[]{}, 195) + webUrl);
            return "";
        }
    }

    /**
     * Returns true when the directory already exists, otherwise the result of mkdirs.
     */
    private static boolean ensureDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    public static void unzip(Context context, String pathZip, String outPath) throws IOException {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(pathZip));
        while (true) {
            ZipEntry zipEntry = inZip.getNextEntry();
            if (zipEntry == null) {
                CloseUtils.closeQuietly(inZip);
                return;
            }
            String zipEntryName = zipEntry.getName();
            String basePath = getBaseDir(context);
            File fileEntry = new File(outPath, zipEntryName);
            // stop at entries that resolve outside the output directory
            if (!fileEntry.getCanonicalPath().startsWith(new File(outPath).getCanonicalPath() + File.separator)) {
                // Stopping here skips all remaining entries and returns normally, so the caller
                // gets no error for a partial extraction.
                CloseUtils.closeQuietly(inZip);
                return;
            } else if (zipEntry.isDirectory()) {
                if (!zipEntryName.contains(StringDecoder.decode(new byte[]{}, 235))) {
                    // Drops the last character of the entry name, so a name such as "css/" creates
                    // "css".
                    new File(outPath + File.separator + zipEntryName.substring(0, zipEntryName.length() - 1)).mkdirs();
                }
            } else {
                File file = new File(outPath + File.separator + zipEntryName);
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // Overwrites any existing file; data is copied in 1024-byte chunks with a flush
                // after each write.
                FileOutputStream outZip = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int len = inZip.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    outZip.write(buffer, 0, len);
                    outZip.flush();
                }
                CloseUtils.closeQuietly(outZip);
            }
        }
    }
}
