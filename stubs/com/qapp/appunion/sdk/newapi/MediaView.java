// Stand-in for the "appunion" ad SDK's MediaView (not served by any registry): the view a native video ad plays in.
// With no ad there is no video: it stays an empty view of size 0.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void prepare() {
    }

    public void setVoiceOpen(boolean open) {
    }

    public int getMiniVideoWidth() {
        return 0;
    }

    public int getMiniVideoHeight() {
        return 0;
    }
}
