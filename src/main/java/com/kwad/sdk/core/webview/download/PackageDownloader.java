/*
 * Starts downloading an H5 package to its save path and reports progress through the callback and
 * H5LoadReporter. The order matters: onStart runs first, then the current time is stored in the
 * package's size field as the start timestamp, then the start is reported, and only then is the
 * download built and started. The completion override calls onSkip for status -3 and otherwise
 * onError plus a failure report; the error override reports the throwable's message before calling
 * onError.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.webview.cache.H5LoadReporter;
import com.kwad.sdk.download.model.PackageInfo2;
import com.util.text.StringDecoder;

public final class PackageDownloader {

    public interface DownloadCallback {
        void onStart(PackageInfo2 packageInfo);
        void onSkip(PackageInfo2 packageInfo);
        void onError(PackageInfo2 packageInfo);
    }

    public static void download(final PackageInfo2 packageInfo, @NonNull final DownloadCallback callback) {
        LogDispatcher.d(
                StringDecoder.decode(new byte[]{}, 255),
                StringDecoder.decode(new byte[]{}, 140) + packageInfo.packageUrl);
        callback.onStart(packageInfo);
        // Must come before reportLoadState and the download, since every later report measures its
        // interval from this value.
        packageInfo.setSize(System.currentTimeMillis());
        H5LoadReporter.reportLoadState(packageInfo, 1);
        r.ac(ContextHelper2.getApplication2());
        r.wV();
        r.ba(packageInfo.packageUrl)
                .f(packageInfo)
                .aY(packageInfo.savePath)
                .bd(true)
                .a(new m() {
                    @Override
                    public final void c(a_2 task) {
                        super.c(task);
                        // -3 is the finished status of the download task
                        if (task.vW() == -3) {
                            callback.onSkip(packageInfo);
                        } else {
                            callback.onError(packageInfo);
                            H5LoadReporter.reportLoadFailure(packageInfo, 0, 1, StringDecoder.decode(new byte[]{}, 194) + task.vW());
                        }
                    }

                    @Override
                    public final void a(a_2 task, Throwable throwable) {
                        super.a(task, throwable);
                        H5LoadReporter.reportLoadFailure(packageInfo, 0, 1, throwable.getMessage());
                        callback.onError(((PackageInfo2) task.getTag()));
                    }
                }).start();
    }
}
