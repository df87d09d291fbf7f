/*
 * Takes the JSON string sent by the page, fills a ParseResult from it through
 * ResponseModel.parseJson, and returns that result's text field. It returns null if the string is
 * not valid JSON or parsing throws.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.StringResultHandler;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.lib.text.StringDecoder;

import org.json.JSONObject;

/**
 * 供js调用，接受需要解析的json字符串
 */
public final class ParseJsonHandler extends StringResultHandler {

    @Override
    public String handle(String jsonString) {
        String result = null;
        // The catch swallows every Throwable, so result stays null for any failure and null is
        // returned to the page.
        try {
            ParseResult parseResult = new ParseResult();
            parseResult.parseJson(new JSONObject(jsonString));
            result = parseResult.text;
        } catch (Throwable ignored) {
        }
        return result;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 221);
    }

    @KsJson
    public static class ParseResult extends ResponseModel {

        public String text;
    }
}
