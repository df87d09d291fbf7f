// Stand-in for the Kuaishou ad SDK's PrivacyChecker (not served by any registry): reading the OAID is allowed (it is an ad id the user can reset).
package com.kwad.sdk.utils;

public class PrivacyChecker {
    public static boolean canReadOaid() { return true; }
}
