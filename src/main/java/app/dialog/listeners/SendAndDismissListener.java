/*
 * Reports the same kind of downloaded-or-not event as the exit button and cancels the task keyed
 * by the download URL. After that it only dismisses the dialog, so the activity and the process
 * keep running.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import com.elnoren.EventReporter;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.download.worker.TaskScheduler;

import java.util.HashMap;
import java.util.Map;

public class SendAndDismissListener implements View.OnClickListener {
    public final NoticeRunnable noticeRunnable;
    public final int code;
    public final Dialog dialog;

    public SendAndDismissListener(NoticeRunnable noticeRunnable, int code, Dialog dialog) {
        this.noticeRunnable = noticeRunnable;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String eventName;
        Map<String, Object> eventParams = new HashMap<>();

        // The event name and parameter key are chosen by whether the config reports the download
        // as done, and either way the parameter value is this listener's code.
        if (this.noticeRunnable.val$noticeConfig.isDownloaded()) {
            eventParams.put(StringDecryptKt.decryptString(new byte[]{}, 128), this.code);
            eventName = StringDecryptKt.decryptString(new byte[]{}, 78);
        } else {
            eventParams.put(StringDecoder.decode(new byte[]{}, 90), this.code);
            eventName = StringDecryptKt.decryptString(new byte[]{}, 7);
        }

        EventReporter.trackEventWithParams(eventName, eventParams);
        TaskScheduler scheduler = this.noticeRunnable.updateDialog.scheduler;
        // The scheduler may be null; cancelling is then skipped but the dialog is still dismissed.
        if (scheduler != null) {
            scheduler.cancelByKey(this.noticeRunnable.val$noticeConfig.getDownloadUrl());
        }

        // Dismissing comes last, after the event is sent and the task is cancelled.
        this.dialog.dismiss();
    }
}
