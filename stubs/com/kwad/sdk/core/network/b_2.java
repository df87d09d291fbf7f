// Stand-in for the Kuaishou ad SDK's request base (obfuscated "b"; not served by any registry): a request body and
// headers the subclass fills; sent like every SDK request, only to the local replacement server.
package com.kwad.sdk.core.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b_2 extends BaseRequest {
    private final Map<String, String> headers = new HashMap<>();

    public b_2() {
        mBodyParams = new JSONObject();
        buildBaseBody();
        buildBaseHeader();
    }

    public void buildBaseHeader() {
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeader() {
        return headers;
    }

    @Override
    public JSONObject getBody() {
        return mBodyParams;
    }

    @Override
    public void putBody(String key, String value) {
        putBody(key, (Object) value);
    }

    public void putBody(String key, Object value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
