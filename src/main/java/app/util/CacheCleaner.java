/*
 * Clears the app's on-disk data. clearAll is the only public entry point, and it runs in a fixed
 * order: the internal cache, then the external cache when storage is in the expected state, then
 * two directories whose paths wrap the package name in decoded fragments, then the files
 * directory, and finally each caller-given path. Each step goes through deleteRecursive, which
 * walks a directory depth-first and removes the directory last. Log tags, messages and path pieces
 * are decoded at run time by decryptString and decodeString.
 */
package app.util;

import static app.crypto.text.StringDecryptKt.decryptString;
import static com.text.codec.StringDecoder.decodeString;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CacheCleaner {

    private static void deleteFile(String filePath) {
        deleteRecursive(new File(filePath));
    }

    private static void clearCacheDir(Context context) {
        deleteRecursive(context.getCacheDir());
    }

    private static void clearPackageDir(Context context) {
        deleteRecursive(new File(decryptString(new byte[]{
        }, 84 + 91) + context.getPackageName() + decodeString(new byte[]{
        }, 99 + 153)));
    }

    /**
     * Acts only on an existing directory, so a null, missing or plain-file argument does nothing.
     * Each child is logged; files are deleted and directories are recursed into. An exception from
     * one child is logged so its siblings are still processed.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    Log.i(decryptString(new byte[]{}, 192), decryptString(new byte[]{
                    }, 175) + child.getPath());
                    try {
                        if (child.isDirectory()) {
                            deleteRecursive(child);
                        } else {
                            boolean deleteResult = child.delete();
                            Log.i(decodeString(new byte[]{}, 281 - 242), decryptString(new byte[]{
                            }, 59 + 40) + deleteResult);
                        }
                    } catch (Exception ex) {
                       Log.i(decryptString(new byte[]{}, 88 + 58), decryptString(new byte[]{
                       }, 31 + 47) + ex.toString());
                    }
                }
                // The directory is removed after its children because File.delete fails on a
                // non-empty directory. The result is ignored, so any leftover child keeps the
                // directory in place.
                fileOrDirectory.delete();
            }
        }
    }

    private static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(decodeString(new byte[]{
        }, 252 - 107))) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * Walks the tree the same way as deleteRecursive, but files are only scheduled with
     * deleteOnExit. Each directory delete below therefore succeeds only if that directory is
     * already empty.
     */
    private static void deleteRecursiveOnExit(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    Log.i(decodeString(new byte[]{
                    }, 104), decodeString(new byte[]{
                    }, 11) + child.getPath());
                    try {
                        if (child.isDirectory()) {
                            deleteRecursiveOnExit(child);
                        } else {
                            child.deleteOnExit();
                        }
                    } catch (Exception ex) {
                        Log.i(decodeString(new byte[]{
                        }, 253), decryptString(new byte[]{
                        }, 22 + 0) + ex.toString());
                    }
                }
                fileOrDirectory.delete();
            }
        }
    }

    private static void clearFilesDir(Context context) {
        deleteRecursive(context.getFilesDir());
    }

    /**
     * With no removablePaths, only the built-in locations are cleared; each extra path goes
     * through deleteFile after them.
     */
    public static void clearAll(Context context, String... removablePaths) {
        clearCacheDir(context);
        clearExternalCache(context);
        clearAlternatePackageDir(context);
        clearPackageDir(context);
        clearFilesDir(context);
        for (String path : removablePaths) {
            deleteFile(path);
        }
    }

    private static void deleteDatabase(Context context, String databaseName) {
        context.deleteDatabase(databaseName);
    }

    private static void clearAlternatePackageDir(Context context) {
        deleteRecursive(new File(decryptString(new byte[]{}, 28 + 58) + context.getPackageName() + decodeString(new byte[]{
        }, 82 - 58)));
    }
}
