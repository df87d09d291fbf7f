/*
 * Handles a click on the notice dialog's action button by choosing how to act on the notice type
 * read from the NoticeRunnable's config. Type 0 goes straight to the update dialog's startAction.
 * Types 1 and 2 first try to open an app or the download URL, and fall back to startAction only
 * when that attempt returns false. The config, the source activity and the update dialog all come
 * from the shared NoticeRunnable, while the views and code are fixed when the listener is built.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adsource.identity.DeviceInfo;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import app.util.PrefsUtils;

public class ActionClickListener implements View.OnClickListener {
    public final NoticeRunnable noticeRunnable;
    public final int code;
    public final TextView titleView;
    public final TextView messageView;
    public final ProgressBar progressBar;


    public ActionClickListener(NoticeRunnable runnable, TextView titleView, TextView messageView, ProgressBar bar, int code) {
        this.noticeRunnable = runnable;
        this.titleView = titleView;
        this.messageView = messageView;
        this.progressBar = bar;
        this.code = code;
    }
    @Override
    public void onClick(View v) {
        // The value is looked up with the download URL as key and an empty string as the default
        // when nothing is stored; it is read before branching but only passed on to startAction.
        String buttonText = PrefsUtils.getString(StringDecryptKt.decryptString(new byte[]{}, 29), this.noticeRunnable.val$noticeConfig.getDownloadUrl(), "");
        // Modes 1 and 2 first try their own handling; any other non-zero mode does nothing.
        if (this.noticeRunnable.val$noticeConfig.getNoticeType() != 0) {
            if (this.noticeRunnable.val$noticeConfig.getNoticeType() == 1) {
                LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 246), StringDecryptKt.decryptString(new byte[]{}, 10));
                String pkgName = this.noticeRunnable.val$from.getPackageName();
                // DeviceInfo is initialised with the source activity before tryOpenAppByBrand
                // runs, and a false result drops through to startAction.
                DeviceInfo.init(this.noticeRunnable.val$from);
                if (DeviceInfo.tryOpenAppByBrand(pkgName)) {
                    return;
                }
            } else if (this.noticeRunnable.val$noticeConfig.getNoticeType() == 2) {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 17));
                // The listener returns without starting the action only when openUrl reports
                // success.
                if (DeviceInfo.openUrl(this.noticeRunnable.val$noticeConfig.getDownloadUrl())) {
                    return;
                }
            } else {
                return;
            }
        }
        // This line runs for type 0, or when the type 1 or 2 attempt returned false.
        this.noticeRunnable.updateDialog.startAction(
                this.noticeRunnable.val$from, buttonText, this.noticeRunnable.val$noticeConfig,
                this.titleView, this.messageView, this.progressBar, this.code);
    }
}
