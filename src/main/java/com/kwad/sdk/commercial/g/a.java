/*
 * Builds a model from b.Dn() for one ad event: the entry point sets a code through ck, its text
 * through cH and its integer through cl, then hands the model to a shared private method. That
 * method attaches the ad template and passes the model through the c_2 builder to b_2.d. j, k, l
 * and m use codes 1, 2, 4 and 5 and go through the non-error overload. The two public overloads of
 * a are the error events. Each entry point catches any Throwable and hands it to
 * ServiceProvider.reportSdkCaughtException instead of throwing.
 */
package com.kwad.sdk.commercial.g;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.text.StringDecryptKt;

public final class a {

    public static void j(AdTemplate adTemplate, int value, String text) {
        try {
            a(adTemplate, b.Dn().ck(1).cH(text).cl(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void k(AdTemplate adTemplate, int value, String text) {
        try {
            a(adTemplate, b.Dn().ck(2).cH(text).cl(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void l(AdTemplate adTemplate, int value, String text) {
        try {
            a(adTemplate, b.Dn().ck(4).cH(text).cl(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void m(AdTemplate adTemplate, int value, String text) {
        try {
            a(adTemplate, b.Dn().ck(5).cH(text).cl(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Error event with code 3 and the fixed error code 100009; only the message comes from the
     * caller.
     */
    public static void a(AdTemplate adTemplate, int value, String text, String errorMsg) {
        try {
            a(adTemplate, true, b.Dn().ck(3).cH(text).cl(value).setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Error event with code 6, where the caller chooses the error code as well as the message.
     */
    public static void a(AdTemplate adTemplate, int value, String text, int errorCode, String errorMsg) {
        try {
            a(adTemplate, true, b.Dn().ck(6).cH(text).cl(value).setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a model) {
        a(adTemplate, false, model);
    }

    /**
     * The value passed to i depends only on isError: 0.1 for the two error overloads and 0.01 for
     * j, k, l and m. The template is attached before the builder runs.
     */
    private static void a(AdTemplate adTemplate, boolean isError, com.kwad.sdk.commercial.c.a model) {
        model.setAdTemplate(adTemplate);
        b_2.d(c_2.Dg().cv(StringDecryptKt.decryptString(new byte[]{}, 70)).i(isError ? 0.1d : 0.01d).a(d_2.be(adTemplate)).M(StringDecryptKt.decryptString(new byte[]{}, 61), StringDecryptKt.decryptString(new byte[]{}, 0)).x(model));
    }
}
