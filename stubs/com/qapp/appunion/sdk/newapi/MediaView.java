package com.qapp.appunion.sdk.newapi;

// Stand-in for the appunion ad SDK's MediaView (not served by any registry): the video view of a native ad;
// no ad is ever loaded, so it plays nothing
import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void prepare() { }

    public void setVoiceOpen(boolean open) { }

    public int getMiniVideoWidth() { return 0; }

    public int getMiniVideoHeight() { return 0; }
}
