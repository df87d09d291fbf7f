// Stand-in for the Kuaishou ad SDK's AdBaseFrameLayout (not served by any registry): the root layout of an ad page;
// it keeps the last touch position for click reports.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AdBaseFrameLayout extends FrameLayout {
    private final TouchCoords touchCoords = new TouchCoords();

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchCoords.x = ev.getX();
            touchCoords.y = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public TouchCoords getTouchCoords() {
        return touchCoords;
    }

    public static class TouchCoords {
        public float x;
        public float y;
    }
}
