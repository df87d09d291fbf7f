/*
 * Ends the app from the notice dialog. It reports an event carrying the listener's code, then
 * cancels any scheduled task keyed by the notice's download URL, then finishes the activity and
 * exits the process. Reporting and cancelling must happen first, because nothing runs after
 * System.exit.
 */
package app.dialog.listeners;

import android.view.View;

import com.elnoren.EventReporter;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.download.worker.TaskScheduler;

import java.util.HashMap;
import java.util.Map;

public class ExitConfirmListener implements View.OnClickListener {
    public final NoticeRunnable noticeRunnable;
    public final int code;

    public ExitConfirmListener(NoticeRunnable noticeRunnable, int code) {
        this.noticeRunnable = noticeRunnable;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        String eventName;
        Map<String, Object> eventParams = new HashMap<>();

        // The event name and parameter key depend on whether the config reports the download as
        // done, and both branches put the same code value.
        if (this.noticeRunnable.val$noticeConfig.isDownloaded()) {
            eventParams.put(StringDecoder.decode(new byte[]{}, 20), this.code);
            eventName = StringDecoder.decode(new byte[]{}, 160);
        } else {
            eventParams.put(StringDecryptKt.decryptString(new byte[]{}, 81), this.code);
            eventName = StringDecryptKt.decryptString(new byte[]{}, 58);
        }

        EventReporter.trackEventWithParams(eventName, eventParams);
        TaskScheduler scheduler = this.noticeRunnable.updateDialog.scheduler;
        // The update dialog's scheduler may be null; cancelling is then skipped and the exit still
        // goes ahead.
        if (scheduler != null) {
            scheduler.cancelByKey(this.noticeRunnable.val$noticeConfig.getDownloadUrl());
        }

        // Closes the activity and terminates the whole process.
        this.noticeRunnable.val$from.finish();
        System.exit(0);
    }
}
