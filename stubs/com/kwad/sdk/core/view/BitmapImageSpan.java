// Stand-in for the Kuaishou ad SDK's BitmapImageSpan (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.view;

import android.graphics.Bitmap;
import android.content.Context;

public class BitmapImageSpan {
    public BitmapImageSpan(Context a0, Bitmap a1) {}
    public BitmapImageSpan() {}
}
