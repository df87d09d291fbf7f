/*
 * Makes the same notice-type decision as the action button but for the dismiss button, with the
 * dialog closed first. Type 0, or a type 1 or 2 attempt that returns false, leads to
 * startDismissAction. Unlike startAction, that call takes no title view. All state comes from the
 * shared NoticeRunnable plus the dialog, message view, progress bar and code fixed at
 * construction.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adsource.identity.DeviceInfo;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import app.util.PrefsUtils;

public class DismissActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NoticeRunnable noticeRunnable;
    public final int code;
    public final TextView messageView;
    public final ProgressBar progressBar;

    public DismissActionListener(NoticeRunnable runnable, Dialog dialog, TextView messageView, ProgressBar progressBar, int code) {
        this.noticeRunnable = runnable;
        this.dialog = dialog;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any branch, so it closes even when a type 1 or 2 attempt
        // succeeds or an unknown type returns early.
        this.dialog.dismiss();
        // The stored value is keyed by the download URL with an empty-string default, and only
        // startDismissAction uses it.
        String buttonText = PrefsUtils.getString(
                StringDecryptKt.decryptString(new byte[]{}, 249),
                this.noticeRunnable.val$noticeConfig.getDownloadUrl(), "");

        // Modes 1 and 2 first try their own handling; any other non-zero mode does nothing.
        if (this.noticeRunnable.val$noticeConfig.getNoticeType() != 0) {
            if (this.noticeRunnable.val$noticeConfig.getNoticeType() == 1) {
                LogUtil.logDebugMessage(
                        StringDecryptKt.decryptString(new byte[]{}, 84),
                        StringDecryptKt.decryptString(new byte[]{}, 101));
                // tryOpenAppByBrand runs only after DeviceInfo is initialised with the activity,
                // and a false result falls through to startDismissAction.
                DeviceInfo.init(this.noticeRunnable.val$from);
                if (DeviceInfo.tryOpenAppByBrand(this.noticeRunnable.val$from.getPackageName())) {
                    return;
                }
            } else if (this.noticeRunnable.val$noticeConfig.getNoticeType() == 2) {
                LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 12),
                        StringDecryptKt.decryptString(new byte[]{}, 168));
                if (DeviceInfo.openUrl(this.noticeRunnable.val$noticeConfig.getDownloadUrl())) {
                    return;
                }
            } else {
                return;
            }
        }
        // This line runs for type 0, or when the type 1 or 2 attempt returned false.
        this.noticeRunnable.updateDialog.startDismissAction(this.noticeRunnable.val$from, buttonText, this.noticeRunnable.val$noticeConfig, this.messageView, this.progressBar, this.code);
    }
}
