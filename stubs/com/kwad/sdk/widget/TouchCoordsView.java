// Stand-in for the Kuaishou ad SDK's TouchCoordsView (not served by any registry): a view whose touch points a click
// report reads.
package com.kwad.sdk.widget;

public interface TouchCoordsView {
}
