/*
 * Base for a banner variant whose content is drawn by the view b rather than by native item views.
 * J builds b to fill its parent and binds it with an.mAdResultData, with this object as the
 * callback target. Most callbacks from b are ignored, while commands and the template notification
 * in f are forwarded to the presenter an.
 */
package com.kwad.components.ad.c.d;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.a_2;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.handler.o;
import com.kwad.components.core.webview.tachikoma.handler.p;
import com.kwad.components.core.webview.tachikoma.model.n;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.g;
import com.text.decoding.StringDecoder;

import app.crypto.text.StringDecryptKt;

public abstract class c extends com.kwad.components.ad.c.c.a implements j {
    private b aL;

    @Override
    public void J() {
        super.J();
        // aL is assigned only here, so onUnbind relies on J having run first.
        aL = new b(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        aL.a(null, an.mAdResultData, this);
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a cardInfo) {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void R() {
    }

    @Override
    public String getRegisterViewKey() {
        // No register key or touch view is given to b.
        return null;
    }

    @Override
    public g getTouchCoordsView() {
        return null;
    }

    @Override
    public final void a(a_2.a commandData) {
        // Only two actions are handled: one calls an.c(0, …) and the other calls an.m(); any other
        // action is ignored.
        String action = commandData.Zn;
        if (action.equals(StringDecryptKt.decryptString(new byte[]{}, 184))) {
            an.c(0, StringDecoder.decode(new byte[]{}, 246));
        } else if (action.equals(StringDecoder.decode(new byte[]{}, 65))) {
            an.m();
        }
    }

    @Override
    public void a(az callback) {
    }

    @Override
    public final void a(n message) {
    }

    @Override
    public final void a(u payload) {
    }

    @Override
    public void a(o handler) {
    }

    @Override
    public final void a(p handler) {
    }

    @Override
    public void a(WebCloseStatus status) {
    }

    @Override
    public void a(t componentRegistry, b_2 helper) {
    }

    @Override
    public final void f(AdTemplate adTemplate) {
        // Forwards the template reported by b to an.b, the same hook the native banner calls for
        // each ad it shows.
        an.b(adTemplate);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        aL.jO();
    }
}
