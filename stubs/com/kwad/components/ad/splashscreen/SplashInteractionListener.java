// Stand-in for the Kuaishou ad SDK's SplashInteractionListener (not served by any registry): clicks on the splash
// page's reward area and click area.
package com.kwad.components.ad.splashscreen;

import android.view.View;

public interface SplashInteractionListener {
    default void onRewardAreaClick(View view) { }
    default void onClickAreaClick(View view) { }
}
