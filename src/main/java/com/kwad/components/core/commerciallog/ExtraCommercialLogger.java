/*
 * Builds ActionRecord entries with a record name, a timestamp, a payload and record type 1, 2 or
 * 3, and reports them through dispatch under business type AD_REPORT. reportDetailedEvent is the
 * only caller that passes isCritical true. The other two methods go out sampled. Each public
 * method catches any Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so
 * reporting never throws to callers.
 */
package com.kwad.components.core.commerciallog;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ExtraCommercialLogger {


    /**
     * isCritical picks between two decoder-produced event names as well as the rate. The tag key
     * and value do not depend on the flag.
     */
    private static void dispatch(ActionRecord record, boolean isCritical) {
        // critical events use rate 1.0, all others 0.01
        CommercialReporter.report(EventBuilder.create()
                .setEventName(isCritical ? StringDecryptKt.decryptString(new byte[]{}, 209) : StringDecryptKt.decryptString(new byte[]{}, 153))
                .setSampleRate(isCritical ? 1.0 : 0.01)
                .addTag(StringDecoder.decryptString(new byte[]{}, 239), StringDecryptKt.decryptString(new byte[]{}, 199))
                .setData(record)
                .setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType.AD_REPORT));
    }


    public static void reportDetailedEvent(String recordName, long timestamp, int metricType, String payload, String scenarioTag) {
        try {
            // Record type 2 is sent as critical, so it is reported at rate 1.0 and carries the
            // metric type and scenario tag, which the other two methods never set.
            dispatch(new ActionRecord().setRecordName(recordName).setTimestamp(timestamp).setMetricType(metricType).setPayload(payload).setScenarioTag(scenarioTag).setRecordType(2L), true);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportTextEvent(String recordName, long timestamp, String payload) {
        try {
            dispatch(new ActionRecord().setRecordName(recordName).setPayload(payload).setTimestamp(timestamp).setRecordType(1L), false);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    public static void reportTimedEvent(String recordName, long primaryTimestamp, long secondaryTimestamp, String payload) {

        try {
            // Record type 3 is the only one with a second timestamp. Like type 1, it takes the
            // 0.01 sampled path.
            dispatch(new ActionRecord().setRecordName(recordName).setTimestamp(primaryTimestamp).setSecondaryTimestamp(secondaryTimestamp).setPayload(payload).setRecordType(3L), false);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
