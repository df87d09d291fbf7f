// Stand-in for the Kuaishou ad SDK's report utils (not served by any registry).
package com.kwad.sdk.report;

import android.content.Context;
import android.util.Base64;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.service.ServiceProvider;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ReportUtils {
    /** The report payload, base64 encoded. */
    public static String encodeValue(String value) {
        return value == null ? "" : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void sendLog(String url, Map<?, ?> headers, String body) {
        LogDispatcher.d("ReportUtils", url + " " + body);
    }

    /** The upload's HTTP method, from the setting ksad_http_post. */
    public static String postMethod() {
        Context context = ServiceProvider.getContext();
        int id = context == null ? 0 : context.getResources().getIdentifier("ksad_http_post", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
