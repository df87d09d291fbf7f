/*
 * Converts a SdkVersionReporter.VersionInfo, an availability int plus version and extra-info
 * strings, to and from a JSONObject. The JsonParser methods cast the model and delegate to private
 * static helpers that read every field or write the non-default ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.version.SdkVersionReporter;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SdkVersionInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((SdkVersionReporter.VersionInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((SdkVersionReporter.VersionInfo) model, json);
	}

	private static void parseFields(SdkVersionReporter.VersionInfo model, JSONObject json) {
		// Null input is a no-op, and the model keeps whatever values it held.
		if (json == null) {
			return;
		}
		model.sdkAvailable = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 218));
		model.sdkVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 89));
		// optString returns JSON null as "null", which is stored as an empty string.
		if (JSONObject.NULL.toString().equals(model.sdkVersion)) {
			model.sdkVersion = "";
		}
		model.extraInfo = json.optString(StringDecryptKt.decryptString(new byte[]{}, 35));
		if (JSONObject.NULL.toString().equals(model.extraInfo)) {
			model.extraInfo = "";
		}
	}

	private static JSONObject buildJson(SdkVersionReporter.VersionInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// An sdkAvailable of 0 and null or empty strings are left out, and the same object, new or
		// passed in, is returned.
		if (model.sdkAvailable != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), model.sdkAvailable);
		}
		if (model.sdkVersion != null && !model.sdkVersion.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 34), model.sdkVersion);
		}
		if (model.extraInfo != null && !model.extraInfo.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 170), model.extraInfo);
		}
		return json;
	}
}
