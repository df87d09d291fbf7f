/*
 * A BaseCallbackHandler subclass that only supplies its bridge key. All call handling comes from
 * the base class.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * @description 空处理器
*/

public class EmptyHandler extends BaseCallbackHandler {
    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{},
                195);
    }
}
