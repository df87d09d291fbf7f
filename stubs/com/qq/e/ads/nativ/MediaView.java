package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's MediaView (not served by any registry): the video view of a native ad
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
