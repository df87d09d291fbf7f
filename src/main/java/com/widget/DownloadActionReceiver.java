/*
 * Handles a notification action broadcast on the main thread. It reads a package name, a click
 * type and a notification id from the extras and asks NotificationHelper for the matching file. If
 * the file exists and the action matches, a click type of 1 opens the file. In that case the
 * notification and the TaskScheduler task keyed by that package are cancelled.
 */
package com.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.text.codec.StringDecoder;

import java.io.File;

import app.crypto.text.StringDecryptKt;
import app.download.worker.TaskScheduler;
import app.notification.helper.NotificationHelper;
import app.util.FileOpener;
import app.util.ThreadUtils;

public class DownloadActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String packageName = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 85));
                //点击类型，为1时打开文件
                int clickAction = intent.getIntExtra(StringDecryptKt.decryptString(new byte[]{}, 242), -1);
                File file = NotificationHelper.getInstance(context).getFile(packageName);
                if (file != null && action.equals(StringDecoder.decodeString(new byte[]{}, 252))) {
                    int notifyId = intent.getIntExtra(StringDecryptKt.decryptString(new byte[]{}, 213), 0);
                    if (clickAction == 1) {
                        FileOpener.openFile(context, file);
                    }
                    NotificationHelper.getInstance(context).cancelById(notifyId);
                    TaskScheduler.getInstance(context).cancelByKey(packageName);
                }
            }
        });
    }
}
