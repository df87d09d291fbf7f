// Stand-in for the Kuaishou ad SDK's ApkDownloadHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
    public void removeListener(java.lang.Object p0) { }
    public void addListener(java.lang.Object p0) { }
}
