/*
 * Builds a request from the given model, adds one body field holding the current wall-clock time
 * in milliseconds, and returns its endpoint from h_2.Aa().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;

import app.crypto.text.StringDecryptKt;

public final class a extends com.kwad.components.core.request.a {
    public a(com.kwad.components.core.request.model.a model) {
        super(model);
        final String decryptString = StringDecryptKt.decryptString(new byte[]{}, 239);
        final long currentTimeMillis = System.currentTimeMillis();
        putBody(decryptString, currentTimeMillis);
    }

    @Override
    public final String getUrl() {
        return h_2.Aa();
    }
}
