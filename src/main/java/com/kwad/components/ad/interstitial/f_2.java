/*
 * Requests interstitial ads for a scene and delivers ready-to-show ad objects to the caller's
 * listener. Every listener callback runs on the UI thread. The response callback first reports the
 * raw template count, then gives each template its scene and preloads its material. It drops
 * templates whose preload failed unless a config flag keeps them, and wraps the survivors with
 * e_2.f. An empty response and a response that is empty after filtering both go through the same
 * onError path.
 */
package com.kwad.components.ad.interstitial;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.n.a.c.a;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.report.d;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.network.e;
import com.kwad.sdk.core.response.adinfo.b;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.l_2;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.k;
import com.lib.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class f_2 {
    public static void loadInterstitialAd(@NonNull KsScene ksScene, @NonNull final KsLoadManager.InterstitialAdListener interstitialAdListener) {
        // When this SDK state check fails, the error is delivered on the UI thread and no request
        // is sent.
        if (!l_2.Br().AA()) {
            c.e(StringDecoder.decode(new byte[]{}, 196), StringDecryptKt.decrypt(new byte[]{}, 18));
            bw.runOnUiThread(new bg() {
                @Override
                public final void doTask() {
                    interstitialAdListener.onError(e.aBE.errorCode, e.aBE.msg + StringDecryptKt.decrypt(new byte[]{}, 127));
                }
            });
            return;
        }
        final SceneImpl covert = SceneImpl.covert(ksScene);
        d.c(covert);
        boolean enabled = n.sA().b(covert, StringDecoder.decode(new byte[]{}, 44));
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ad style 23 is set on the converted scene before the scene is wrapped into the ImpInfo
        // used by the request.
        covert.setAdStyle(23);
        com.kwad.components.ad.interstitial.report.c.ei().k(covert.getPosId());
        // The request is built from the scene's ImpInfo and the flag from n.sA().b. This callback
        // then receives either onError or a.
        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(covert)).aL(enabled).a(new com.kwad.components.core.request.d() {
            @Override
            public final void onError(int i, String str) {
                com.kwad.components.ad.interstitial.report.c.ei().a(i, str, covert.getPosId());
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        c.w(StringDecryptKt.decrypt(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 207) + String.format(StringDecryptKt.decrypt(new byte[]{}, 58), Integer.valueOf(i), str));
                        interstitialAdListener.onError(i, str);
                    }
                });
            }

            @Override
            public final void a(@NonNull AdResultData adResultData, boolean z) {
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // An empty list fails with the generic error message, or with testErrorMsg when
                // the response carries one.
                if (adTemplateList.isEmpty()) {
                    String str = e.aBE.msg;
                    if (!TextUtils.isEmpty(adResultData.testErrorMsg)) {
                        str = adResultData.testErrorMsg;
                    }
                    onError(e.aBE.errorCode, str);
                    k.ap(StringDecryptKt.decrypt(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 133));
                    return;
                }
                // onRequestResult gets the count before filtering. Any exception the listener
                // throws is caught and printed, so it does not escape the UI task.
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        try {
                            interstitialAdListener.onRequestResult(adTemplateList.size());
                        } catch (Throwable th) {
                            c.printStackTraceOnly(th);
                        }
                    }
                });
                // failures in this lookup are ignored
                try {
                    // The result of this lookup is not kept; only the calls themselves run.
                    if (com.kwad.sdk.components.d.f(a.class) != null) {
                        com.kwad.sdk.components.d.f(a.class);
                        adTemplateList.get(0);
                        com.kwad.sdk.core.response.b.e.el(adTemplateList.get(0));
                    }
                } catch (Exception ignored) {
                }
                com.kwad.components.ad.interstitial.report.c.ei().a(adTemplateList.get(0), z);
                d.a(covert, adTemplateList.size());
                SystemClock.elapsedRealtime();
                final ArrayList arrayList = new ArrayList();
                // This flag chooses the grouping. When it is true, surviving templates stay in one
                // result and yield at most one ad object. Otherwise each template gets its own
                // result from c.a and its own ad object. For example, with three templates, one
                // failed preload and Ea false, the first path gives one ad holding two templates
                // and the second gives two ads.
                if (com.kwad.sdk.core.response.b.c.u(adResultData)) {
                    ArrayList arrayList2 = new ArrayList();
                    for (AdTemplate adTemplate2 : adTemplateList) {
                        if (adTemplate2 != null) {
                            // A scene already set on the template is kept.
                            if (adTemplate2.mAdScene == null) {
                                adTemplate2.mAdScene = covert;
                            }
                            String materialUrl = com.kwad.sdk.core.response.b.a.K(com.kwad.sdk.core.response.b.e.el(adTemplate2));
                            if (!b.di(adTemplate2)) {
                                com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.getInstance();
                                com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.reportRenderInfo(adTemplate2);
                            }
                            // Templates with no material URL are kept without any preload.
                            if (TextUtils.isEmpty(materialUrl)) {
                                arrayList2.add(adTemplate2);
                            } else {
                                boolean preloadMaterial = com.kwad.components.ad.interstitial.a.a.s(adTemplate2);
                                // s runs before Ea is checked, so the preload and its download
                                // fields happen even when Ea would keep the template anyway.
                                if (com.kwad.sdk.core.config.e.Ea() || preloadMaterial) {
                                    arrayList2.add(adTemplate2);
                                }
                            }
                        }
                    }
                    // This replaces the list inside adResultData, but adTemplateList still refers
                    // to the original list, so later calls that use its first element read the
                    // unfiltered list.
                    adResultData.setAdTemplateList(arrayList2);
                    if (!arrayList2.isEmpty()) {
                        arrayList.add(e_2.f(adResultData));
                    }
                } else {
                    for (AdTemplate adTemplate3 : adTemplateList) {
                        if (adTemplate3 != null) {
                            if (adTemplate3.mAdScene == null) {
                                adTemplate3.mAdScene = covert;
                            }
                            String materialUrl2 = com.kwad.sdk.core.response.b.a.K(com.kwad.sdk.core.response.b.e.el(adTemplate3));
                            if (!b.di(adTemplate3)) {
                                com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.getInstance();
                                com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.reportRenderInfo(adTemplate3);
                            }
                            AdResultData templateData = com.kwad.sdk.core.response.b.c.a(adResultData, adTemplate3);
                            if (TextUtils.isEmpty(materialUrl2)) {
                                arrayList.add(e_2.f(templateData));
                            } else {
                                boolean preloadMaterial2 = com.kwad.components.ad.interstitial.a.a.s(adTemplate3);
                                if (com.kwad.sdk.core.config.e.Ea() || preloadMaterial2) {
                                    arrayList.add(e_2.f(templateData));
                                }
                            }
                        }
                    }
                }
                // If nothing survived filtering, the error matches the empty-response case, and
                // the error code is also sent to the realtime reporter.
                if (arrayList.size() == 0) {
                    String str2 = e.aBE.msg;
                    if (!TextUtils.isEmpty(adResultData.testErrorMsg)) {
                        str2 = adResultData.testErrorMsg;
                    }
                    onError(e.aBE.errorCode, str2);
                    com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.getInstance();
                    com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.reportErrorCode(e.aBE);
                    k.ap(StringDecoder.decode(new byte[]{}, 181), StringDecryptKt.decrypt(new byte[]{}, 15));
                } else {
                    com.kwad.components.ad.interstitial.report.c.ei().b(adTemplateList.get(0), z);
                    bw.runOnUiThread(new bg() {
                        @Override
                        public final void doTask() {
                            // The ads are registered with KsAdLoadManager before the listener
                            // receives the same list.
                            KsAdLoadManager.d().a(arrayList);
                            k.ap(StringDecryptKt.decrypt(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 57));
                            interstitialAdListener.onInterstitialAdLoad(arrayList);
                        }
                    });
                }
            }
        }).rJ());
    }
}
