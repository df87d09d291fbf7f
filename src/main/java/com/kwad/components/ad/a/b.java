/*
 * Describes a network request whose body carries caller-supplied extra data and a list of ad ids,
 * plus a set of base fields that replace the defaults. buildBaseBody fills constants and the API
 * version and code from the service registered for f. buildBaseHeader adds a header only when a
 * framework flag is set. getUrl takes the endpoint from h_2.Ab().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.d;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;
import com.strings.decode.StringDecoder;

import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;

public final class b extends b_2 {
    public b(String extraData, List<String> adIds) {
        putBody(StringDecoder.decryptString(new byte[]{}, 136), extraData);
        // The ids are wrapped in a JSONArray so the whole list goes into the body as one array
        // value.
        final JSONArray jsonArray = new JSONArray(adIds);
        putBody(StringDecoder.decryptString(new byte[]{}, 23), jsonArray);
    }

    @Override
    public final void buildBaseBody() {
        // Every base field here is written with a value computed at call time or a literal,
        // including the fixed number 3037605 and the trailing 1, which are sent as they are.
        putBody(StringDecoder.decryptString(new byte[]{}, 252), StringDecryptKt.decryptString(new byte[]{}, 248));
        putBody(StringDecryptKt.decryptString(new byte[]{}, 79), StringDecryptKt.decryptString(new byte[]{}, 120));
        putBody(StringDecoder.decryptString(new byte[]{}, 157), 3037605);
        // Both version fields come from the service registered for f, which is looked up
        // separately for each call.
        putBody(StringDecoder.decryptString(new byte[]{}, 221), ServiceProvider.get(f.class).getApiVersion());
        putBody(StringDecoder.decryptString(new byte[]{}, 52), ServiceProvider.get(f.class).getApiVersionCode());
        putBody(StringDecryptKt.decryptString(new byte[]{}, 121), 1);
    }

    @Override
    public final void buildBaseHeader() {
        // Without the flag mi, no header is added; with it, d.f is called for the developer
        // component before one header pair is added.
        if (com.kwad.framework.a.a.mi) {
            d.f(DevelopMangerComponents.class);
            final String decryptString = StringDecryptKt.decryptString(new byte[]{}, 164);
            final String decryptString2 = StringDecryptKt.decryptString(new byte[]{}, 10);
            addHeader(decryptString, decryptString2);
        }
    }

    @Override
    public final String getUrl() {
        return h_2.Ab();
    }
}
