// Stand-in for the Kuaishou ad SDK's BackPressHandleResult (not served by any registry): whether a presenter took a
// back press.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
