/*
 * Stores a demo game URL from testDemoGame, when non-empty and the package name matches, for one
 * read by getDemoGameUrl.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.text.decoder.StringDecoder;

public class DevTools {
    public String demoGameUrl = null;

    public String getDemoGameUrl() {
        // Reading clears the field, so a second call returns null.
        String temp = demoGameUrl;
        demoGameUrl = null;
        return temp;
    }

    public void testDemoGame(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only honoured when running inside the expected host package
        if (!context.getPackageName().equals(StringDecoder.decode(new byte[]{}, 207))) {
            return;
        }
        this.demoGameUrl = url;
    }
}
