// Stand-in for the Kuaishou ad SDK's download progress notification view (not served by any registry).
package com.kwad.sdk.core.download.notification;

import android.content.Context;

public class ProgressNotificationBuilder extends NotificationBuilder {
    private final int taskId;
    private int progress;
    private int max = 100;
    private String percent = "";
    private boolean paused;

    private ProgressNotificationBuilder(Context context, int taskId) {
        super(context);
        this.taskId = taskId;
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return new ProgressNotificationBuilder(context, taskId);
    }

    public void setPercentNum(String percent) { this.percent = percent == null ? "" : percent; }
    public void setProgress(int max, int progress, boolean indeterminate) { this.max = max; this.progress = progress; }
    public void setControlBtnPaused(boolean paused) { this.paused = paused; }
    public int getProgress() { return progress; }

    @Override
    public android.widget.RemoteViews build() {
        setSize(size + " " + percent);
        return super.build();
    }
}
