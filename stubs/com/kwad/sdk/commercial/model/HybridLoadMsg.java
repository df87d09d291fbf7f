// Stand-in for the Kuaishou ad SDK's HybridLoadMsg (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg extends com.kwad.sdk.core.response.a.a {
    // H5LoadReporter fills these in a chain.
    public HybridLoadMsg setFailReason(String value) { this.failReason = value; return this; }
    public HybridLoadMsg setFailState(int value) { this.failState = value; return this; }
    public HybridLoadMsg setH5Version(String value) { this.h5Version = value; return this; }
    public HybridLoadMsg setInterval(String value) { this.interval = value; return this; }
    public HybridLoadMsg setLoadType(int value) { this.loadType = value; return this; }
    public HybridLoadMsg setPackageUrl(String value) { this.packageUrl = value; return this; }
    public HybridLoadMsg setSceneId(String value) { this.sceneId = value; return this; }
    public HybridLoadMsg setState(int value) { this.state = value; return this; }
    public HybridLoadMsg setUrl(String value) { this.url = value; return this; }


    public String failReason;
    public int failState;
    public String h5Version;
    public String interval;
    public int loadType;
    public String packageUrl;
    public String sceneId;
    public int state;
    public String url;
}
