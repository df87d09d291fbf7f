/*
 * Converts an ItemStateParams model's two int fields to and from JSON. Parsing uses optInt, and
 * serializing leaves out any field that is zero. The class is stateless, and both public methods
 * cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsCardHandler.ItemStateParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import org.json.JSONObject;

public final class ItemStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ItemStateParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((ItemStateParams) model, json);
    }

    private static void parseFields(ItemStateParams itemStateParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0, the same value that toJsonFields treats as
        // unset.
        itemStateParams.type = json.optInt(StringDecoder.decryptString(new byte[]{}, 49));
        itemStateParams.state = json.optInt(StringDecoder.decryptString(new byte[]{}, 232));
    }

    private static JSONObject toJsonFields(ItemStateParams itemStateParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, type 2 and state 0 produce an object with only the type key.
        int type = itemStateParams.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 81), type);
        }
        int state = itemStateParams.state;
        if (state != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 122), state);
        }
        return json;
    }
}
