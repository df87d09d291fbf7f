// Stand-in for the Kuaishou ad SDK's CodecProvider (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.crypto;

public class CodecProvider {
    public static java.util.Base64.Decoder getDecoder() { return java.util.Base64.getDecoder(); }
    public static java.util.Base64.Encoder getEncoder() { return java.util.Base64.getEncoder(); }
}
