/*
 * Reports the outcome of an ad log request as a sampled commercial event. Each public method gets
 * a fresh b from b.DO(), sets a distinct type value through cs and the status code through cx, and
 * two of them also set a response size through ar. The info then goes to the private four-argument
 * a, which copies fields from the log entry and config, builds a c_2 event and submits it through
 * b_2.d. The boolean passed to a picks a sample rate of 1.0 or 0.1. Any Throwable raised while
 * building or submitting is caught in the public method and passed to
 * ServiceProvider.reportSdkCaughtException instead of reaching the caller.
 */
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.text.StringDecryptKt;

public final class a {
    /**
     * Shortcut for the 0.1 sample rate, used by the reports with type values 1, 2, 4 and 5.
     */
    private static void a(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, b info) {
        a(entry, config, false, info);
    }

    /**
     * Reports type value 2 with the given status code, sampled at 0.1.
     */
    public static void b(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode) {
        try {
            b info = b.DO();
            info.cs(2);
            info.cx(statusCode);

            a(entry, config, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }

    /**
     * Reports type value 3 with the status code, sampled at 1.0 instead of 0.1.
     */
    public static void c(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode) {
        try {
            b info = b.DO();
            info.cs(3);
            info.cx(statusCode);

            a(entry, config, true, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }

    /**
     * Reports type value 4 with the status code, sampled at 0.1.
     */
    public static void d(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode) {
        try {
            b info = b.DO();
            info.cs(4);
            info.cx(statusCode);

            a(entry, config, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }

    /**
     * Reports type value 7 with the status code, sampled at 1.0.
     */
    public static void e(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode) {
        try {
            b info = b.DO();
            info.cs(7);
            info.cx(statusCode);

            a(entry, config, true, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }

    /**
     * Requires entry.auz and config to be non-null. Otherwise a NullPointerException is thrown
     * here, and the public caller catches and reports it. The info arrives with only its type,
     * status and optional size set.
     */
    private static void a(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, boolean highSampleRate, b info) {
        com.kwad.sdk.core.adlog.c.a logInfo = entry.auz;
        AdTemplate adTemplate = logInfo.adTemplate;

        // Each setter returns info itself, so the chain fills one object: the log info's atP, the
        // entry's retry count, auB and auC, the config's auK and auL, and finally the ad template.
        info.ct(logInfo.atP)
                .cu(entry.retryCount)
                .cv(entry.auB)
                .de(entry.auC)
                .cw(config.auK)
                .bo(config.auL)
                .cf(adTemplate);

        // With highSampleRate true the rate passed to i is 1.0, otherwise 0.1. The filled info is
        // attached last through x.
        c_2 eventBuilder = c_2.Dg()
                .cv(StringDecryptKt.decrypt(new byte[]{}, 75))
                .i(highSampleRate ? 1.0 : 0.1)
                .a(d_2.be(adTemplate))
                .M(StringDecryptKt.decrypt(new byte[]{}, 107), StringDecryptKt.decrypt(new byte[]{}, 142))
                .x(info);
        // Hands the finished builder to b_2.d for submission. Nothing is returned to the caller.
        b_2.d(eventBuilder);
    }

    /**
     * Reports type value 6 with the status code and response size, sampled at 1.0.
     */
    public static void b(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode, long responseSize) {
        try {
            b info = b.DO();
            info.cs(6);
            info.cx(statusCode)
                    .ar(responseSize);

            a(entry, config, true, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }

    /**
     * Reports type value 1 with the status code, sampled at 0.1.
     */
    public static void a(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode) {
        try {
            b info = b.DO();
            info.cs(1);
            info.cx(statusCode);

            a(entry, config, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }

    /**
     * Reports type value 5 with the status code and response size. It differs from the
     * four-argument b only in its type value and its 0.1 sample rate.
     */
    public static void a(com.kwad.sdk.core.adlog.a.a entry, com.kwad.sdk.core.adlog.a.c config, int statusCode, long responseSize) {
        try {
            b info = b.DO();
            info.cs(5);
            info.cx(statusCode)
                    .ar(responseSize);

            a(entry, config, info);
        } catch (Throwable exception) {
            ServiceProvider.reportSdkCaughtException(exception);
        }
    }
}
