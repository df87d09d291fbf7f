/*
 * Launches a string URI as an Intent and reports the outcome through a LaunchCallback and an
 * integer result code. The URI's scheme is looked up in AppConfigService to choose the Intent
 * flags, and PackageManager is asked whether any activity can handle the Intent before it is
 * started. When nothing resolves, the callback decides whether to start it anyway. The callback
 * hooks fire in a fixed order: onPreStart, then onStart and onSuccess around startActivity, or
 * onError when anything throws.
 */
package com.kwad.sdk.core.download.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.text.codec.StringDecoder;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class UriLauncher {
    /**
     * Uses EmptyLaunchCallback, whose canFallback is false, so an unresolvable URI returns 0
     * without starting anything.
     */
    public static int launchUriSilently(Context context, String uri) {
        return launchUri(context, uri, new EmptyLaunchCallback());
    }

    /**
     * Returns 1 when startActivity was called, 0 for an empty URI, a null context or an unresolved
     * intent without fallback, and -1 when any step throws; the early 0 returns call no callback
     * hook at all.
     */
    public static int launchUri(Context context, String uri, @NonNull LaunchCallback launchCallback) {
        if (TextUtils.isEmpty(uri) || context == null) {
            return 0;
        }

        try {
            launchCallback.onPreStart();
            LogDispatcher.d(StringDecoder.decryptString(new byte[]{}, 134),
                    StringDecoder.decryptString(new byte[]{}, 35) + uri);
            Uri uri1 = Uri.parse(uri);
            AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
            // Stays -1 when no AppConfigService is registered; any configured value that is not
            // positive also falls through to FLAG_ACTIVITY_NEW_TASK, for example 0 gives NEW_TASK,
            // while 0x10000000 is used as is.
            int intentFlag = -1;
            if (appConfigService != null) {
                intentFlag = appConfigService.getSchemeIntentFlags(uri1.getScheme());
            }

            Intent intent = new Intent();
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 132));
            intent.setData(uri1);
            LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 142),
                    StringDecoder.decryptString(new byte[]{}, 123) + intentFlag);
            if (intentFlag > 0) {
                intent.setFlags(intentFlag);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            PackageManager packageManager = context.getPackageManager();
            // A non-empty list means at least one activity accepts the intent with the default
            // category, so it can be started directly.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                launchCallback.onStart();
                context.startActivity(intent);
                launchCallback.onSuccess();
                return 1;
            }

            // prepareFallback is called before canFallback is read, so a callback can set up its
            // fallback decision there; a fallback start that no activity can handle throws and
            // ends in the catch with -1.
            launchCallback.prepareFallback();
            if (launchCallback.canFallback()) {
                launchCallback.onStart();
                context.startActivity(intent);
                launchCallback.onSuccess();
                return 1;
            } else {
                return 0;
            }
        } catch (Throwable throwable) {
            launchCallback.onError(throwable);
            return -1;
        }
    }


    public interface LaunchCallback {
        /**
         * Whether to start the activity anyway when no activity resolves the intent.
         */
        boolean canFallback();

        /**
         * Called when no activity resolves the intent.
         */
        void prepareFallback();

        void onPreStart();

        void onStart();

        void onSuccess();

        void onError(Throwable throwable);
    }

    /**
     * No-op callback; canFallback, prepareFallback and onPreStart are final, while onStart,
     * onSuccess and onError can still be overridden by subclasses.
     */
    public static class EmptyLaunchCallback implements LaunchCallback {

        @Override
        public final boolean canFallback() {
            return false;
        }

        @Override
        public final void prepareFallback() {
        }

        @Override
        public final void onPreStart() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }

}
