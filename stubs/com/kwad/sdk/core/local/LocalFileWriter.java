// Stand-in for the Kuaishou ad SDK's LocalFileWriter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.local;

public class LocalFileWriter {
    public static com.kwad.sdk.core.local.LocalWriteResult write(android.content.Context p0, java.lang.String p1, byte[] p2, java.lang.String p3) { return com.kwad.sdk.core.local.LocalWriteResult.FAIL; }
}
