/*
 * Builds a model from b.Dm() for one ad event, tags it with a fixed code set through cj and
 * carries the caller's text through cG, then hands it to a shared private method that attaches the
 * ad template and passes the model through the c_2 builder to b_2.d. The plain entry points f, g,
 * h, i and j use codes 1 to 5 in that order. d uses code 6 and also sets error code 100007 and the
 * given message. Every entry point catches any Throwable and hands it to
 * ServiceProvider.reportSdkCaughtException, so no failure reaches the caller.
 */
package com.kwad.sdk.commercial.f;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class a {
    public static void f(AdTemplate adTemplate, String text) {
        try {
            a(adTemplate, b.Dm().cj(1).cG(text));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void g(AdTemplate adTemplate, String text) {
        try {
            a(adTemplate, b.Dm().cj(2).cG(text));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void h(AdTemplate adTemplate, String text) {
        try {
            a(adTemplate, b.Dm().cj(3).cG(text));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void i(AdTemplate adTemplate, String text) {
        try {
            a(adTemplate, b.Dm().cj(4).cG(text));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void j(AdTemplate adTemplate, String text) {
        try {
            a(adTemplate, b.Dm().cj(5).cG(text));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The only entry point that takes the error route, which changes the number handed to the
     * builder.
     */
    public static void d(AdTemplate adTemplate, String text, String errorMsg) {
        try {
            a(adTemplate, true, b.Dm().cj(6).cG(text).setErrorCode(100007).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a model) {
        a(adTemplate, false, model);
    }

    /**
     * The template is set on the model before building, so the model sent always carries it.
     * isError only changes the value passed to i: 0.1 for d and 0.01 for the five plain events, a
     * tenfold difference.
     */
    private static void a(AdTemplate adTemplate, boolean isError, com.kwad.sdk.commercial.c.a model) {
        model.setAdTemplate(adTemplate);
        b_2.d(c_2.Dg().cv(StringDecryptKt.decryptString(new byte[]{}, 41)).i(isError ? 0.1d : 0.01d).a(d_2.be(adTemplate)).M(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 114)).x(model));
    }
}
