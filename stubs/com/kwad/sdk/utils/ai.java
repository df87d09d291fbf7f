// Stand-in for the Kuaishou ad SDK's ai (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.utils;


public class ai {
    public static class a {
    }
}
