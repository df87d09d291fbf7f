// Stand-in for the Kuaishou ad SDK's banner presenter base (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
// The banner page that fills its context (an) needs a served ad.
package com.kwad.components.ad.c.c;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class a extends com.kwad.sdk.mvp.Presenter {
    public BannerContext an;

    /** The banner page's caller context: its ads, container and callbacks to the app. */
    public static class BannerContext extends com.kwad.sdk.mvp.a {
        public AdResultData mAdResultData;
        public List<AdTemplate> r = new ArrayList<>();
        public com.kwad.sdk.api.KsAdVideoPlayConfig q;
        public ViewGroup o;

        public void b(AdTemplate adTemplate) { }
        public void c(int code, String msg) { }
        public void m() { }
        public void n() { }
        public void o() { }
    }

    @Override
    protected void onAttachContext(Object context) {
        an = (BannerContext) context;
    }

    public void J() { }
}
