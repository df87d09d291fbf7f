/*
 * Turns a script function call into a typed status object. When the first argument is a String, it
 * is parsed as JSON into StatusParams and passed to the subclass's handleParams.
 */
package com.kwad.components.core.webview.tachikoma.base;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsAdStatusHandler;
import com.kwad.sdk.components.JsFunction;
import com.kwad.sdk.core.log.LogDispatcher;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

public abstract class JsMethodBase implements JsFunction {

    @Override
    public final Object call(@Nullable Object... args) {
        try {
            // Default JSON, used when there is no usable argument, such as an empty args array or
            // a first argument that is not a String.
            String paramsJson = oOOo0oOo.oOOo0oOo(new byte[]{}, 191);
            if (args != null && args.length > 0 && args[0] instanceof String) {
                paramsJson = (String) args[0];
            }
            JsAdStatusHandler.StatusParams params = new JsAdStatusHandler.StatusParams();
            params.parseJson(new JSONObject(paramsJson));
            handleParams(params);
        } catch (Throwable throwable) {
            // Parse errors and errors from the subclass are only logged. call returns null in
            // every case.
            LogDispatcher.printStackTraceOnly(throwable);
        }
        return null;
    }

    public abstract void handleParams(JsAdStatusHandler.StatusParams params);

}
