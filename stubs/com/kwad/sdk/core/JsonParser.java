// Stand-in for the Kuaishou ad SDK's JSON parser interface under its readable name (not served by any registry):
// the same role as d_2; a JsonParser answers the d_2 calls through parseJson/toJson.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser extends d_2 {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);

    @Override
    default void a(b_2 model, JSONObject json) {
        parseJson((JsonModel) model, json);
    }

    @Override
    default JSONObject b(b_2 model, JSONObject json) {
        return toJson((JsonModel) model, json);
    }
}
