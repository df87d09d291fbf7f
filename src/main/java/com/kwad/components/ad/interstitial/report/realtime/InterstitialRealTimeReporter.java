/*
 * Sends realtime diagnostic events for interstitial ads. Each static method fills a fresh
 * InterstitialRealTimeInfo with the fields that event needs. It then passes the info to
 * CommercialReporter with a sample rate of 1.0, the AD_INTERSTITIAL business type and the REALTIME
 * category. Every method catches Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException, so a failed report never propagates to the caller and
 * simply sends nothing. The singleton holder exists beside these methods, but none of the shown
 * methods use the instance.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import app.crypto.text.StringDecryptKt;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.EventCategory;
import com.text.crypto.StringDecoder;

public final class InterstitialRealTimeReporter {
    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // With a sample rate of 1.0 every call is reported; the event name and the detail pair
            // are the only parts that differ between methods.
            CommercialReporter.report(EventBuilder.create().setEventName(StringDecoder.decode(new byte[]{}, 126)).setSampleRate(1.0d).setDetail(StringDecryptKt.decrypt(new byte[]{}, 12),
                StringDecoder.decode(new byte[]{}, 179)).setBusinessType(BusinessType.AD_INTERSTITIAL).setModel(interstitialRealTimeInfo)
                .setCategory(EventCategory.REALTIME));
        } catch (Throwable th) {
            // Any failure is swallowed here after being forwarded, including one thrown while the
            // model is being built.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorCode(NetworkError error) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // A null error throws a NullPointerException here, which the catch below forwards; in
            // that case no event is sent.
            interstitialRealTimeInfo.setErrorCode(error.errorCode);
            CommercialReporter.report(EventBuilder.create().setEventName(StringDecoder.decode(new byte[]{}, 215)).setSampleRate(1.0d).setDetail(StringDecryptKt.decrypt(new byte[]{}, 239),
                StringDecryptKt.decrypt(new byte[]{}, 176)).setBusinessType(BusinessType.AD_INTERSTITIAL).setModel(interstitialRealTimeInfo)
                .setCategory(EventCategory.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorMsg(String str, AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // The message is attached together with the template, so the report ties the error to
            // a specific ad.
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialReporter.report(EventBuilder.create().setEventName(StringDecryptKt.decrypt(new byte[]{}, 144)).setSampleRate(1.0d).setDetail(StringDecoder.decode(new byte[]{}, 204),
                StringDecryptKt.decrypt(new byte[]{}, 29)).setBusinessType(BusinessType.AD_INTERSTITIAL).setModel(interstitialRealTimeInfo)
                .setCategory(EventCategory.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            // The material URL is resolved from the template's ad info before the model is filled,
            // in addition to the message and template.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getMaterialUrl(adInfo));
            CommercialReporter.report(EventBuilder.create().setEventName(StringDecryptKt.decrypt(new byte[]{}, 162)).setSampleRate(1.0d).setDetail(StringDecryptKt.decrypt(new byte[]{}, 160),
                StringDecryptKt.decrypt(new byte[]{}, 68)).setBusinessType(BusinessType.AD_INTERSTITIAL).setModel(interstitialRealTimeInfo)
                .setCategory(EventCategory.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRenderInfo(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // The render type comes from a long field chain. A null link anywhere in it throws
            // before anything is reported, and the exception is then forwarded by the catch.
            interstitialRealTimeInfo.setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(EventBuilder.create().setEventName(StringDecoder.decode(new byte[]{}, 174)).setSampleRate(1.0d).setDetail(StringDecoder.decode(new byte[]{}, 105),
                StringDecoder.decode(new byte[]{}, 117)).setBusinessType(BusinessType.AD_INTERSTITIAL).setModel(interstitialRealTimeInfo)
                .setCategory(EventCategory.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Delegates to the nested holder, so the instance is created when the holder class is first
     * initialised.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initialises a class only once and does so thread-safely, so no locking is needed
         * for this single instance.
         */
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter getInstance() {
            return instance;
        }
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the object.
     */
    private InterstitialRealTimeReporter() {
    }
}
