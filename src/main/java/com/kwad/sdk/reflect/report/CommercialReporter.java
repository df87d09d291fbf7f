package com.kwad.sdk.reflect.report;

import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.report.event.ReportBatch;
import com.l.y.dlJG;

import com.kwai.adclient.kscommerciallogger.model.LogType;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

public class CommercialReporter {
    public static final String TAG = oOOo0oOo.oOOo0oOo(new byte[]{}, 77) + CommercialReporter.class.getSimpleName();

    public static void report(ReportBatch reportBatch) {
        CommercialLogger.report(EventBuilder.create()
                .setCategory(dlJG.oOOo0oOo(new byte[]{}, 3))
                .setSampleRate(1.0)
                .setKeys(dlJG.oOOo0oOo(new byte[]{}, 172), oOOo0oOo.oOOo0oOo(new byte[]{}, 242))
                .setMsg(reportBatch)
                .setType(LogType.REPORT));
    }
}
