// Stand-in for the Kuaishou ad SDK's download manager (named PluginLoaderHelper in this tree; not served by any registry): keeps the
// running download tasks and tells the download notifier about them.
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

public class PluginLoaderHelper {
    private static final PluginLoaderHelper INSTANCE = new PluginLoaderHelper();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();
    private volatile PluginStorageHelper notifier;

    public static PluginLoaderHelper getInstance() { return INSTANCE; }

    public Context getContext() { return ServiceProvider.getContext(); }

    public void setNotifier(PluginStorageHelper notifier) { this.notifier = notifier; }

    public synchronized DownloadTask getTask(int id) { return tasks.get(id); }

    /** A download handed to the manager: kept, and its notification shown. */
    public void addTask(DownloadTask task) {
        synchronized (this) {
            tasks.put(task.getId(), task);
        }
        PluginStorageHelper n = notifier;
        if (n != null) n.showDownloadingNotification(task, true);
    }

    public void updateProgress(DownloadTask task, long soFar, long total) {
        task.setProgress(soFar, total);
        PluginStorageHelper n = notifier;
        if (n == null) return;
        if (task.isCompleted()) n.showInstallNotification(task);
        else n.showProgress(task);
    }

    public void cancelTask(int id) {
        synchronized (this) {
            tasks.remove(id);
        }
        PluginStorageHelper n = notifier;
        if (n != null) n.cancelNotification(id);
    }
}
