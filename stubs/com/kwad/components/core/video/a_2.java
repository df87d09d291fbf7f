// Stand-in for the Kuaishou ad SDK's ad video view base (obfuscated a): cover, play button and player of an ad's
// video; no video plays here (no ad is served), so its player stays idle.
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class a_2 extends RelativeLayout {
    protected final Context mContext;
    protected AdInfo mAdInfo;
    protected boolean Ww;
    protected boolean Wu;
    protected com.kwad.components.core.video.a.c WL;
    protected final View ni;
    protected final View nh;
    protected final Player aId = new Player();

    /** The video player's state. */
    public static class Player {
        public boolean isIdle() { return true; }
        public boolean isPaused() { return false; }
        public boolean Jn() { return false; }
        public void start() { }
        public void pause() { }
        public void restart() { }
    }

    public a_2(Context context, AdTemplate adTemplate, com.kwad.sdk.core.video.videoview.c videoListener) {
        super(context);
        mContext = context;
        mAdInfo = com.kwad.sdk.core.response.b.e.el(adTemplate);
        ni = new View(context);
        nh = new View(context);
    }

    public void s() { }
    public void release() { }
    protected void sE() { }
    protected void sF() { }
    protected void sG() { }
    protected void sI() { }
    protected void sJ() { }
}
