// Stand-in for the Kuaishou ad SDK's VideoParams (not served by any registry): what the SDK's helpers pick to show
// for an ad's video (the first frame, or the cover when the frame is unusable) and its size.
package com.kwad.sdk.core.response.model;

public class VideoParams {
    private final String url;
    private final int width;
    private final int height;
    private final boolean enabled;
    private final boolean fromCover;

    public VideoParams(String url, int width, int height, boolean enabled, boolean fromCover) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.fromCover = fromCover;
    }

    public String getUrl() {
        return url;
    }
}
