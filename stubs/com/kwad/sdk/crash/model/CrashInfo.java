// Stand-in for the Kuaishou ad SDK's CrashInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.crash.model;

public class CrashInfo extends com.kwad.sdk.core.response.a.a {
    public String appName;
    public String errorMessage;
    public String packageName;
    public String processName;
    public int sdkType;
    public String stackTrace;
    public String threadName;
    public int type;
    public String version;
}
