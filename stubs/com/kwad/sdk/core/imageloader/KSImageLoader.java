// Stand-in for the Kuaishou ad SDK's KSImageLoader (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public static int IMGOPTION_NORMAL;
    public static void loadAppIcon(android.widget.ImageView p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2, int p3) { }
    public static void loadCircleIcon(android.widget.ImageView p0, java.lang.String p1, android.graphics.drawable.Drawable p2) { }
    public static void loadImage(android.widget.ImageView p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) { }
    /** No image is fetched for an ad here (none is served); the listener hears the load was cancelled. */
    public static void loadImage(java.lang.String url, com.kwad.sdk.core.response.model.AdTemplate template, int option, com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener listener) {
        if (listener != null) listener.onLoadingCancelled(url, null);
    }
}
