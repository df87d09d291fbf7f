/*
 * Wraps a deferred download start. When run, it calls UpdateDialog.startDownload with the update
 * dialog, source activity and notice config taken from the shared NoticeRunnable.
 */
package app.dialog.listeners;

public class UpdateRunnable implements Runnable {
    public final NoticeRunnable noticeRunnable;

    public UpdateRunnable(NoticeRunnable noticeRunnable) {
        this.noticeRunnable = noticeRunnable;
    }

    @Override
    public void run() {
        UpdateDialog.startDownload(
                this.noticeRunnable.updateDialog,
                this.noticeRunnable.val$from,
                this.noticeRunnable.val$noticeConfig);
    }
}
