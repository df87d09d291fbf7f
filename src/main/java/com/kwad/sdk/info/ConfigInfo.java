/*
 * Carries two int codes, both starting at -1, and maps them to and from JSON. getInstance returns
 * the holder's shared instance only when the app config service enables it, and null otherwise.
 * parseJson fills the codes and then runs the base post-parse hook. toJson writes the codes to a
 * new object and runs the base post-serialize hook on it.
 */
package com.kwad.sdk.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.InfoHolder;
import com.kwad.sdk.utils.JsonUtils;
import com.codec.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigInfo extends ResponseModel implements JsonModel {
    /**
     * Synchronized on the class, like the other holder lookups here; a null result means the
     * feature is off.
     */
    public static synchronized ConfigInfo getInstance() {
        if (!ServiceProvider.get(AppConfigService.class).isConfigInfoEnabled()) {
            return null;
        }
        return InfoHolder.getConfigInfo();
    }

    private void readFields(ConfigInfo configInfo, JSONObject json) {
        if (json != null) {
            // Missing or non-numeric keys give -1, the same as the field defaults. Parsing an
            // empty object therefore keeps the unset sentinel.
            configInfo.primaryCode = json.optInt(StringDecryptKt.decrypt(new byte[0], 89), -1);
            configInfo.secondaryCode = json.optInt(StringDecoder.decode(new byte[0], 219), -1);
            super.afterToJson(json);
        }
    }

    private static JSONObject writeFields(ConfigInfo configInfo, JSONObject json) {
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 131), configInfo.primaryCode);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 249), configInfo.secondaryCode);
        return json;
    }

    /**
     * -1 marks a code that was never supplied.
     */
    public int primaryCode = -1;
    public int secondaryCode = -1;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject result = writeFields(this, new JSONObject());
        afterToJson(result);
        return result;
    }
}
