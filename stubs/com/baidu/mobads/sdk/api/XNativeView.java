package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's XNativeView (not served by any registry): the feed video view (plays nothing)
import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    public XNativeView(Context context) { super(context); }

    public void setNativeItem(NativeResponse response) { }

    public void render() { }

    public void setVideoMute(boolean mute) { }

    public void setShowProgress(boolean show) { }

    public void setProgressBarColor(int color) { }

    public void setProgressBackgroundColor(int color) { }

    public void setProgressHeightInDp(int dp) { }

    public void setNativeVideoListener(INativeVideoListener listener) { }

    public void pause() { }

    public void resume() { }

    public void stop() { }
}
