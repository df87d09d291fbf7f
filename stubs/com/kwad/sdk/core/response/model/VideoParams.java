// Stand-in for the Kuaishou ad SDK's VideoParams (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.response.model;


public class VideoParams {
    public VideoParams(String a0, int a1, int a2, boolean a3, boolean a4) {}
    public VideoParams() {}
}
