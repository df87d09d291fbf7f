package com.qq.e.ads.nativ.widget;

// Stand-in for the GDT (YLH) ad SDK's NativeAdContainer (not served by any registry): the container a native ad is bound to
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) { super(context); }

    public NativeAdContainer(Context context, AttributeSet attrs) { super(context, attrs); }
}
