/*
 * Builds a b.Du() model for each event and hands it to a private method that drops the event when
 * its atH text contains a keyword from remote config. The model gets a code through cn, an integer
 * through co, the text through cR and the ad template through bP. The config comes from the JSON
 * returned by Bf on the h service, which is passed with an a_2 factory to z.b, and the result is
 * cached in atN. Codes 1, 4 and 2 take the plain path. Code 3 takes the detailed path, which
 * passes 1.0 instead of 0.001 to i and chooses a different first builder string. A separate
 * overload sends a model with four strings directly, with no keyword check.
 */
package com.kwad.sdk.commercial.j;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.c_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.h;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class a {

    @KsJson
    public static class a_2 extends com.kwad.sdk.core.response.a.a {
        /**
         * Keywords checked by cQ; a null list means no event is dropped.
         */
        public List<String> atO;
    }

    /**
     * Shared by all calls. It is replaced only when the fetched JSON is non-empty, so an empty
     * fetch returns the earlier result, or null before any success.
     */
    private static a_2 atN;

    /**
     * Reads the config again on every call, so cQ always sees the latest non-empty JSON.
     */
    private static a_2 Dr() {
        String json = ServiceProvider.get(h.class).Bf();
        if (!TextUtils.isEmpty(json)) {
            atN = z.b(json, new c_2() {
                private static a_2 Ds() {
                    return new a_2();
                }

                @Override
                public final b_2 Dt() {
                    return Ds();
                }

            });
        }
        return atN;
    }

    public static void o(AdTemplate adTemplate, int value, String text) {
        try {
            a(adTemplate, b.Du().cn(1).co(value).cR(text).bP(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void n(AdTemplate adTemplate, int value, String text) {
        try {
            a(adTemplate, b.Du().cn(4).co(value).cR(text).bP(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * subValue goes to cq and extraValue to cp, the reverse of the parameter order.
     */
    public static void a(AdTemplate adTemplate, int value, String text, int subValue, int extraValue) {
        try {
            a(adTemplate, b.Du().cn(2).co(value).cR(text).cp(extraValue).cq(subValue).bP(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The only event on the detailed path. It also carries the two extra strings, set through cS
     * and cT.
     */
    public static void a(AdTemplate adTemplate, int value, String text, String subText, int subValue, String extraText, int extraValue) {
        try {
            a(adTemplate, true, b.Du().cn(3).co(value).cR(text).cS(subText).cq(subValue).cT(extraText).cp(extraValue).bP(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Skips the keyword filter and the private senders. It sends an i.a.Dq() model built from the
     * four strings and the template, always with 1.0.
     */
    public static void a(AdTemplate adTemplate, String first, String second, String third, String fourth) {
        try {
            com.kwad.sdk.commercial.b_2.d(com.kwad.sdk.commercial.c_2.Dg().cv(StringDecryptKt.decryptString(new byte[]{}, 231)).i(1.0d).a(d_2.be(adTemplate)).M(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 95)).x(com.kwad.sdk.commercial.i.a.Dq().cJ(first).cL(second).cM(third).cK(fourth).bO(adTemplate)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // True when the text contains any non-empty keyword from the remote config.
    private static boolean cQ(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        a_2 config = Dr();
        if (config == null) {
            return false;
        }
        List<String> list = config.atO;
        if (list == null) {
            return false;
        }
        // Blank keywords are skipped, since an empty string is contained in every text. Example:
        // text "abc" with keywords "" and "b" skips "" and returns true on "b".
        for (String item : list) {
            if (!TextUtils.isEmpty(item) && text.contains(item)) {
                return true;
            }
        }
        return false;
    }

    private static void a(AdTemplate adTemplate, b model) {
        a(adTemplate, false, model);
    }

    private static void a(AdTemplate adTemplate, boolean detailed, b model) {
        // Filtering happens before the builder runs, so a matching text sends nothing, whichever
        // path is taken.
        if (cQ(model.atH)) {
            return;
        }
        // detailed picks both the first builder string and the value for i: 1.0 for code 3 against
        // 0.001 for the others, a thousandfold difference.
        com.kwad.sdk.commercial.b_2.d(com.kwad.sdk.commercial.c_2.Dg().cv(detailed ? StringDecoder.decode(new byte[]{}, 158) : StringDecryptKt.decryptString(new byte[]{}, 186)).i(detailed ? 1.0d : 0.001d).a(d_2.be(adTemplate)).M(StringDecoder.decode(new byte[]{}, 187), StringDecryptKt.decryptString(new byte[]{}, 176)).x(model));
    }
}
