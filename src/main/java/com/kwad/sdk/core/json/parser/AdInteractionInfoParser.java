/*
 * Converts an AdMatrixInfo.AdInteractionInfo model to and from a JSONObject through the JsonParser
 * interface. parseJson and toJson cast the generic JsonModel to that type and hand off to two
 * private static helpers, so passing any other model type throws ClassCastException. Every key is
 * produced at runtime by StringDecoder.decode or StringDecryptKt.decryptString. Nested shake,
 * rotate, slide and action-bar models are created fresh on each parse and parse themselves; on
 * write they go out through JsonHelper.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdInteractionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInteractionJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    /**
     * Each scalar is read with an opt method, so a missing or mistyped key gives 0, false or the
     * supplied fallback instead of throwing. A null object leaves the model untouched, nested
     * models included.
     */
    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            adInteractionInfo.interactiveStyle = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 173));
            // The fallback comes from JsonHelper.parseInteger on a decoded string and is used only
            // when the key is absent or not numeric; the result is unboxed with intValue().
            adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 248), JsonHelper.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 141)).intValue());
            adInteractionInfo.isMediaDisable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 4));
            adInteractionInfo.switchDefaultTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 228), JsonHelper.parseLong(StringDecoder.decode(new byte[]{}, 68)).longValue());
            // Each nested model is replaced by a new instance before parsing, so any earlier
            // nested state is dropped. optJSONObject yields null when the key is missing or not an
            // object, and that null is what the nested parseJson receives.
            adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
            adInteractionInfo.shakeInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 136)));
            adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
            adInteractionInfo.rotateInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 165)));
            adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
            adInteractionInfo.slideInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 132)));
            adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            adInteractionInfo.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 31)));
            adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 16), JsonHelper.parseLong(StringDecoder.decode(new byte[]{}, 214)).longValue());
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it.
     * interactiveStyle and isMediaDisable are left out when 0 or false, which a later parse
     * restores through the opt defaults; every other field is written each time.
     */
    private static JSONObject toInteractionJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 240), adInteractionInfo.interactiveStyle);
        }
        JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 216), adInteractionInfo.isMediaDisable);
        }
        JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 203), adInteractionInfo.switchDefaultTime);
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 103), adInteractionInfo.shakeInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 229), adInteractionInfo.rotateInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 216), adInteractionInfo.slideInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 194), adInteractionInfo.splashActionBarInfo);
        JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 181), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }
}
