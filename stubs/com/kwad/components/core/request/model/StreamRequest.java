// Stand-in for the Kuaishou ad SDK's StreamRequest (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.request.model;

public class StreamRequest {

    public static class StreamInfo extends com.kwad.sdk.core.response.a.a {
        public int height;
        public int quality;
        public int streamType;
        public int width;
    }
}
