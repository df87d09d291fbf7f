// Stand-in for the Kuaishou ad SDK's InterstitialContainerView (not served by any registry): the view the interstitial
// page is laid out in.
package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InterstitialContainerView extends FrameLayout {
    public InterstitialContainerView(Context context) { super(context); }
    public InterstitialContainerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
