/*
 * Loads native ads and hands them to a KsLoadManager.NativeAdListener as NativeAdImpl wrappers.
 * One overload builds a request from a KsScene and submits it through KsAdLoadManager, whose
 * callback receives either an error or an AdResultData. The other parses an ad response given as a
 * JSON string. Results reach the listener through tasks passed to bw.runOnUiThread, except a JSON
 * parse failure, which calls the listener directly on the calling thread.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.strings.StringCipher;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.n.a.c.a;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.report.d;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    public static void loadNativeAd(KsScene ksScene, @NonNull KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl covert = SceneImpl.covert(ksScene);
        d.c(covert);
        // The check result is taken before the ad style is set to 10000, then passed into the
        // request builder through aL.
        boolean checkResult = n.sA().b(covert, StringDecryptKt.decryptString(new byte[0], 188));
        covert.setAdStyle(10000);
        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(covert)).aL(checkResult).a(new com.kwad.components.core.request.d() {
            @Override
            public final void onError(final int i, final String str) {
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        c.d(StringDecryptKt.decryptString(new byte[0], 199), new StringBuilder(StringDecryptKt.decryptString(new byte[0], 134)).append(String.format(StringDecryptKt.decryptString(new byte[0], 98), Integer.valueOf(i), str)).toString());
                        nativeAdListener.onError(i, str);
                    }
                });
            }

            // Every non-null template is tagged with the request scene and wrapped. d.a receives
            // the size of the raw list, so null entries are counted there even though they are
            // skipped. For example, a list of [t1, null, t2] reports 3 but yields 2 ads.
            @Override
            public final void b(@NonNull AdResultData adResultData) {
                final List arrayList = new ArrayList();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                d.a(covert, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        adTemplate.mAdScene = covert;
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                // The same list is registered with KsAdLoadManager and then given to the listener
                // inside one task, so both see identical NativeAdImpl instances.
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        KsAdLoadManager.d().a(arrayList);
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
                // This second pass over the templates runs after delivery has been scheduled. Its
                // exceptions are swallowed, so a failure here cannot stop or change the result
                // already sent to the listener.
                try {
                    for (AdTemplate adTemplate2 : adResultData.getAdTemplateList()) {
                        if (adTemplate2 != null) {
                            com.kwad.sdk.core.response.b.e.el(adTemplate2);
                            try {
                                if (com.kwad.sdk.components.d.f(a.class) != null) {
                                    com.kwad.sdk.components.d.f(a.class);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }).rJ());
    }

    /**
     * Unlike the KsScene overload, templates here get no mAdScene and the list is not registered
     * with KsAdLoadManager.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // The body runs unless the check passes and sB() returns 1; in that case the method
        // returns without calling the listener at all.
        if (!n.sA().b(null, StringCipher.decryptString(new byte[0], 144)) || n.sA().sB() != 1) {
            if (TextUtils.isEmpty(str)) {
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        c.e(StringCipher.decryptString(new byte[0], 235), StringDecryptKt.decryptString(new byte[0], 167));
                        nativeAdListener.onError(com.kwad.sdk.core.network.e.aBE.errorCode, com.kwad.sdk.core.network.e.aBE.msg);
                    }
                });
                return;
            }
            try {
                final AdResultData adResultData = new AdResultData();
                adResultData.parseJson(new JSONObject(str));
                // Only a result of 1 counts as success; any other value is sent to the listener
                // unchanged as the error code, together with errorMsg.
                if (adResultData.result != 1) {
                    bw.runOnUiThread(new bg() {
                        @Override
                        public final void doTask() {
                            c.e(StringDecryptKt.decryptString(new byte[0], 9), new StringBuilder(StringCipher.decryptString(new byte[0], 137)).append(String.format(StringCipher.decryptString(new byte[0], 89), Integer.valueOf(adResultData.result), adResultData.errorMsg)).toString());
                            nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                        }
                    });
                } else if (!adResultData.isAdResultDataEmpty()) {
                    final List arrayList = new ArrayList();
                    for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                        if (adTemplate != null) {
                            arrayList.add(new NativeAdImpl(adTemplate));
                        }
                    }
                    bw.runOnUiThread(new bg() {
                        @Override
                        public final void doTask() {
                            nativeAdListener.onNativeAdLoad(arrayList);
                        }
                    });
                } else {
                    // A successful result with no ads still reports the aBE error. Its message
                    // prefers testErrorMsg when that is non-empty.
                    bw.runOnUiThread(new bg() {
                        @Override
                        public final void doTask() {
                            nativeAdListener.onError(com.kwad.sdk.core.network.e.aBE.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? com.kwad.sdk.core.network.e.aBE.msg : adResultData.testErrorMsg);
                        }
                    });
                }
            } catch (JSONException e) {
                c.printStackTrace(e);
                com.kwad.sdk.core.network.e networkError = com.kwad.sdk.core.network.e.aBD;
                nativeAdListener.onError(networkError.errorCode, networkError.msg);
            }
        }
    }
}
