/*
 * Converts the coupon pop-up configuration between a SdkConfigData.CouponActiveConfig model and a
 * JSONObject. parseJson and toJson cast the generic model and hand it to private static helpers,
 * which do the field-by-field work. Reading fills three integers and three strings, then builds
 * fresh nested TemplateConfig and ActivityInfo objects that parse their own sub-objects. Writing
 * skips scalars that hold their default (0 or an empty or null string). Those skipped keys read
 * back as the same defaults, so a default-only model survives a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CouponActiveConfigConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		// The cast throws ClassCastException if the caller passes any other JsonModel subtype, so
		// this converter must only be registered for CouponActiveConfig.
		fillFromJson((SdkConfigData.CouponActiveConfig) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return toJson((SdkConfigData.CouponActiveConfig) model, jSONObject);
	}

	/**
	 * A null JSON object returns at once and leaves every field of the model as it was. Otherwise
	 * each field is overwritten, and absent keys become 0 or "".
	 */
	private static void fillFromJson(SdkConfigData.CouponActiveConfig noveltyTubeConfig, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optInt yields 0 when the key is missing or its value cannot be converted to an int. A
		// missing pop-up duration therefore reads as 0 seconds.
		noveltyTubeConfig.popUpShowTimeSeconds = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 82));
		noveltyTubeConfig.title = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 120));
		// optString turns a JSON null value into the text "null", and this check maps it back to
		// an empty string. A real string "null" sent by the server is emptied the same way.
		if (JSONObject.NULL.toString().equals(noveltyTubeConfig.title)) {
			noveltyTubeConfig.title = "";
		}
		noveltyTubeConfig.secondTitle = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 135));
		if (JSONObject.NULL.toString().equals(noveltyTubeConfig.secondTitle)) {
			noveltyTubeConfig.secondTitle = "";
		}
		noveltyTubeConfig.bottomTitle = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 214));
		if (JSONObject.NULL.toString().equals(noveltyTubeConfig.bottomTitle)) {
			noveltyTubeConfig.bottomTitle = "";
		}
		noveltyTubeConfig.videoThreshold = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 93));
		noveltyTubeConfig.videoSeconds = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 46));
		// A new TemplateConfig is assigned before parsing, so couponOpenConfig is non-null after
		// this method even when the nested key is absent. In that case optJSONObject passes null
		// to it.
		noveltyTubeConfig.couponOpenConfig = new TemplateConfig();
		noveltyTubeConfig.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 134)));
		noveltyTubeConfig.couponInfoConfig = new TemplateConfig();
		noveltyTubeConfig.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 85)));
		noveltyTubeConfig.activityInfo = new ActivityInfo();
		noveltyTubeConfig.activityInfo.parseJson(jSONObject.optJSONObject(
				StringDecryptKt.decrypt(new byte[]{}, 201)));
	}

	/**
	 * Writes into the supplied object, or into a new one when it is null, and returns that same
	 * object so callers can chain or merge output.
	 */
	private static JSONObject toJson(SdkConfigData.CouponActiveConfig noveltyTubeConfig, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Zero is treated as "unset" and omitted. For example, videoThreshold 0 writes no key, and
		// fillFromJson's optInt then restores 0.
		if (noveltyTubeConfig.popUpShowTimeSeconds != 0) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 72), noveltyTubeConfig.popUpShowTimeSeconds);
		}
		if (noveltyTubeConfig.title != null && !noveltyTubeConfig.title.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 136), noveltyTubeConfig.title);
		}
		if (noveltyTubeConfig.secondTitle != null && !noveltyTubeConfig.secondTitle.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 217), noveltyTubeConfig.secondTitle);
		}
		if (noveltyTubeConfig.bottomTitle != null && !noveltyTubeConfig.bottomTitle.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), noveltyTubeConfig.bottomTitle);
		}
		if (noveltyTubeConfig.videoThreshold != 0) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 65), noveltyTubeConfig.videoThreshold);
		}
		if (noveltyTubeConfig.videoSeconds != 0) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 116), noveltyTubeConfig.videoSeconds);
		}
		// The three nested models are handed to putModel unconditionally. Their serialization,
		// including a null model, is left to JsonUtils.
		JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 146), noveltyTubeConfig.couponOpenConfig);
		JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 206), noveltyTubeConfig.couponInfoConfig);
		JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 178), noveltyTubeConfig.activityInfo);
		return jSONObject;
	}
}
