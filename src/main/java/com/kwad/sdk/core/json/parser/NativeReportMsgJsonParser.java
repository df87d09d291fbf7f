/*
 * Maps a NativeAdMonitor.NativeReportMsg to and from JSON: an integer state plus two strings for
 * the container type and name. The public methods cast the JsonModel and delegate to the static
 * helpers. Reading turns a stored JSON null into "", and writing skips a zero state and null or
 * empty strings. After writing, an empty string therefore looks the same as a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class NativeReportMsgJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readReportMsg((NativeAdMonitor.NativeReportMsg) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeReportMsg((NativeAdMonitor.NativeReportMsg) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object returns without changing any field. A missing state key sets state to 0.
     */
    private static void readReportMsg(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        nativeReportMsg.state = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 234));
        // optString returns "" for a missing key but the text "null" for a stored JSONObject.NULL.
        // The check below folds that second case into "" as well, and the container name gets the
        // same step.
        nativeReportMsg.containerType = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        nativeReportMsg.containerName = paramJSONObject.optString(StringDecryptor.decryptString(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    /**
     * Fields at their defaults are omitted. For example, state 0, containerType "" and
     * containerName "list" give an object holding only the name entry. A null target is replaced
     * by a new object; otherwise the given one is filled and returned.
     */
    private static JSONObject writeReportMsg(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        if (nativeReportMsg.state != 0) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 229), nativeReportMsg.state);
        }
        if ((nativeReportMsg.containerType != null) && (!nativeReportMsg.containerType.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 146), nativeReportMsg.containerType);
        }
        if ((nativeReportMsg.containerName != null) && (!nativeReportMsg.containerName.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 108), nativeReportMsg.containerName);
        }
        return localJSONObject;
    }
}
