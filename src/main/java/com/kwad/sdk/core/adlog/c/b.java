/*
 * Fluent builder that fills a single a instance from the same package. Each setter writes one
 * field, or calls cD, and returns this so that calls can be chained. DS hands out that same
 * instance rather than a copy, so setter calls made afterwards still change the object already
 * returned. t composes the text field auV from two integers. The four-argument b lazily creates
 * the ML helper and forwards tracking data to it.
 */
package com.kwad.sdk.core.adlog.c;

import com.kwad.sdk.core.adlog.a_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.ai;

import app.crypto.text.StringDecryptKt;

public final class b {
    /**
     * Created once per builder and never replaced. Every setter writes into this object.
     */
    private final a avG = new a();

    /**
     * Returns the live object held by this builder, not a snapshot.
     */
    public final a DS() {
        return avG;
    }

    public final b au(long value) {
        avG.wD = value;
        return this;
    }

    public final b b(a_2.a value) {
        avG.ML = value;
        return this;
    }

    public final b cK(int value) {
        avG.kr = value;
        return this;
    }

    public final b cL(int value) {
        avG.auT = value;
        return this;
    }

    public final b cM(int value) {
        avG.auU = value;
        return this;
    }

    public final b cN(int value) {
        avG.downloadSource = value;
        return this;
    }

    public final b cO(int value) {
        avG.avm = value;
        return this;
    }

    public final b cP(int value) {
        avG.avp = value;
        return this;
    }

    public final b cQ(int value) {
        avG.avq = value;
        return this;
    }

    public final b cR(int value) {
        avG.ave = value;
        return this;
    }

    public final b cS(int value) {
        avG.avw = value;
        return this;
    }

    public final b cT(int value) {
        avG.avA = value;
        return this;
    }

    /**
     * Unlike the other setters, this one goes through a.cD instead of assigning a field directly.
     */
    public final b cU(int value) {
        avG.cD(value);
        return this;
    }

    public final b cV(int value) {
        avG.avC = value;
        return this;
    }

    public final b cW(int value) {
        avG.MN = value;
        return this;
    }

    public final b cX(int value) {
        avG.avE = value;
        return this;
    }

    public final b cY(int value) {
        avG.MM = value;
        return this;
    }

    public final b di(String value) {
        avG.MK = value;
        return this;
    }

    public final b dj(String value) {
        avG.avn = value;
        return this;
    }

    public final b dk(String value) {
        avG.avo = value;
        return this;
    }

    public final b dl(String value) {
        avG.avy = value;
        return this;
    }

    public final b f(ai.a value) {
        avG.kt = value;
        return this;
    }

    public final b l(double value) {
        avG.ku = value;
        return this;
    }

    // Joins both numbers with a separator into one text value
    public final b t(int first, int second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(StringDecryptKt.decrypt(new byte[]{}, 43));
        sb.append(second);
        // Overwrites any earlier auV. For example, t(3, 5) stores 3, then the separator, then 5 as
        // one string.
        avG.auV = sb.toString();
        return this;
    }

    /**
     * Forwards all four arguments to ML.a. If ML was set earlier through b(a_2.a), that instance
     * is reused rather than replaced.
     */
    public final b b(AdTemplate adTemplate, String text, String extraText, com.kwad.sdk.f.a<AdTrackLog> callback) {
        // Created lazily on first use
        if (avG.ML == null) {
            avG.ML = new a_2.a();
        }
        avG.ML.a(adTemplate, text, extraText, callback);
        return this;
    }
}
