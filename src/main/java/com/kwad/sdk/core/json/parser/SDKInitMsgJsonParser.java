/*
 * Maps an SDKInitMsg (launch and duration timings, init status, error text and several int
 * counters) to and from a JSONObject. JsonParser calls are cast to SDKInitMsg and passed to
 * private static helpers. Parsing overwrites the model, and building adds non-default fields to
 * the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SDKInitMsgJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((SDKInitMsg) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((SDKInitMsg) model, json);
	}

	private static void parseFields(SDKInitMsg model, JSONObject json) {
		if (json == null) {
			return;
		}
		// optLong and optInt return 0 for a missing or non-numeric key, so an absent timing or
		// counter reads as 0.
		model.launchIntervalTime = json.optLong(StringDecoder.decode(new byte[]{}, 186));
		model.totalDurationTime = json.optLong(StringDecoder.decode(new byte[]{}, 13));
		// Unlike the other ints, a missing status falls back to a default that
		// JsonUtils.parseInteger derives from a string constant, not to 0.
		model.initStatus = json.optInt(StringDecoder.decode(new byte[]{}, 251), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 119)).intValue());
		model.errorReason = json.optString(StringDecryptKt.decryptString(new byte[]{}, 33));
		// JSON null arrives as the text "null" and is stored as an empty string.
		if (JSONObject.NULL.toString().equals(model.errorReason)) {
			model.errorReason = "";
		}
		model.initCount = json.optInt(StringDecoder.decode(new byte[]{}, 35));
		model.initProcess = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 18));
		model.initThread = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 16));
		model.intDynamicSDK = json.optInt(StringDecoder.decode(new byte[]{}, 231));
		model.intBuildNumber = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 200));
	}

	private static JSONObject buildJson(SDKInitMsg model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero and empty values are skipped, so they cannot be told apart from missing keys when
		// the output is read back.
		if (model.launchIntervalTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), model.launchIntervalTime);
		}
		if (model.totalDurationTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), model.totalDurationTime);
		}
		// initStatus is always written, even when 0, unlike every other field here.
		JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 30), model.initStatus);
		if (model.errorReason != null && !model.errorReason.equals("")) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 197), model.errorReason);
		}
		if (model.initCount != 0) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 230), model.initCount);
		}
		if (model.initProcess != 0) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 61), model.initProcess);
		}
		if (model.initThread != 0) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 199), model.initThread);
		}
		if (model.intDynamicSDK != 0) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 73), model.intDynamicSDK);
		}
		if (model.intBuildNumber != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), model.intBuildNumber);
		}
		return json;
	}
}
