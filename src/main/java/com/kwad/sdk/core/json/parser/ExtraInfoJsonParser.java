/*
 * Converts a SdkVersionReporter.ReportConfig, an int flag plus five name strings, to and from a
 * JSONObject. The two JsonParser methods cast the generic model and delegate to private static
 * helpers. Reading overwrites the model in place, while writing emits only non-default fields, so
 * a zero flag or an empty name is left out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.version.SdkVersionReporter;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ExtraInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// Passing any other model type throws ClassCastException.
		parseFields((SdkVersionReporter.ReportConfig) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((SdkVersionReporter.ReportConfig) model, json);
	}

	/**
	 * A null json leaves the model untouched; otherwise every field is overwritten, and a missing
	 * key gives 0 or an empty string.
	 */
	private static void parseFields(SdkVersionReporter.ReportConfig model, JSONObject json) {
		if (json == null) {
			return;
		}
		model.enabled = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 32));
		model.sdkClassName = json.optString(StringDecoder.decode(new byte[]{}, 19));
		// A JSON null comes back from optString as the text "null", so it is turned into an empty
		// string, as is a literal "null" value.
		if (JSONObject.NULL.toString().equals(model.sdkClassName)) {
			model.sdkClassName = "";
		}
		model.checkClassName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 69));
		if (JSONObject.NULL.toString().equals(model.checkClassName)) {
			model.checkClassName = "";
		}
		model.staticMethodName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 155));
		if (JSONObject.NULL.toString().equals(model.staticMethodName)) {
			model.staticMethodName = "";
		}
		model.sdkVersionMethod = json.optString(StringDecryptKt.decryptString(new byte[]{}, 151));
		if (JSONObject.NULL.toString().equals(model.sdkVersionMethod)) {
			model.sdkVersionMethod = "";
		}
		model.extraMethod = json.optString(StringDecryptKt.decryptString(new byte[]{}, 15));
		if (JSONObject.NULL.toString().equals(model.extraMethod)) {
			model.extraMethod = "";
		}
	}

	/**
	 * Adds to the caller's object if one is given and returns that same object, replacing any
	 * matching keys it already had.
	 */
	private static JSONObject buildJson(SdkVersionReporter.ReportConfig model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero counts as unset: enabled = 0 writes no key, and parsing that output gives 0 again
		// from the missing key.
		if (model.enabled != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), model.enabled);
		}
		if (model.sdkClassName != null && !model.sdkClassName.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 56), model.sdkClassName);
		}
		if (model.checkClassName != null && !model.checkClassName.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 71), model.checkClassName);
		}
		if (model.staticMethodName != null && !model.staticMethodName.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 183), model.staticMethodName);
		}
		if (model.sdkVersionMethod != null && !model.sdkVersionMethod.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), model.sdkVersionMethod);
		}
		if (model.extraMethod != null && !model.extraMethod.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 13), model.extraMethod);
		}
		return json;
	}
}
