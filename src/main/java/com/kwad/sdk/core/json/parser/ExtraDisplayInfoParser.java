/*
 * Reads and writes the list of ExposeTagInfo entries held by AdStyleInfo.ExtraDisplayInfo,
 * building each element through that element's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser {
    /**
     * With a non-null object the list is always replaced by a new one. A missing or non-array key
     * therefore leaves an empty list rather than the old contents.
     */
    private static void readFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        extraDisplayInfo.exposeTagInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 18));
        if (optJSONArray != null) {
            // Entries keep their array order. optJSONObject gives null for an entry that is not an
            // object; that null is still passed to parseJson and the element is still added.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other parsers there is no empty check here: the list is handed to
        // JsonUtils.putValue as it is.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 58), extraDisplayInfo.exposeTagInfoList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFields((AdStyleInfo.ExtraDisplayInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) model, jSONObject);
    }
}
