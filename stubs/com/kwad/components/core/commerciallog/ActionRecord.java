// Stand-in for the Kuaishou ad SDK's ActionRecord (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.commerciallog;

public class ActionRecord extends com.kwad.sdk.core.response.a.a {
    public String actionName;
    public long duration;
    public long endTime;
    public String extra;
    public long startTime;
    public ActionRecord setRecordName(java.lang.String p0) { return this; }
    public ActionRecord setTimestamp(long p0) { return this; }
    public ActionRecord setPayload(java.lang.String p0) { return this; }
    public ActionRecord setMetricType(int p0) { return this; }
    public ActionRecord setRecordType(long p0) { return this; }
    public ActionRecord setSecondaryTimestamp(long p0) { return this; }
    public ActionRecord setScenarioTag(java.lang.String p0) { return this; }
}
