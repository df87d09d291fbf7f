// Stand-in for the Kuaishou ad SDK's RewardAreaListener (not served by any registry): a click on an area of the reward
// page, or on its selected area.
package com.kwad.sdk.widget;

import android.view.View;

public interface RewardAreaListener {
    default void onAreaClick(View view) { }
    default void onSelectedAreaClick(View view) { }
    default void onCardClick(View view) { }
}
