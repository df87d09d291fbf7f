package app.dialog.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xxz.mfztfd.R;

import java.io.File;

import app.download.worker.TaskScheduler;
import app.remote.config2.SplashConfig;
import app.util.FileOpener;

/**
 * The update notice: holds the notice's config and, once a download runs, the scheduler it runs on. NoticeRunnable
 * builds the dialog; its buttons come back here to open the downloaded update or to download it.
 */
public class UpdateDialog {
    public TaskScheduler scheduler;
    private final NoticeConfig noticeConfig;

    public UpdateDialog(NoticeConfig noticeConfig) {
        this.noticeConfig = noticeConfig;
    }

    static NoticeConfig getNoticeConfig(UpdateDialog updateDialog) {
        return updateDialog.noticeConfig;
    }

    // A notice the app draws as an image: shown alone; a tap closes it and downloads the update. Only a notice
    // that does not force the update (type 2) can be cancelled.
    static void showImageNotice(UpdateDialog updateDialog, Activity activity, int resId, NoticeConfig config, int noticeType) {
        Dialog dialog = new Dialog(activity, R.style.z99);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(noticeType == 2);
        ImageView image = new ImageView(activity);
        image.setImageResource(resId);
        image.setOnClickListener(v -> {
            dialog.dismiss();
            startDownload(updateDialog, activity, config);
        });
        dialog.setContentView(image);
        dialog.setOnDismissListener(d -> SplashConfig.getInstance().setShown(true));
        dialog.show();
    }

    // Downloads the update's file through the app's download scheduler; answers the task's id.
    static long startDownload(UpdateDialog updateDialog, Activity activity, NoticeConfig config) {
        updateDialog.scheduler = TaskScheduler.getInstance(activity);
        return updateDialog.scheduler.submit(new TaskScheduler.TaskOptions(config.getDownloadUrl()));
    }

    // The action button of the open dialog: opens the downloaded file, else downloads it with its progress on the bar.
    public void startAction(Activity activity, String path, NoticeConfig config, TextView actionView, TextView titleView,
            ProgressBar progressBar, int code) {
        if (config.isDownloaded()) {
            FileOpener.openFile(activity, new File(path));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        actionView.setEnabled(false);
        long id = startDownload(this, activity, config);
        scheduler.addListener(id, event -> {
            progressBar.setProgress(event.getProgress());
            // the download worker posts status 2 with the file's path once the file is complete, 3 on failure
            if (event.getStatus() == 2) {
                config.setDownloaded(true);
                actionView.setTag(event.getMessage());
            }
            actionView.setEnabled(event.getStatus() >= 2);
        });
    }

    // The action button of a notice that closes on it: opens the downloaded file, else downloads it in the background.
    public void startDismissAction(Activity activity, String path, NoticeConfig config, TextView actionView,
            ProgressBar progressBar, int code) {
        if (config.isDownloaded()) {
            FileOpener.openFile(activity, new File(path));
        } else {
            startDownload(this, activity, config);
        }
    }
}
