// Stand-in for the Kuaishou ad SDK's DecodedResult (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.imageloader.core.decode;

public class DecodedResult {
    public android.graphics.Bitmap mBitmap;
}
