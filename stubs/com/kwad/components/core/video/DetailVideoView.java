// Stand-in for the Kuaishou ad SDK's DetailVideoView (not served by any registry): the ad video's view; no video plays
// here, so it only holds its place in the layout.
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    public DetailVideoView(Context context) { super(context); }
    public DetailVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void updateTextureViewGravity(int gravity) { }
}
