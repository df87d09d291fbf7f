/*
 * Downloads and loads a native-library plugin through SolderManager, picking the download URL,
 * plugin id, version, MD5 and the .so file map by CPU ABI (arm64 or not) and by a cached lite/full
 * choice from config. load builds one PluginRequest and hands it to SolderManager with a listener
 * that forwards load success and failure to the caller's SoLoadListener. The same listener reports
 * download start, success and failure through TkLoggerReporter. The static downloadStartTime is
 * written when an update starts and read when it ends, to compute the download time.
 */
package com.kwad.components.offline.tkload;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.core.SolderManager;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.task.PluginDownloadTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtil;
import com.strings.decode.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

public final class SoPreloader {
    /**
     * Guards load so the request is built and sent once per process; nothing in this class sets it
     * back to false.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The five keys are built once at class load and used as keys of PluginRequest.soFiles; the
     * two tk-prefixed keys replace primaryKey and secondaryKey when the lite variant is chosen.
     */
    private static final String primaryKey = FormatUtil.format(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 135));
    private static final String tkPrimaryKey = FormatUtil.format(StringDecryptKt.decryptString(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 28));
    private static final String secondaryKey = FormatUtil.format(StringDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 12));
    private static final String tkSecondaryKey = FormatUtil.format(StringDecoder.decode(new byte[]{}, 110), StringDecryptKt.decryptString(new byte[]{}, 120));
    private static final String tertiaryKey = FormatUtil.format(StringDecoder.decode(new byte[]{}, 198), StringDecryptKt.decryptString(new byte[]{}, 87));
    private static final String quaternaryKey = FormatUtil.format(StringDecoder.decode(new byte[]{}, 113), StringDecryptKt.decryptString(new byte[]{}, 46));
    private static final String quinaryKey = FormatUtil.format(StringDecryptKt.decryptString(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 137));
    /**
     * Null until useTkLite first runs, then holds its result for the rest of the process.
     */
    private static Boolean useTkLiteCache = null;
    /**
     * Elapsed-realtime milliseconds of the latest download start; 0 until handlePreUpdate sets it.
     */
    private static long downloadStartTime = 0;

    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

    /**
     * Returns the value it stores, so a caller can set and use the timestamp in one expression.
     */
    public static long setDownloadStartTime(long time) {
        downloadStartTime = time;
        return time;
    }

    // Only the first call starts the download; later calls return at once.
    public static void load(Context context, @NonNull SoLoadListener soLoadListener) {
        String downloadUrl;
        String pluginId;
        String soMd5;
        if (!loading.get()) {
            loading.set(true);
            HashMap<String, String> hashMap = new HashMap<>();
            // Read once here so every lite/full choice below uses the same value.
            boolean useTkLite = useTkLite();
            // The arm64 and non-arm64 branches each set downloadUrl, pluginId, soMd5 and five
            // soFiles entries; only the constant values differ.
            if (AbiUtil.isArm64(context)) {
                downloadUrl = ConfigManager.getArm64SoUrl();
                // A URL from ConfigManager takes priority; the built-in URL is used only when the
                // configured one is null or empty, as TextUtils.isEmpty treats both alike.
                if (TextUtils.isEmpty(downloadUrl)) {
                    downloadUrl = useTkLite ? StringDecoder.decode(new byte[]{}, 163) : StringDecryptKt.decryptString(new byte[]{}, 171);
                }
                pluginId = useTkLite ? StringDecryptKt.decryptString(new byte[]{}, 134) : StringDecryptKt.decryptString(new byte[]{}, 40);
                soMd5 = useTkLite ? StringDecoder.decode(new byte[]{}, 60) : StringDecryptKt.decryptString(new byte[]{}, 93);
                // Lite uses the tk key pair and full uses the primary/secondary pair, so each
                // request carries one pair plus the three shared keys.
                if (useTkLite) {
                    hashMap.put(tkPrimaryKey, StringDecoder.decode(new byte[]{}, 191));
                    hashMap.put(tkSecondaryKey, StringDecryptKt.decryptString(new byte[]{}, 110));
                } else {
                    hashMap.put(primaryKey, StringDecoder.decode(new byte[]{}, 94));
                    hashMap.put(secondaryKey, StringDecryptKt.decryptString(new byte[]{}, 247));
                }
                // The tertiary, quaternary and quinary entries are added in both variants.
                hashMap.put(tertiaryKey, StringDecryptKt.decryptString(new byte[]{}, 255));
                hashMap.put(quaternaryKey, StringDecoder.decode(new byte[]{}, 123));
                hashMap.put(quinaryKey, StringDecryptKt.decryptString(new byte[]{}, 61));
            } else {
                downloadUrl = ConfigManager.getArmSoUrl();
                if (TextUtils.isEmpty(downloadUrl)) {
                    downloadUrl = useTkLite ? StringDecryptKt.decryptString(new byte[]{}, 222) : StringDecryptKt.decryptString(new byte[]{}, 57);
                }
                if (useTkLite) {
                    pluginId = StringDecoder.decode(new byte[]{-23, -122, -16, -106, -77, -5, -34, 20, 25, 25, 66, -81, -126}, 117);
                } else {
                    pluginId = StringDecryptKt.decryptString(new byte[]{115, 100, 54, 111, 122, 117, 117, 106, 104, 107, 119, 61, 10}, 161);
                }
                soMd5 = useTkLite ? StringDecoder.decode(new byte[]{-11, -52, -10, -55, -16, -86, -34, 70, 95, 10, 8, -16, -37, -16, -92, 85, -74, 28, -35, -36, 34, 86, -111, 48, 39, -110, -93, -25, 14, -99, 59, 114}, 114) : StringDecoder.decode(new byte[]{-125, -75, -124, -70, -121, -33, -84, 54, 115, 125, 120, -123, -4, -113, -40, 119, -63, 56, -84, -85, 6, 38, -75, 23, 0, -80, -43, -109, 35, -29, 20, 89}, 9);
                if (useTkLite) {
                    hashMap.put(tkPrimaryKey, StringDecoder.decode(new byte[]{}, 115));
                    hashMap.put(tkSecondaryKey, StringDecryptKt.decryptString(new byte[]{}, 68));
                } else {
                    hashMap.put(primaryKey, StringDecryptKt.decryptString(new byte[]{}, 64));
                    hashMap.put(secondaryKey, StringDecoder.decode(new byte[]{}, 111));
                }
                hashMap.put(tertiaryKey, StringDecryptKt.decryptString(new byte[]{}, 165));
                hashMap.put(quaternaryKey, StringDecoder.decode(new byte[]{}, 210));
                hashMap.put(quinaryKey, StringDecoder.decode(new byte[]{}, 74));
            }
            PluginRequest pluginRequest = new PluginRequest();
            // The URL is passed through IdcManager.resolveUrl before the request is sent, so the
            // fallback and the configured URL both go through the same resolution.
            pluginRequest.downloadUrl = IdcManager.getInstance().resolveUrl(downloadUrl);
            pluginRequest.enable = true;
            pluginRequest.pluginId = pluginId;
            // The version follows the same lite/full choice as the id and MD5, so all three
            // describe the same plugin.
            pluginRequest.version = useTkLite ? StringDecryptKt.decryptString(new byte[]{}, 120) : StringDecoder.decode(new byte[]{}, 98);
            // builtIn false together with downloadUrl and md5 marks the plugin as one to be
            // fetched.
            pluginRequest.builtIn = false;
            pluginRequest.md5 = soMd5;
            pluginRequest.soFiles = hashMap;
            PluginLoader pluginLoader = SolderManager.getPluginLoader(context, StringDecoder.decode(new byte[]{}, 109));
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 1), new StringBuilder(StringDecoder.decode(new byte[]{}, 77)).append(pluginLoader).toString());
            // The variable is already typed PluginLoader, so this test is false only for null; a
            // null loader leaves classLoader unset.
            if (pluginLoader instanceof PluginLoader) {
                pluginRequest.classLoader = pluginLoader.getPluginClassLoader();
            }
            // Each callback delegates to a private helper; helpers that call super keep the
            // adapter's default behaviour before adding their own.
            SolderManager.load(context, pluginRequest, new PluginListenerAdapter() {
                @Override
                public final void onPostLoad(PluginTask pluginTask, Plugin2 plugin2) {
                    // Success is reported only through onPostLoad, after the plugin has been
                    // loaded, not after the download alone.
                    notifyLoaded();
                }

                @Override
                public final void onPostUpdate(PluginTask pluginTask) {
                    handlePostUpdate((PluginDownloadTask) pluginTask);
                }

                @Override
                public final void onPreUpdate(PluginTask pluginTask) {
                    handlePreUpdate((PluginDownloadTask) pluginTask);
                }

                @Override
                public final void onCanceled(PluginTask pluginTask) {
                    handleCanceled((PluginDownloadTask) pluginTask);
                }

                @Override
                public final void onFail(PluginTask pluginTask, PluginError pluginError) {
                    handleFailed((PluginDownloadTask) pluginTask, pluginError);
                }

                // Calls only the adapter's default; the caller's SoLoadListener receives no
                // callback on cancel.
                private void handleCanceled(PluginDownloadTask pluginDownloadTask) {
                    super.onCanceled(pluginDownloadTask);
                }

                private void notifyLoaded() {
                    soLoadListener.onLoaded();
                }

                // The caller always hears of the failure with the error code; the failure report,
                // with downloadState 2, is sent only when the task state equals 1.
                private void handleFailed(PluginDownloadTask pluginDownloadTask, PluginError pluginError) {
                    soLoadListener.onFailed(pluginError.getCode(), pluginError);
                    // For example, a task at state 1 after two retries with error code 5 is
                    // reported with retryCount 2 and errorReason "5".
                    if (pluginDownloadTask.getState() == 1) {
                        TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 88), new TKDownloadMsg().setRetryCount(pluginDownloadTask.getRetryCount()).setErrorReason(String.valueOf(pluginError.getCode())).setDownloadState(2).toJson());
                    }
                }

                // Runs when an update begins: notifies the caller, records the start time, then
                // reports downloadState 0 with the retry count and the task manager's core pool
                // size.
                private void handlePreUpdate(PluginDownloadTask pluginDownloadTask) {
                    super.onPreUpdate(pluginDownloadTask);
                    soLoadListener.onPreUpdate();
                    // Must be set before handlePostUpdate runs, because the download time there is
                    // measured from this value.
                    SoPreloader.setDownloadStartTime(SystemClock.elapsedRealtime());
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 201), new TKDownloadMsg().setDownloadState(0).setRetryCount(pluginDownloadTask.getRetryCount()).setThreadPoolCoreSize(pluginDownloadTask.getManager().getThreadConfig().getCorePoolSize()).toJson());
                }

                // Only a task whose state equals 4 is reported, as downloadState 1 with the
                // download duration.
                private void handlePostUpdate(PluginDownloadTask pluginDownloadTask) {
                    super.onPostUpdate(pluginDownloadTask);
                    if (pluginDownloadTask.getState() == 4) {
                        // Duration is now minus downloadStartTime: a start at 10,000 ms and an end
                        // at 12,500 ms report 2,500 ms; if handlePreUpdate never ran, the start
                        // stays 0 and the result is the full elapsed time since boot.
                        TkLoggerReporter.get().reportTKSODownload(StringDecryptKt.decryptString(new byte[]{}, 251), new TKDownloadMsg().setRetryCount(pluginDownloadTask.getRetryCount()).setDownloadTime(SystemClock.elapsedRealtime() - SoPreloader.getDownloadStartTime()).setDownloadState(1).setThreadPoolCoreSize(pluginDownloadTask.getManager().getThreadConfig().getCorePoolSize()).toJson());
                    }
                }
            });
        }
    }

    /**
     * Lite is chosen when boolSetting35 is false; the result is computed on the first call and
     * reused, so a later config change does not alter it within the process.
     */
    public static boolean useTkLite() {
        if (useTkLiteCache == null) {
            useTkLiteCache = Boolean.valueOf(!ConfigManager.getBoolean(SdkConfig.boolSetting35));
        }
        return useTkLiteCache.booleanValue();
    }
}
