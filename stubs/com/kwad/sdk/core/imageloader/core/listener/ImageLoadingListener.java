// Stand-in for the Kuaishou ad SDK's ImageLoadingListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.imageloader.core.listener;

public class ImageLoadingListener {
    public void onLoadingCancelled(java.lang.String p0, android.view.View p1) { }
    public void onLoadingComplete(java.lang.String p0, android.view.View p1, com.kwad.sdk.core.imageloader.core.decode.DecodedResult p2) { }
    public void onLoadingStarted(java.lang.String p0, android.view.View p1) { }
    public void onLoadingFailed(java.lang.String p0, android.view.View p1, com.kwad.sdk.core.imageloader.core.assist.FailReason p2) { }
    public boolean onDecode(java.lang.String p0, java.io.InputStream p1, com.kwad.sdk.core.imageloader.core.decode.DecodedResult p2) { return false; }
}
