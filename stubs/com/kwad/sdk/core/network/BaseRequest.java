// Stand-in for the Kuaishou ad SDK's BaseRequest (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.network;

import org.json.JSONObject;

public class BaseRequest {
    public JSONObject mBodyParams;
    public void buildBaseBody() { }
    public JSONObject getBody() { return null; }
    public String getUrl() { return null; }
    public void putBody(String a0, String a1) { }
    public void reportSdkCaughtException(Throwable a0) { }
}
