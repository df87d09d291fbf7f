package app.net.client;

import android.content.Context;
import android.text.TextUtils;

import com.xxz.mfztfd.R;

/**
 * The address of the app's server. Its real address was hidden text in the first commit, so it comes from a
 * setting: the system property {@value #PROPERTY} when set, else the resource string server_base_url
 * (this machine, 127.0.0.1).
 */
public final class ServerConfig {
    public static final String PROPERTY = "app.server.base";

    private ServerConfig() {
    }

    public static String baseUrl(Context context) {
        String base = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(base)) {
            base = context.getString(R.string.server_base_url);
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
