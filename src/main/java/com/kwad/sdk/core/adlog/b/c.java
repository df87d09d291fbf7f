/*
 * Reports ad results as sampled commercial events, each built around a d obtained from d.DP().
 * Each public method sets a type value through cy, a code through cz and the ad template through
 * cg. The error variants also set a message, an error code and a detail text. The private
 * four-argument a adds retry data when a log entry is given, picks an event name and two rate
 * values from its boolean, and submits the event through b_2.d. Throwables are caught per public
 * method and passed to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.b;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.text.StringDecryptKt;

public final class c {
    /**
     * Low-rate shortcut, used by the type 1 and type 2 reports and by the six-argument a.
     */
    private static void a(AdTemplate adTemplate, @Nullable com.kwad.sdk.core.adlog.a.a logEntry, d info) {
        a(adTemplate, logEntry, false, info);
    }

    /**
     * Reports type value 2 with a code and no error details, using the low rates.
     */
    public static void b(AdTemplate adTemplate, int code, com.kwad.sdk.core.adlog.a.a logEntry) {
        try {
            d info = d.DP();
            info.cy(2)
                    .cz(code)
                    .cg(adTemplate);
            a(adTemplate, logEntry, info);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Reports type value 4 with full error details, using the high rates.
     */
    public static void c(AdTemplate adTemplate, int code, String message, int errorCode, String detail, com.kwad.sdk.core.adlog.a.a logEntry) {
        try {
            d info = d.DP();
            info.cy(4)
                    .cz(code)
                    .df(message)
                    .cC(errorCode)
                    .dg(detail)
                    .cg(adTemplate);
            a(adTemplate, logEntry, true, info);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Reports type value 3 with full error details, using the high rates.
     */
    public static void d(AdTemplate adTemplate, int code, String message, int errorCode, String detail, com.kwad.sdk.core.adlog.a.a logEntry) {
        try {
            d info = d.DP();
            info.cy(3)
                    .cz(code)
                    .df(message)
                    .cC(errorCode)
                    .dg(detail)
                    .cg(adTemplate);
            a(adTemplate, logEntry, true, info);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * logEntry may be null. In that case cA and cB are never called, so the event carries no retry
     * data.
     */
    private static void a(AdTemplate adTemplate, @Nullable com.kwad.sdk.core.adlog.a.a logEntry, boolean highSampleRate, d info) {
        if (logEntry != null) {
            info.cA(1)
                    .cB(logEntry.retryCount);
        }
        // The flag chooses both the event name and the two rates. When true, i gets 0.01 and j
        // gets 1.0. When false, i gets 1.0E-4 and j gets 0.01.
        c_2 eventBuilder = c_2.Dg()
                .cv(highSampleRate
                        ? StringDecryptKt.decrypt(new byte[]{}, 234)
                        : StringDecryptKt.decrypt(new byte[]{}, 246))
                .i(highSampleRate ? 0.01 : 1.0E-4)
                .j(highSampleRate ? 1.0 : 0.01)
                .a(d_2.be(adTemplate))
                .M(StringDecryptKt.decrypt(new byte[]{}, 115), StringDecryptKt.decrypt(new byte[]{}, 94))
                .x(info);
        // Submits the built event through b_2.d. Any exception propagates to the public caller's
        // catch.
        b_2.d(eventBuilder);
    }

    /**
     * Reports type value 5 with full error details, using the high rates.
     */
    public static void b(AdTemplate adTemplate, int code, String message, int errorCode, String detail, com.kwad.sdk.core.adlog.a.a logEntry) {
        try {
            d info = d.DP();
            info.cy(5)
                    .cz(code)
                    .df(message)
                    .cC(errorCode)
                    .dg(detail)
                    .cg(adTemplate);
            a(adTemplate, logEntry, true, info);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Reports type value 1 with a code and no error details, using the low rates.
     */
    public static void a(AdTemplate adTemplate, int code, com.kwad.sdk.core.adlog.a.a logEntry) {
        try {
            d info = d.DP();
            info.cy(1)
                    .cz(code)
                    .cg(adTemplate);
            a(adTemplate, logEntry, info);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Fills the same type value 5 and error fields as the six-argument b. It differs only in
     * routing through the low-rate path, which gives a different event name and rates.
     */
    public static void a(AdTemplate adTemplate, int code, String message, int errorCode, String detail, com.kwad.sdk.core.adlog.a.a logEntry) {
        try {
            d info = d.DP();
            info.cy(5)
                    .cz(code)
                    .df(message)
                    .cC(errorCode)
                    .dg(detail)
                    .cg(adTemplate);
            a(adTemplate, logEntry, info);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
