// Stand-in for the Kuaishou ad SDK's BlurUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.imageloader.utils;

public class BlurUtils {
    public static android.graphics.Bitmap stackBlur(android.graphics.Bitmap p0, int p1, boolean p2) { return null; }
}
