/*
 * Maps the single integer visibility of VisibilityHandler.VisibilityModel to and from a
 * JSONObject. parseJson and toJson each cast the model and delegate to one private static worker.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link VisibilityHandler.VisibilityModel} from and to JSON; a zero visibility is not written.
 */
public final class VisibilityJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseVisibility((VisibilityHandler.VisibilityModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return visibilityToJson((VisibilityHandler.VisibilityModel) model, json);
    }

    /**
     * A null object leaves the stored visibility unchanged. A missing or non-numeric value reads
     * as 0 and replaces it.
     */
    private static void parseVisibility(VisibilityHandler.VisibilityModel visibilityModel, JSONObject json) {
        if (json == null) {
            return;
        }
        visibilityModel.visibility = json.optInt(StringDecoder.decode(new byte[]{}, 175));
    }

    private static JSONObject visibilityToJson(VisibilityHandler.VisibilityModel visibilityModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 counts as unset, so a model with visibility 0 and json null yields a new empty object.
        if (visibilityModel.visibility != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), visibilityModel.visibility);
        }
        return json;
    }
}
