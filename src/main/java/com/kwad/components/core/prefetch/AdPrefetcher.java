/*
 * Requests ads in two fixed shapes, aggregation and single, and delivers results to a
 * PrefetchListener on the UI thread. Each public entry picks an ad style and count and calls
 * requestAds, which sets them on a clone of the scene, notes the start time and calls doRequest.
 * doRequest sends an AdRequest of type 1 and routes the outcome to onLoaded, or to onError when
 * the request fails or the result is empty. onLoaded reports the template count, wraps each
 * template with the load type, and reports latency for the first ad.
 */
package com.kwad.components.core.prefetch;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.network.AdNetworking;
import com.kwad.components.core.report.AdEventReporter;
import com.kwad.components.core.request.AdLoadCallback;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.NetRequest;
import com.kwad.sdk.core.network.NetRequestListener;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.lib.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class AdPrefetcher {
    private static int pageAdNum = 12;
    private static int aggregationAdNum = 4;
    private static int singleAdNum = 1;

    public static void requestAggregation(@NonNull SceneImpl sceneImpl, PrefetchListener prefetchListener) {
        requestAds(15, aggregationAdNum, sceneImpl, LoadType.AGGREGATION, prefetchListener);
    }

    public static void requestSingle(@NonNull SceneImpl sceneImpl, PrefetchListener prefetchListener) {
        requestAds(17, singleAdNum, sceneImpl, LoadType.SINGLE, prefetchListener);
    }

    private static List<PrefetchedAd> toAdItems(List<AdTemplate> list, int i) {
        ArrayList arrayList = new ArrayList();
        for (AdTemplate adTemplate : list) {
            arrayList.add(new PrefetchedAd(adTemplate, i));
        }
        return arrayList;
    }

    private static void doRequest(final ImpInfo impInfo, List<String> list, boolean z, boolean z2, @NonNull final AdLoadCallback callback, boolean z3) {
        new AdNetworking(impInfo) {
            @Override // com.kwad.components.core.network.AdNetworking
            @NonNull
            public final NetRequest createRequest() {
                // Both factory methods yield an AdRequest built from impInfo with request type 1,
                // whichever one the networking layer calls.
                return createAdRequest();
            }

            @Override // com.kwad.components.core.network.AdNetworking
            @NonNull
            public final AdRequest createAdRequest() {
                AdRequest adRequest = new AdRequest(impInfo, (List) null, false, null);
                adRequest.setRequestType(1);
                return adRequest;
            }
        }.request(new NetRequestListener() {
            private void handleResult(@NonNull AdResultData adResultData) {
                // An empty result becomes an error with EMPTY_RESULT's code. Its message is the
                // result's testErrorMsg when that is non-empty, otherwise EMPTY_RESULT's default
                // message.
                if (adResultData.isAdResultDataEmpty() && !false) {
                    callback.onError(NetworkError.EMPTY_RESULT.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.EMPTY_RESULT.msg : adResultData.testErrorMsg);
                } else {
                    callback.onLoaded(adResultData);
                }
            }

            private void handleError(int i, String str) {
                callback.onError(i, str);
            }

            @Override // com.kwad.sdk.core.network.NetRequestListener
            public final void onError(@NonNull NetRequest request, int i, String str) {
                handleError(i, str);
            }

            @Override // com.kwad.sdk.core.network.NetRequestListener
            public final void onSuccess(@NonNull NetRequest request, @NonNull BaseResultData baseResultData) {
                handleResult((AdResultData) baseResultData);
            }
        });
    }

    private static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl, final int loadType, final PrefetchListener prefetchListener) {
        // Style and count go on the object returned by clone(), not on the caller's sceneImpl.
        SceneImpl clone = sceneImpl.clone();
        // Uses elapsedRealtime so the latency that reportLatency measures is not affected by
        // wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        clone.setAdStyle(adStyle);
        clone.setAdNum(adNum);
        doRequest(new ImpInfo(clone), null, false, true, new AdLoadCallback() {
            @Override // com.kwad.components.core.request.AdLoadCallback
            public final void onLoaded(@NonNull final AdResultData adResultData) {
                // This task only passes the template count, and it catches anything the listener
                // throws. The ads themselves go out in the second posted task.
                IoUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        try {
                            prefetchListener.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable th) {
                            LogDispatcher.printStackTraceOnly(th);
                        }
                    }
                });
                IoUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        // This task has no catch, and latency is reported only if onAdsLoaded
                        // returns normally.
                        prefetchListener.onAdsLoaded(AdPrefetcher.wrapAds(adResultData.getAdTemplateList(), loadType));
                        AdPrefetcher.reportLatency(adResultData, startTime);
                    }
                });
            }

            @Override // com.kwad.components.core.request.AdLoadCallback
            public final void onError(final int code, final String msg) {
                IoUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 153), new StringBuilder(StringDecoder.decode(new byte[]{}, 70)).append(String.format(StringDecryptKt.decryptString(new byte[]{}, 67), Integer.valueOf(code), msg)).toString());
                        prefetchListener.onError(code, msg);
                    }
                });
            }
        }, false);
    }

    public interface PrefetchListener {
        void onAdsLoaded(@Nullable List<PrefetchedAd> list);

        void onError(int i, String str);

        void onRequestResult(int i);
    }

    /**
     * Reports the time from requestAds' startTime to now against the first template only. E.g. a
     * start of 5,000 and a current time of 5,450 report 450 ms. Nothing is reported for an empty
     * list or a null first entry.
     */
    public static void reportLatency(AdResultData adResultData, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate adTemplate = adResultData.getAdTemplateList().get(0);
            if (adTemplate != null) {
                AdEventReporter.getInstance().reportAdDuration(adTemplate, elapsedRealtime - startTime);
            }
        }
    }

    /**
     * Each template becomes one PrefetchedAd carrying the load type, so the output keeps the
     * input's size and order.
     */
    public static List wrapAds(List list, int i) {
        return toAdItems(list, i);
    }
}
