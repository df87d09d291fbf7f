/*
 * Builds and shows the notice dialog for a NoticeConfig when run. A non-forced run only schedules
 * an UpdateRunnable two seconds later. A forced run checks the UpdateDialog's current config and
 * hands off to UpdateDialog.showImageNotice when a resource looked up by name exists. Otherwise it
 * inflates a text dialog whose labels and button listeners depend on the notice type. Closing the
 * shown dialog marks SplashConfig as shown.
 */
package app.dialog.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnoren.EventReporter;
import com.lib.text.StringDecoder;
import com.xxz.mfztfd.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.ui.toast.DensityUtils;
import app.util.PrefsUtils;
import app.util.ThreadUtils;

public class NoticeRunnable implements Runnable {
    /**
     * Type, file name and content are read from this dialog's config through
     * UpdateDialog.getNoticeConfig, while the download URL and flags come from val$noticeConfig.
     */
    public final UpdateDialog updateDialog;
    public final boolean val$force;
    public final Activity val$from;
    public final NoticeConfig val$noticeConfig;

    public NoticeRunnable(UpdateDialog updateDialog, boolean force, Activity activity, NoticeConfig noticeConfig) {
        this.updateDialog = updateDialog;
        this.val$force = force;
        this.val$from = activity;
        this.val$noticeConfig = noticeConfig;
    }

    @Override
    public void run() {
        if (!this.val$force) {
            // Not forced: defer by two seconds
            ThreadUtils.postToMainThreadDelayed(new UpdateRunnable(this), 2000L);
        } else if (UpdateDialog.getNoticeConfig(this.updateDialog) != null && UpdateDialog.getNoticeConfig(this.updateDialog).getFileName() != null) {
            int noticeType = UpdateDialog.getNoticeConfig(this.updateDialog).getNoticeType();
            // Type 0 shows no dialog and only marks SplashConfig as shown.
            if (noticeType == 0) {
                SplashConfig.getInstance().setShown(true);
                return;
            }
            Resources resources = this.val$from.getResources();
            String packageName = this.val$from.getPackageName();
            // getIdentifier returns 0 when no resource of that name and type exists in the
            // package, so only a positive id takes the image path.
            final int resId = resources.getIdentifier(StringDecryptKt.decryptString(new byte[0], 53), StringDecoder.decodeString(new byte[0], 246), packageName);
            if (resId > 0) {
                UpdateDialog.showImageNotice(this.updateDialog, this.val$from, resId, this.val$noticeConfig, noticeType);
                return;
            }
            LinearLayout root = (LinearLayout) LayoutInflater.from(this.val$from).inflate(R.layout.l31, null);
            ImageView imageView_icon = (ImageView) root.findViewById(R.id.jqv);
            TextView textView_title = (TextView) root.findViewById(R.id.t1m);
            TextView textView_content = (TextView) root.findViewById(R.id.aiz);
            final TextView textView_action = (TextView) root.findViewById(R.id.mwv);
            TextView textView_cancel = (TextView) root.findViewById(R.id.ub6);
            final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.c8r);
            final Dialog dialog = new Dialog(this.val$from, R.style.z99);
            // Feature id 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            // With setCancelable(false) the back key cannot close the dialog.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            // Example: on a 720-pixel-wide screen at density 3, 300dp is 900 px, which exceeds
            // 720, so the width becomes 720*9/10 = 648 px.
            int dialogWidth = DensityUtils.dpToPx(this.val$from, 300.0f);
            // When getWindow returns null, the 300dp width is kept without checking it against the
            // screen.
            if (dialog.getWindow() != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                // Cap the dialog at 90% of the screen width on narrow screens
                if (dialogWidth > screenWidth) {
                    dialogWidth = (screenWidth * 9) / 10;
                }
            }
            // -2 is WRAP_CONTENT for the height, and gravity 17 is Gravity.CENTER.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dialogWidth, -2);
            params.gravity = 17;
            dialog.setContentView(root, params);
            imageView_icon.setImageDrawable(this.val$from.getPackageManager().getApplicationIcon(this.val$from.getApplicationInfo()));
            textView_title.setText(StringDecryptKt.decryptString(new byte[0], 171));
            // The scrolling movement method lets long content scroll inside the TextView.
            textView_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView_content.setText(UpdateDialog.getNoticeConfig(this.updateDialog).getContent());
            View.OnClickListener listener;
            if (noticeType == 1) {
                String download_url = this.val$noticeConfig.getDownloadUrl();
                // The prefs entry keyed by the download URL holds a local file path; the notice
                // counts as downloaded only if that path is non-empty and the file still exists.
                String path = PrefsUtils.getString(StringDecoder.decodeString(new byte[0], 62), download_url, "");
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    // The retry flag picks only the button label; both branches set downloaded to
                    // false, overwriting any earlier true value.
                    if (this.val$noticeConfig.isRetryable()) {
                        this.val$noticeConfig.setDownloaded(false);
                        textView_action.setText(StringDecryptKt.decryptString(new byte[0], 184));
                    } else {
                        this.val$noticeConfig.setDownloaded(false);
                        textView_action.setText(StringDecoder.decodeString(new byte[0], 118));
                    }
                } else {
                    this.val$noticeConfig.setDownloaded(true);
                    textView_action.setText(StringDecryptKt.decryptString(new byte[0], 114));
                    // The found path is stored as the button's tag, and that button is passed to
                    // the click listener; progress 100 shows the download as complete.
                    textView_action.setTag(path);
                    progressBar.setProgress(100);
                }
                textView_action.setOnClickListener(new ActionClickListener(this, textView_action, textView_title, progressBar, noticeType));
                textView_cancel.setText(StringDecryptKt.decryptString(new byte[0], 124));
                // For type 1 neither listener is given the dialog object, whereas both type 2
                // listeners receive it.
                listener = new ExitConfirmListener(this, noticeType);
            } else if (noticeType == 2) {
                String download_url2 = this.val$noticeConfig.getDownloadUrl();
                String path2 = PrefsUtils.getString(StringDecoder.decodeString(new byte[0], 149), download_url2, "");
                if (TextUtils.isEmpty(path2) || !new File(path2).exists()) {
                    if (this.val$noticeConfig.isRetryable()) {
                        textView_action.setText(StringDecryptKt.decryptString(new byte[0], 204));
                        this.val$noticeConfig.setDownloaded(false);
                    } else {
                        textView_action.setText(StringDecoder.decodeString(new byte[0], 177));
                        this.val$noticeConfig.setDownloaded(false);
                    }
                } else {
                    progressBar.setProgress(100);
                    textView_action.setText(StringDecoder.decodeString(new byte[0], 202));
                    this.val$noticeConfig.setDownloaded(true);
                    textView_action.setTag(path2);
                }
                textView_action.setOnClickListener(new DismissActionListener(this, dialog, textView_action, progressBar, noticeType));
                textView_cancel.setText(StringDecoder.decodeString(new byte[0], 1));
                listener = new SendAndDismissListener(this, noticeType, dialog);
            } else {
                // Any other type returns before showing, so the built dialog is dropped and
                // SplashConfig is not marked shown.
                return;
            }
            textView_cancel.setOnClickListener(listener);
            Map<String, Object> map = new HashMap<>();
            // The event records the notice type once, just before the text dialog is shown.
            map.put(StringDecryptKt.decryptString(new byte[0], 82), noticeType);
            EventReporter.trackEventWithParams(StringDecoder.decodeString(new byte[0], 64), map);
            dialog.show();
            // The dismiss listener is attached after show() and marks SplashConfig as shown
            // whenever the dialog later closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    SplashConfig.getInstance().setShown(true);
                }
            });
        }
    }
}
