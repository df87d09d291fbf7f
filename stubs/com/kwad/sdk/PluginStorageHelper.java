// Stand-in for the Kuaishou ad SDK's download notification interface (named PluginStorageHelper in this tree; not served by any
// registry): what the download manager tells the notifier.
package com.kwad.sdk;

import java.io.File;

public interface PluginStorageHelper {
    void onDownloadCompleted(String path);
    void cancelNotification(int id);
    void onApkDownloaded(File file);
    void prefetchIcon(DownloadTask task);
    void showProgress(DownloadTask task);
    void showInstallNotification(DownloadTask task);
    void showDownloadingNotification(DownloadTask task, boolean isForced);
}
