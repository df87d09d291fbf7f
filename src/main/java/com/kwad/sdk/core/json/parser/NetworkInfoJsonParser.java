/*
 * Converts a NetworkRequestInfo to and from a JSONObject: the url, host, HTTP code, message and
 * result code of a request. parseJson and toJson cast the JsonModel and call static helpers.
 * Reading normalizes the three strings so that a missing key and a JSON null both become "".
 * Writing leaves out empty strings and zero codes, so in the output a zero HTTP or result code
 * cannot be told apart from an absent one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class NetworkInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readNetworkInfo((NetworkRequestInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeNetworkInfo((NetworkRequestInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object returns and leaves the model unchanged. Otherwise every field is overwritten,
     * including fields whose keys are missing.
     */
    private static void readNetworkInfo(NetworkRequestInfo paramNetworkRequestInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramNetworkRequestInfo.url = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 129));
        // optString yields "null" for a stored JSONObject.NULL, and this check maps it to "" like
        // a missing key. The same step follows the host and the message.
        if (JSONObject.NULL.toString().equals(paramNetworkRequestInfo.url)) {
            paramNetworkRequestInfo.url = "";
        }
        paramNetworkRequestInfo.host = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(paramNetworkRequestInfo.host)) {
            paramNetworkRequestInfo.host = "";
        }
        // The integer codes become 0 when the key is missing or holds a non-numeric value. A
        // double is truncated, so 404.9 becomes 404.
        paramNetworkRequestInfo.httpCode = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 248));
        paramNetworkRequestInfo.message = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(paramNetworkRequestInfo.message)) {
            paramNetworkRequestInfo.message = "";
        }
        paramNetworkRequestInfo.resultCode = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 211));
    }

    /**
     * The target is created when null, otherwise reused and returned. For example, host "api",
     * httpCode 404, an empty url and message, and resultCode 0 produce two entries.
     */
    private static JSONObject writeNetworkInfo(NetworkRequestInfo paramNetworkRequestInfo, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        if ((paramNetworkRequestInfo.url != null) && (!paramNetworkRequestInfo.url.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 158), paramNetworkRequestInfo.url);
        }
        if ((paramNetworkRequestInfo.host != null) && (!paramNetworkRequestInfo.host.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 140), paramNetworkRequestInfo.host);
        }
        if (paramNetworkRequestInfo.httpCode != 0) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 19), paramNetworkRequestInfo.httpCode);
        }
        if ((paramNetworkRequestInfo.message != null) && (!paramNetworkRequestInfo.message.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 126), paramNetworkRequestInfo.message);
        }
        if (paramNetworkRequestInfo.resultCode != 0) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 186), paramNetworkRequestInfo.resultCode);
        }
        return localJSONObject;
    }
}
