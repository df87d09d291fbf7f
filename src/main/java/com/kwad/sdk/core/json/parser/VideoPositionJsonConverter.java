/*
 * Transfers a video's placement inside a web card between
 * WebCardVideoPositionHandler.VideoPosition and a JSONObject. The placement is made of four
 * fractional values held as doubles and five integer measurements such as margins, size and corner
 * radius. The JsonParser methods cast the model and call private static helpers. Parsing
 * overwrites all nine fields, and serialising writes only those that are not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoPositionJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseVideoPosition((WebCardVideoPositionHandler.VideoPosition) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toVideoPositionJson(((WebCardVideoPositionHandler.VideoPosition) model), jSONObject);
    }

    private static void parseVideoPosition(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        // A null source returns early and leaves every field unchanged.
        if (jSONObject == null) {
            return;
        }
        // optDouble gives NaN, not 0.0, when a key is absent or not numeric, so the parsed
        // fractional fields can hold NaN.
        videoPosition.leftMarginRation = jSONObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 6));
        videoPosition.topMarginRation = jSONObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 244));
        videoPosition.widthRation = jSONObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 199));
        videoPosition.heightWidthRation = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 125));
        // Integer fields default to 0 when absent; optInt also accepts numeric strings and
        // truncates fractions, so 12.7 becomes 12.
        videoPosition.leftMargin = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 220));
        videoPosition.topMargin = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 121));
        videoPosition.width = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 85));
        videoPosition.height = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 174));
        videoPosition.borderRadius = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 169));
    }

    private static JSONObject toVideoPositionJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new object; otherwise entries are merged into the
            // caller's object, which is returned.
            jSONObject = new JSONObject();
        }
        // The doubles are compared against exactly 0.0, so any other value passes, including NaN,
        // because NaN != 0.0 is true.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 88), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 111), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 71), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 237), videoPosition.heightWidthRation);
        }
        // Integer measurements follow the same sparse rule; for example, leftMargin 0, width 320
        // and height 180 yield only width and height entries.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 230), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 87), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 195), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 63), videoPosition.borderRadius);
        }
        return jSONObject;
    }
}
