// Stand-in for the Kuaishou ad SDK's AdResultData (not served by any registry): the ad server's answer to an ad
// request, read the way the SDK core's ad server (the local replacement, see LocalAdServer) writes it: a result code
// (1 = ads), an error message and the ad templates, each parsed by the SDK's own template parser.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends BaseResultData {
    public int result;
    public String errorMsg;
    public String testErrorMsg;
    public long llsid;
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private final List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;
    private String responseJson;
    private String adSource;

    public AdResultData() {
    }

    public AdResultData(AdResultData other, SceneImpl scene, List<AdTemplate> templates) {
        if (other != null) {
            result = other.result;
            errorMsg = other.errorMsg;
            testErrorMsg = other.testErrorMsg;
            llsid = other.llsid;
            adGlobalConfigInfo = other.adGlobalConfigInfo;
            responseJson = other.responseJson;
        }
        defaultAdScene = scene;
        setAdTemplateList(templates);
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) {
        AdResultData data = new AdResultData();
        data.defaultAdScene = scene;
        try {
            data.parseJson(new JSONObject(json));
        } catch (Exception e) {
            data.result = com.kwad.sdk.core.network.e.aBD.errorCode;
            data.errorMsg = com.kwad.sdk.core.network.e.aBD.msg;
        }
        return data;
    }

    public void parseJson(JSONObject json) {
        if (json == null) return;
        responseJson = json.toString();
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
        llsid = json.optLong("llsid");
        adTemplateList.clear();
        JSONArray infos = json.optJSONArray("impAdInfo");
        if (infos != null) {
            for (int i = 0; i < infos.length(); i++) {
                JSONObject item = infos.optJSONObject(i);
                if (item == null) continue;
                AdTemplate template = new AdTemplate();
                template.parseJson(item);
                template.mAdScene = defaultAdScene;
                adTemplateList.add(template);
            }
        }
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> list) {
        adTemplateList.clear();
        if (list != null) adTemplateList.addAll(list);
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene == null ? 0L : defaultAdScene.getPosId();
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setAdSource(String source) {
        adSource = source;
    }
}
