// Stand-in for the Kuaishou ad SDK's CharsetConstants (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.crash.utils;


public class CharsetConstants {
    public static int US_ASCII;
}
