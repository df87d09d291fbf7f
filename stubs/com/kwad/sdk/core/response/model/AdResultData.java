// Stand-in for the Kuaishou ad SDK's AdResultData (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.response.model;

public class AdResultData {
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() { return null; }
    public java.lang.Object testErrorMsg;
    public void setAdTemplateList(java.util.ArrayList p0) { }
    public void parseJson(org.json.JSONObject p0) { }
    public boolean result;
    public java.lang.Object errorMsg;
    public boolean isAdResultDataEmpty() { return false; }
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0) { }
    public java.util.List<AdTemplate> getProceedTemplateList() { return null; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return null; }
    public long getPosId() { return 0L; }
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p2) { }
    public java.lang.String getResponseJson() { return null; }
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(java.lang.String p0, com.kwad.sdk.internal.api.SceneImpl p1) { return null; }
    public AdResultData() { }
    public void setAdSource(java.lang.String p0) { }
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo adGlobalConfigInfo;
}
