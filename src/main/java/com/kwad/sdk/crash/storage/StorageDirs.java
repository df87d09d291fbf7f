/*
 * Resolves and creates the directories where crash data is kept. init stores a context and a
 * directory path in static fields; getBaseDir prefers that path, otherwise it places a
 * subdirectory under the app's data directory using the first context it finds. The crash, native
 * and log getters each name a child of that base.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.codec.text.StringDecoder;

import java.io.File;

import app.crypto.text.StringDecryptKt;

public final class StorageDirs {

    private static String customDir;
    private static Context appContext;


    public static File getBaseDir() {
        File baseDir = null;
        if (!TextUtils.isEmpty(customDir)) {
            baseDir = new File(customDir);
        } else {
            // Context order: the one passed to init, then ServiceProvider, then a reflective
            // lookup whose failure is swallowed.
            Context context = null;
            if (appContext != null) {
                context = appContext;
            } else {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.getApplicationContext();
                } catch (Throwable ignored) {
                    // the context stays null and no directory is created
                }
            }
            if (context != null) {
                baseDir = new File(getDataDir(context), StringDecryptKt.decrypt(new byte[]{}, 212));
            }
        }
        // mkdir creates only the last level and its result is ignored; the method returns null
        // when there is no custom path and no context.
        if (baseDir != null && !baseDir.exists()) {
            baseDir.mkdir();
        }
        return baseDir;
    }

    public static File getCrashDir() {
        // A null base makes java.io.File treat the child as a relative path; this child is not
        // created here.
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 226));
    }

    public static File getNativeDir() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 105));
    }

    public static File getLogDir() {
        return new File(getBaseDir(), StringDecryptKt.decrypt(new byte[]{}, 128));
    }

    /**
     * 获取沙盒目录
     */
    private static File getDataDir(Context context) {
        // API 29 and above use the external files directory, 24 to 28 use Context.getDataDir, and
        // older versions build a path from the package name, falling back to a second, unchecked
        // path if the first does not exist.
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        File dataDir = null;
        if (Build.VERSION.SDK_INT >= 24) {
            dataDir = context.getDataDir();
        }
        if (dataDir == null) {
            dataDir = new File(Environment.getDataDirectory().getPath() + StringDecoder.decode(new byte[]{}, 205) + context.getPackageName());
            if (!dataDir.exists()) {
                return new File(StringDecryptKt.decrypt(new byte[]{}, 250) + context.getPackageName());
            }
        }
        return dataDir;
    }

    public static void init(@NonNull Context mContext, @Nullable String inDir) {
        appContext = mContext;
        customDir = inDir;
        // A null or empty inDir is replaced by a FileUtils path, so getBaseDir takes the custom
        // branch whenever that path is non-empty.
        if (TextUtils.isEmpty(customDir)) {
            customDir = FileUtils.getDirPath(mContext , StringDecryptKt.decrypt(new byte[]{}, 121));
        }
    }

    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        // mkdirs also creates missing parents; the result is true if the directory already existed
        // or was created.
        return dir.exists() || dir.mkdirs();
    }
}
