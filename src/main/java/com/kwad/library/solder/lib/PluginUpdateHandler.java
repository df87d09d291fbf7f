/*
 * Brings a plugin file into local storage for a PluginTask and reports each outcome through the
 * task's plugin manager update callback. update announces the start, may remove the stored old
 * file, checks free space, then either copies a built-in asset into a cache file (state 3) or, for
 * a downloaded plugin, reuses a cached file whose MD5 matches or passes the file to the listener's
 * install (state 4). Failures go through notifyFailed, which sets state 1 and an UpdateError code,
 * and cancellation through notifyCanceled, which sets state 0.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.protect.text.StringDecoder;

import java.io.File;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

public final class PluginUpdateHandler implements PluginUpdater {

    private final Context mContext;
    /**
     * Set through setListener; while it is null, every download that is not reused fails in
     * installPlugin with 2008.
     */
    private PluginUpdater.Listener listener;

    public PluginUpdateHandler(Context context) {
        // Only the application context is kept, and it is used for copying built-in assets.
        this.mContext = context.getApplicationContext();
    }

    private static void notifyPending(PluginTask task) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 89)).append(task.getState());

        task.getPluginManager().getUpdateCallback().onStart(task);
    }

    private static void notifyCanceled(PluginTask task) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 126)).append(task.getState());

        // The state is reset to 0 before onCanceled runs, so the callback sees the reset state.
        task.setState(0);
        task.getPluginManager().getUpdateCallback().onCanceled(task);
    }

    private static void notifyCompleted(PluginTask task) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 131)).append(task.getState());

        task.getPluginManager().getUpdateCallback().onSuccess(task);
    }

    @Override
    public final PluginUpdater setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean update(@NonNull PluginTask task) {
        new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 90)).append(task.getId());

        task.setStage(StringDecoder.decryptString(new byte[]{}, 28));
        notifyPending(task);
        // The old file is removed before the cancellation check, so a task canceled at this point
        // has already lost its stored file.
        if (task.shouldRemoveOld()) {
            task.getPluginManager().getStorage().removeFile(task.getId());
        }

        // Cancellation is polled only at fixed points: here, after creating the built-in cache
        // file, and through a CancelError from the install; the asset copy itself is not
        // interrupted.
        if (task.isCanceled()) {
            notifyCanceled(task);
            return false;
        }

        try {
            // Any throwable from the free-space check, not just a lack of space, fails the task
            // with 2005.
            task.getPluginManager().getStorage().checkFreeSpace();
        } catch (Throwable e) {
            PluginLogger.logError(StringDecoder.decryptString(new byte[]{}, 65), e);
            notifyFailed(task, new PluginError.UpdateError(e, 2005));
            return false;
        }

        if (task.isBuiltIn()) {
            File pluginFile;
            try {
                // Built-in plugins pass false for the keep-name flag, while downloads use the
                // config's isKeepFileName; cache file creation fails with 2003 in both branches.
                pluginFile = task.getPluginManager().getStorage().createCacheFile(task.getBuiltInPath(), false);
            } catch (Throwable e) {
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 129)).append(e.getLocalizedMessage());

                notifyFailed(task, new PluginError.UpdateError(e, 2003));
                return false;
            }

            if (task.isCanceled()) {
                notifyCanceled(task);
                return false;
            }

            try {
                FileUtils.copyAsset(mContext, task.getBuiltInPath(), pluginFile);
                task.setFilePath(pluginFile.getAbsolutePath());
                task.setState(3);
                notifyCompleted(task);
            } catch (Throwable e) {
                PluginLogger.logError(StringDecryptKt.decryptString(new byte[]{}, 0), e);
                notifyFailed(task, new PluginError.UpdateError(e, 2004));
            }
        } else {
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 184)).append(task.getId()).append(StringDecryptKt.decryptString(new byte[]{}, 254)).append(task.getDownloadUrl());

            File pluginFile;
            try {
                pluginFile = task.getPluginManager().getStorage().createCacheFile(task.getDownloadUrl(), task.getPluginManager().getConfig().isKeepFileName());
            } catch (Throwable e) {
                PluginLogger.logInfo(StringDecryptKt.decryptString(new byte[]{}, 189),
                        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 141)).append(e.getLocalizedMessage()).toString());
                notifyFailed(task, new PluginError.UpdateError(e, 2003));
                return false;
            }

            // The cached file is reused only when the task has an MD5, the file exists and its MD5
            // matches; a task with a null MD5 is always installed again.
            if (!(task.getMd5() != null && pluginFile.exists() && TextUtils.equals(Md5Utils.getFileMd5(pluginFile), task.getMd5()))) {
                try {
                    installPlugin(task, pluginFile);
                    task.setFilePath(pluginFile.getAbsolutePath());
                    task.setState(4);
                    notifyCompleted(task);
                } catch (PluginError.UpdateError e1) {
                    PluginLogger.logInfo(StringDecoder.decryptString(new byte[]{}, 232),
                            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 200)).append(e1.getLocalizedMessage()).toString());

                    task.setError(e1);
                    notifyFailed(task, e1);
                    return false;
                } catch (PluginError.CancelError e1) {
                    notifyCanceled(task);
                    return false;
                }
            } else {
                task.setFilePath(pluginFile.getAbsolutePath());
                task.setState(4);
                notifyCompleted(task);
            }
        }
        return true;
    }

    private static void notifyFailed(PluginTask task, PluginError.UpdateError error) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 70)).append(task.getState());
        // The error is stored on the task before onFailed, so the callback can read it from the
        // task as well as from its argument.
        task.setState(1);
        task.setError(error);
        task.getPluginManager().getUpdateCallback().onFailed(task, error);
    }

    private void installPlugin(PluginTask task, File file) throws PluginError.UpdateError, PluginError.CancelError {
        // The elapsed milliseconds around the listener's install are logged; if install throws,
        // the closing log is skipped.
        long s = System.currentTimeMillis();
        AppLogger.logWarning(StringDecryptKt.decryptString(new byte[]{}, 168),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 114)).append(task.getId()).toString());
        if (listener != null) {
            listener.install(task, file);
        } else {
            throw new PluginError.UpdateError(StringDecryptKt.decryptString(new byte[]{}, 170), 2008);
        }
        long e = System.currentTimeMillis();
        AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 45),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 144)).append(task.getId()).append(StringDecoder.decryptString(new byte[]{}, 92)).append(e - s).toString());
    }
}
