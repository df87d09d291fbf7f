/*
 * Sends commands to DownloadService by building an explicit Intent and calling startService, with
 * an int extra choosing the action: 1 starts a download, 2 pauses, 4 installs. Each method passes
 * a string extra; start also adds the DownloadRequest, and install adds a second string. None
 * return a result, and each catches any exception from building or starting the intent, so callers
 * get no signal of failure.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.LogDispatcher;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class DownloadServiceLauncher {
    public static void pause(Context context, String str) {
        LogDispatcher.d(StringDecoder.decryptString(new byte[]{}, 206), StringDecryptKt.decryptString(new byte[]{}, 150));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 55), 2);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 100), str);
            // Exceptions here, such as a SecurityException or an IllegalStateException from
            // starting a service while the app is in the background, are dropped silently, whereas
            // startDownload prints the stack trace.
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public static void startDownload(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 49), 1);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 124), str);
            // The request is attached as an intent extra, so DownloadRequest must be Parcelable or
            // Serializable for a putExtra overload to accept it.
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 34), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void install(Context context, String str, String str2) {
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 248), StringDecoder.decryptString(new byte[]{}, 123));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 167), 4);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 221), str);
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 184), str2);
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }
}
