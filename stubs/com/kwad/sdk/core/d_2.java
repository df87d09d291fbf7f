// Stand-in for the Kuaishou ad SDK's JSON parser interface (obfuscated "d"; not served by any registry):
// a(model, json) fills the model from json, b(model, json) writes the model into json (or a new object).
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);
}
