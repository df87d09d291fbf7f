/*
 * Converts a ReflectBinding between its object form and JSON: three strings, one boolean flag, a
 * nested CallTarget and a nested ReflectBinding. The public overrides cast the JsonModel and
 * delegate to the private static methods. Nested values are read by their own parseJson and
 * written through JsonUtils.putJsonModel, so a chain of bindings is handled one link per level.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CommonInfoJsonParser implements JsonParser {
    private static void parseJson(ReflectBinding binding, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        binding.type = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(binding.type)) {
            binding.type = "";
        }
        binding.alias = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(binding.alias)) {
            binding.alias = "";
        }
        // optBoolean yields false when the key is absent or its value cannot be read as a boolean.
        binding.required = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 17));
        binding.description = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(binding.description)) {
            binding.description = "";
        }
        // Both nested objects are created on every parse, even when optJSONObject returns null for
        // a missing or non-object key; what the nested parseJson then does with that null is
        // decided by those classes.
        binding.method = new ReflectBinding.CallTarget();
        binding.method.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 93)));
        binding.nextBinding = new ReflectBinding();
        binding.nextBinding.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 156)));
    }

    private static JSONObject toJson(ReflectBinding binding, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (binding.type != null && !binding.type.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 193), binding.type);
        }
        if (binding.alias != null && !binding.alias.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 42), binding.alias);
        }
        // Only true is written, so false and absent both read back as false.
        if (binding.required) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 202), binding.required);
        }
        if (binding.description != null && !binding.description.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 48), binding.description);
        }
        // Unlike the scalar fields, the nested models go to putJsonModel with no null or emptiness
        // check here.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decryptString(new byte[]{}, 210), binding.method);
        JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 11), binding.nextBinding);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((ReflectBinding) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ReflectBinding) model, jsonObject);
    }
}
