/*
 * Builds ComponentInfo records for ad log events and passes them to CommercialReporter. Each
 * public method sets an event name, an ad id and a fixed event type from 1 to 8, plus an optional
 * value. All of them except reportDetailed go through send, which dispatches with force false.
 * reportDetailed calls dispatch directly with force true. Every public method catches any
 * Throwable and hands it to ServiceProvider.reportSdkCaughtException, so a logging failure never
 * reaches the caller.
 */
package com.kwad.components.core.commerciallog;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class CommercialLogger {


    /**
     * Always passes force false, so every event routed here takes the sampled branch of dispatch.
     */
    private static void send(ComponentInfo info) {
        dispatch(info, false);
    }


    public static void reportIntValue(String eventName, long adId, int eventData) {
        try {
            // Event type 2 carries an int value. reportCountValue also carries an int, but under
            // type 8, so the type number is what separates the two.
            send(new ComponentInfo().setEventName(eventName).setAdId(adId).setIntValue(eventData).setEventType(2L));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportStringValue(String eventName, long adId, String eventData) {
        try {
            // Type 4 sets the same fields as reportTextValue, which uses type 3, so only the type
            // number distinguishes these events.
            send(new ComponentInfo().setEventName(eventName).setAdId(adId).setStringValue(eventData).setEventType(4L));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    /**
     * The force flag selects the event name from one of two decoder calls as well as the sample
     * rate. The tag pair, the attached ComponentInfo and business type AD_REPORT are identical in
     * both branches.
     */
    private static void dispatch(ComponentInfo info, boolean force) {
        // forced events use rate 1.0, all others 0.01
        CommercialReporter.report(EventBuilder.create()
                .setEventName(force ? StringDecryptKt.decryptString(new byte[]{}, 164) : StringDecoder.decryptString(new byte[]{}, 142))
                .setSampleRate(force ? 1.0 : 0.01)
                .addTag(StringDecoder.decryptString(new byte[]{}, 116), StringDecryptKt.decryptString(new byte[]{}, 33))
                .setData(info)
                .setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType.AD_REPORT));
    }


    public static void reportTextValue(String eventName, long adId, String eventData) {
        try {
            send(new ComponentInfo().setEventName(eventName).setAdId(adId).setStringValue(eventData).setEventType(3L));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportCountValue(String eventName, long adId, int count) {
        try {
            // The builder calls run in a different order than in the other methods, but each
            // setter touches its own field, so the resulting record is the same shape.
            send(new ComponentInfo().setEventName(eventName).setEventType(8L).setIntValue(count).setAdId(adId));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportEvent(String eventName, long adId) {
        try {
            send(new ComponentInfo().setEventName(eventName).setAdId(adId).setEventType(1L));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportFlag(String eventName, long adId) {
        try {
            send(new ComponentInfo().setEventName(eventName).setAdId(adId).setEventType(6L));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportDetailed(String eventName, long adId, int duration, String details, String eventData) {
        try {
            // This is the only method that skips send and passes force true, so it is the one
            // event here sent at the full rate. It is also the only one that carries a duration
            // and details.
            dispatch(new ComponentInfo().setEventName(eventName).setAdId(adId).setDuration(duration).setStringValue(eventData).setDetails(details).setEventType(7L), true);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportWithMessage(String eventName, long adId, String message) {
        try {
            send(new ComponentInfo().setEventName(eventName).setStringValue(message).setAdId(adId).setEventType(5L));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
