// Stand-in for the Kuaishou ad SDK's DownloadTask (not served by any registry): one app download the SDK's download manager runs.
package com.kwad.sdk;

public class DownloadTask {
    private final int id;
    private final String targetFilePath;
    private final Object tag;
    public boolean downloadEnablePause;
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean completed;
    private volatile boolean notificationRemoved;

    public DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public int getId() { return id; }
    public String getTargetFilePath() { return targetFilePath; }
    public Object getTag() { return tag; }
    public long getSmallFileSoFarBytes() { return soFarBytes; }
    public long getSmallFileTotalBytes() { return totalBytes; }
    public boolean isPaused() { return paused; }
    public boolean isCompleted() { return completed; }
    public boolean isNotificationRemoved() { return notificationRemoved; }
    public void setNotificationRemoved(boolean removed) { notificationRemoved = removed; }

    public void setProgress(long soFar, long total) {
        soFarBytes = soFar;
        totalBytes = total;
        completed = total > 0 && soFar >= total;
    }

    public void setPaused(boolean paused) { this.paused = paused; }

    /** What the download service is started with. */
    public static class DownloadRequest implements java.io.Serializable {
        public String url;
        public String filePath;
    }
}
