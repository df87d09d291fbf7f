// Stand-in for the Kuaishou ad SDK's AdLogExtra (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.adlog;

public class AdLogExtra {

    /** What the client adds to an ad log: how long the page was shown. */
    public static class ClientParams {
        public long duration;
    }

    public static class ExtraInfo extends com.kwad.sdk.core.response.a.a {
        public int code;
        public String content;
        public int count;
        public int duration;
        public boolean enabled;
        public String extra;
        public int flag;
        public int height;
        public int index;
        public String label;
        public int level;
        public int limit;
        public String name;
        public String templateId;
        public int width;
    }
}
