// Stand-in for the Kuaishou ad SDK's BackTraceElement (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.crash.message;

public class BackTraceElement extends com.kwad.sdk.core.response.a.a implements com.kwad.sdk.core.response.base.JsonParsable {
    public String mFileName;
    public int mIndex;
    public String mLine;
    public long mLineNumber;
    public String mMethodName;
    public boolean mNeedClustering;
}
