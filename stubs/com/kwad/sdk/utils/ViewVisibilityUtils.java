// Stand-in for the Kuaishou ad SDK's ViewVisibilityUtils (not served by any registry): how much of a view is on
// screen, as the visibility report wants it.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityUtils {
    public static Rect getVisibilityInfo(View view, boolean global) {
        Rect rect = new Rect();
        if (view != null) {
            if (global) view.getGlobalVisibleRect(rect); else view.getLocalVisibleRect(rect);
        }
        return rect;
    }
}
