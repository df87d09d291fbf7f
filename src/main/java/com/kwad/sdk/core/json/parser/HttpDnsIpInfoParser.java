/*
 * Converts an HttpDnsInfo.IpInfo to and from a JSONObject, covering its ip and weight fields.
 * parseJson and toJson cast the generic JsonModel to IpInfo and pass it to the private static
 * readFromJson and writeToJson. A model of any other type makes that cast throw
 * ClassCastException. Each key string is produced by a StringDecoder.decode call at the point of
 * use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoParser implements JsonParser {
    /**
     * Overwrites ip and weight in place, and a null object leaves the model untouched. An absent
     * key gives ip an empty string and weight 0, because optString and optInt fall back to those
     * defaults.
     */
    private static void readFromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        ipInfo.ip = jsonObject.optString(StringDecoder.decode(new byte[]{}, 65));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 175));
    }

    /**
     * Fills the passed object, or a new one when it is null, and returns it. Fields at their
     * defaults are left out, so an empty ip or a weight of 0 produces no key.
     */
    private static JSONObject writeToJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 18), ipInfo.weight);
        }
        return jsonObject;
    }

    /**
     * All conversion logic lives in the static helpers, and this method only narrows the model
     * type.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }
}
