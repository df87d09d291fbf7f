// Stand-in for the Kuaishou ad SDK's banner ad item view (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.c.b;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a extends FrameLayout {
    public interface a_2 {
        void I();
        void a(int position, int sourceType, AdTemplate template);
        void d(AdTemplate adTemplate);
        void e(AdTemplate adTemplate);
    }

    public a(Context context, AdTemplate adTemplate, a_2 callback) {
        super(context);
    }

    public void a(com.kwad.sdk.api.KsAdVideoPlayConfig config) { }
    public void E() { }
}
