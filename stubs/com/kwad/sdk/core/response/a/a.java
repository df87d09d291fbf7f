// Stand-in for the Kuaishou ad SDK's base JSON model (obfuscated "a"; not served by any registry): parseJson and
// toJson look the model's class up in the SDK's parser registry (com.kwad.sdk.core.b.KsJsonParsers) and run its
// parser; afterParseJson/afterToJson let a model add its own steps.
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.b.KsJsonParsers;
import com.kwad.sdk.core.d_2;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class a implements JsonModel, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        d_2 parser = KsJsonParsers.get(getClass());
        if (parser != null) {
            parser.a(this, json);
        }
        afterParseJson(json);
    }

    public void afterParseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        d_2 parser = KsJsonParsers.get(getClass());
        if (parser != null) {
            parser.b(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }
}
