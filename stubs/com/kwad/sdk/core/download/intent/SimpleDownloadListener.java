// Stand-in for the Kuaishou ad SDK's SimpleDownloadListener (not served by any registry): an app download's state
// changes; every step does nothing unless the subclass takes it.
package com.kwad.sdk.core.download.intent;

public class SimpleDownloadListener {
    public void onIdle() { }
    public void onDownloadStarted() { }
    public void onProgressUpdate(int progress) { }
    public void onPaused(int progress) { }
    public void onDownloadFailed() { }
    public void onDownloadFinished() { }
    public void onInstalled() { }
}
