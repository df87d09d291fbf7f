/*
 * Builds c_2 report records about scenes and ad templates and passes them to b_2.d. bM runs a
 * series of field checks on an AdTemplate and calls c once for each check that fires, so a single
 * template can produce several reports. c is the shared reporter and has no try block, so a
 * failure inside it reaches its caller; bM catches it, which also stops the checks that remain.
 * The two SceneImpl overloads return early on a null scene and attach a c.Dl() extra with the
 * position id and llsid.
 */
package com.kwad.sdk.commercial.e;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.bw;
import com.shield.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class a {
    /**
     * Records the download string through cE along with the scene's position id and the given
     * llsid.
     */
    public static void a(@Nullable SceneImpl scene, final long llsid, final String download) {
        if (scene == null) {
            return;
        }
        try {
            b_2.d(c_2.Dg()
                    .cv(StringDecryptKt.decryptString(new byte[]{}, 157))
                    .i(0.01)
                    .a(d_2.ca(scene.getAdStyle()))
                    .M(StringDecoder.decode(new byte[]{}, 218),
                            StringDecryptKt.decryptString(new byte[]{}, 210))
                    .x(
                            c.Dl()
                            .cE(download)
                            .setPosId(scene.posId)
                            .setLlsid(llsid))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The llsid and e.ev checks are independent, so both may report before the type-specific
     * checks run.
     */
    public static void bM(@NonNull final AdTemplate adTemplate) {
        try {
            if (adTemplate.llsid == 0L) {
                c(adTemplate, StringDecoder.decode(new byte[]{}, 93), "");
            }
            if (e.ev(adTemplate) == 0L) {
                c(adTemplate, StringDecoder.decode(new byte[]{}, 134), "");
            }
            final AdInfo adInfo = e.el(adTemplate);
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Only operation types 1 and 2 have a URL check. For any other value this block does
            // nothing and control moves on to the material check.
            if (adOperationType == 1) {
                String appDownloadUrl = com.kwad.sdk.core.response.b.a.cU(adInfo);
                // A report is sent when bw.hv returns true for the URL, and that URL is passed as
                // the report's url field.
                if (bw.hv(appDownloadUrl)) {
                    c(adTemplate,
                            StringDecoder.decode(new byte[]{}, 23)
                            , appDownloadUrl);
                }
            } else if (adOperationType == 2) {
                String h5Url = com.kwad.sdk.core.response.b.a.aS(adInfo);
                if (bw.hv(h5Url)) {
                    c(adTemplate
                            , StringDecryptKt.decryptString(new byte[]{}, 191)
                            , h5Url);
                }
            }
            AdInfo.AdMaterialInfo.MaterialFeature firstMaterialFeature = com.kwad.sdk.core.response.b.a.N(adInfo);
            int featureType = firstMaterialFeature.featureType;
            String materialUrl = firstMaterialFeature.materialUrl;
            // Feature types 1 and 2 test materialUrl the same way and differ only in the label
            // they report. Other types apart from 3 report nothing.
            if (featureType == 1) {
                if (bw.hv(materialUrl)) {
                    c(adTemplate
                            , StringDecryptKt.decryptString(new byte[]{}, 216)
                            , materialUrl);
                }
            } else if (featureType == 2) {
                if (bw.hv(materialUrl)) {
                    c(adTemplate
                            , StringDecryptKt.decryptString(new byte[]{}, 232)
                            , materialUrl);
                }
            } else if (featureType == 3) {
                long advertiserUserId = com.kwad.sdk.core.response.b.a.cp(adInfo);
                String liveStreamId = com.kwad.sdk.core.response.b.a.bh(adInfo);
                // A zero advertiser user id is reported and ends bM at once, so the live stream id
                // check below is skipped.
                if (advertiserUserId == 0L) {
                    c(adTemplate,
                            StringDecryptKt.decryptString(new byte[]{}, 7), "");
                    return;
                }
                // The report carries the empty liveStreamId itself as its url.
                if (TextUtils.isEmpty(liveStreamId)) {
                    c(adTemplate
                            , StringDecryptKt.decryptString(new byte[]{}, 91)
                            , liveStreamId);
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * domain and url go into the b.Dk() extra through cC and cD, and the template is attached
     * through bN. d_2.be derives one field of the record from the template.
     */
    public static void c(AdTemplate adTemplate, String domain, String url) {
        b_2.d(c_2.Dg()
                .cv(StringDecoder.decode(new byte[]{}, 53))
                .i(0.01)
                .a(d_2.be(adTemplate))
                .M(StringDecoder.decode(new byte[]{}, 249)
                        , StringDecryptKt.decryptString(new byte[]{}, 38)
                )
                .x(b.Dk()
                        .cC(domain)
                        .cD(url)
                        .bN(adTemplate)
                )
        );
    }

    /**
     * Shortcut that reports mTeam as the url under a fixed decoded domain label; exceptions from c
     * propagate to the caller.
     */
    public static void e(AdTemplate adTemplate, String mTeam) {
        c(adTemplate, StringDecoder.decode(new byte[]{}, 135), mTeam);
    }

    /**
     * Like the download overload above but also records downloadErrorMsg through cF and always
     * sets error code 100013.
     */
    public static void a(
            @Nullable SceneImpl scene, final long llsid, final String Msg, final String downloadErrorMsg) {
        if (scene == null) {
            return;
        }
        try {
            b_2.d(c_2.Dg()
                    .cv(StringDecoder.decode(new byte[]{}, 73))
                    .i(0.01)
                    .a(d_2.ca(scene.getAdStyle()))
            .M(StringDecoder.decode(new byte[]{}, 171), StringDecryptKt.decryptString(new byte[]{}, 25))
                    .x(c.Dl()
                            .cE(Msg)
                            .cF(downloadErrorMsg)
                            .setErrorCode(100013)
                            .setPosId(scene.posId)
                            .setLlsid(llsid)
                    )
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
