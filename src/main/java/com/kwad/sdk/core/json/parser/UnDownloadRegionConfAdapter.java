/*
 * Maps the three integer type fields of an AdInfo.UnDownloadRegionConf to and from JSON, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields. The same
 * model type appears nested inside AdInfo.UnDownloadConf, which UnDownloadConfAdapter reads and
 * writes.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class UnDownloadRegionConfAdapter implements JsonParser {

    @Override
    public void parseJson(JsonModel unDownloadRegionConf, JSONObject jsonObject) {
        readFields((AdInfo.UnDownloadRegionConf) unDownloadRegionConf, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel unDownloadRegionConf, JSONObject jsonObject) {
        return writeFields((AdInfo.UnDownloadRegionConf) unDownloadRegionConf, jsonObject);
    }

    private static void readFields(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null source leaves all three fields unchanged.
            return;
        }
        // Each type is read independently with optInt, so any absent or non-numeric key becomes 0.
        unDownloadRegionConf.materialJumpType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 65));
        unDownloadRegionConf.actionBarType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 76));
        unDownloadRegionConf.describeBarType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 186));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only non-zero types are written. A region with all three types at 0 yields no keys, and
        // reading that object back gives 0 for each.
        if (unDownloadRegionConf.materialJumpType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 63), unDownloadRegionConf.materialJumpType);
        }
        if (unDownloadRegionConf.actionBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 172), unDownloadRegionConf.actionBarType);
        }
        if (unDownloadRegionConf.describeBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 142), unDownloadRegionConf.describeBarType);
        }
        return jsonObject;
    }
}
