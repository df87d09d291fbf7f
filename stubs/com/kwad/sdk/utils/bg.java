// Stand-in for the Kuaishou ad SDK's bg (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class bg {
    public void doTask() { }
}
