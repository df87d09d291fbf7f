/*
 * Decides whether a URL's host contains, as a substring, any entry from a built-in list or from
 * the host list that ConfigManager supplies.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

public final class UrlHostMatcher {

    private static final String[] blockedHosts = {};

    /**
     * Returns false for empty input, a URL that fails to parse, or a URL with no host, such as a
     * relative path. Matching is by substring, so a listed entry also matches any longer host that
     * contains it.
     */
    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String host = new URI(url).getHost();
            return matchesBuiltinHost(host) || matchesConfigHost(host);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean matchesBuiltinHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String blocked : blockedHosts) {
            if (host.contains(blocked)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesConfigHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String extra : ConfigManager.getConfigHosts()) {
            if (host.contains(extra)) {
                return true;
            }
        }
        return false;
    }
}
