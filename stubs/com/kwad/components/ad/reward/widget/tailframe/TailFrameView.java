// Stand-in for the Kuaishou ad SDK's TailFrameView (not served by any registry): the reward video's end frame card;
// it shows the ad it is bound to and tells its listener of clicks (none without a served ad).
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TailFrameView extends FrameLayout {
    private Object listener;

    public TailFrameView(Context context) { super(context); }
    public TailFrameView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(Object adTemplate, boolean landscape, boolean showAppInfo) { }
    public TailFrameView setTailFrameListener(Object listener) { this.listener = listener; return this; }
    public void setCallerContext(com.kwad.components.ad.reward.PresenterContext context) { }
    public void onRewardVerified() { }
    public void destroy() { listener = null; }
}
