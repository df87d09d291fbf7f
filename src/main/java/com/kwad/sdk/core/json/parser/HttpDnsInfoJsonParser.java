/*
 * Converts an HttpDnsInfo model to and from JSON holding three arrays of IP entries. Parsing
 * builds each list by creating one IpInfo per array element and letting that entry read its own
 * object. Serializing hands the three lists to JsonUtils.putValue as they are. The class holds no
 * state, and both public methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((HttpDnsInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((HttpDnsInfo) model, json);
    }

    private static void parseFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is replaced with a new empty one before its array is read, so a missing or
        // non-array key leaves an empty list rather than the model's earlier contents.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 83));
        int otherIndex = 0;
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object, and that null
                // is handed to IpInfo.parseJson as it is.
                ipInfo.parseJson(recommendArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 221));
        if (backUpArray != null) {
            for (int i = 0; i < backUpArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                ipInfo2.parseJson(backUpArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray otherArray = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 71));
        if (otherArray != null) {
            // This loop's counter starts at zero from its earlier declaration, so it walks the
            // whole array just like the two loops above.
            for (; otherIndex < otherArray.length(); otherIndex++) {
                HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                ipInfo3.parseJson(otherArray.optJSONObject(otherIndex));
                httpDnsInfo.otherList.add(ipInfo3);
            }
        }
    }

    private static JSONObject toJsonFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar parsers, the three lists are written with no emptiness check, so an
        // empty list still goes into the output.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 46), httpDnsInfo.recommendList);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 60), httpDnsInfo.backUpList);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 243), httpDnsInfo.otherList);
        return json;
    }
}
