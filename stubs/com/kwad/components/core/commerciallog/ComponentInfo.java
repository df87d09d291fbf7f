// Stand-in for the Kuaishou ad SDK's ComponentInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.commerciallog;

public class ComponentInfo extends com.kwad.sdk.core.response.a.a {
    public long longValue1;
    public long longValue2;
    public long longValue3;
    public String stringValue1;
    public String stringValue2;
    public ComponentInfo setEventName(java.lang.String p0) { return this; }
    public ComponentInfo setAdId(long p0) { return this; }
    public ComponentInfo setEventType(long p0) { return this; }
    public ComponentInfo setStringValue(java.lang.String p0) { return this; }
    public ComponentInfo setIntValue(int p0) { return this; }
    public ComponentInfo setDuration(int p0) { return this; }
    public ComponentInfo setDetails(java.lang.String p0) { return this; }
}
