/*
 * Converts a JavaBackTraceElement's declaring-class string and its three boolean flags between the
 * model and a JSONObject. parseJson and toJson cast the JsonModel and forward to readFromJson and
 * writeToJson, which hold all the logic. Writing emits only a non-empty class name and only the
 * flags that are true.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementParser implements JsonParser {
    /**
     * A null object leaves the element untouched. Otherwise every flag is overwritten, and a
     * missing key, or one that optBoolean cannot read as a boolean, sets the flag to false.
     */
    private static void readFromJson(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 167));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean also accepts the strings true and false in any letter case, so "TRUE" reads
        // as true.
        javaBackTraceElement.mIsTitle = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 126));
        javaBackTraceElement.mIsCausedBy = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 13));
        javaBackTraceElement.mIsNative = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 100));
    }

    /**
     * Returns the given object, or a new one when it is null, holding only the non-default values.
     */
    private static JSONObject writeToJson(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (javaBackTraceElement.mDeclaringClass != null && !javaBackTraceElement.mDeclaringClass.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), javaBackTraceElement.mDeclaringClass);
        }
        // A false flag is left out rather than written as false, and optBoolean on the missing key
        // yields false, so both forms read the same.
        if (javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 239), javaBackTraceElement.mIsTitle);
        }
        if (javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 133), javaBackTraceElement.mIsCausedBy);
        }
        if (javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 92), javaBackTraceElement.mIsNative);
        }
        return jsonObject;
    }

    /**
     * Passing any JsonModel other than a JavaBackTraceElement throws ClassCastException at this
     * cast.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((JavaBackTraceElement) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((JavaBackTraceElement) jsonModel, jsonObject);
    }
}
