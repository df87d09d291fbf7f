// Stand-in for the Kuaishou ad SDK's ResponseModel (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.response.json;

public class ResponseModel {
    public java.lang.Object toJson() { return null; }
}
