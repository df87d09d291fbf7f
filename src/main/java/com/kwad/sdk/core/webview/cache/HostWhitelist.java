/*
 * Holds a fixed list of fifteen host strings filled once when the class loads. isWhitelisted
 * answers by List.contains, an exact, case-sensitive equals match with no trimming or normalising
 * of the host.
 */
package com.kwad.sdk.core.webview.cache;

import com.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class HostWhitelist {

    private static final List<String> whitelist = new ArrayList<>();

    static {
        whitelist.add(StringDecoder.decode(new byte[]{}, 32));
        whitelist.add(StringDecoder.decode(new byte[]{}, 37));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 197));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 30));
        whitelist.add(StringDecoder.decode(new byte[]{}, 167));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 92));
        whitelist.add(StringDecoder.decode(new byte[]{}, 116));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 139));
        whitelist.add(StringDecoder.decode(new byte[]{}, 157));
        whitelist.add(StringDecoder.decode(new byte[]{}, 73));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 186));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 231));
        whitelist.add(StringDecoder.decode(new byte[]{}, 222));
        whitelist.add(StringDecoder.decode(new byte[]{}, 9));
        whitelist.add(StringDecryptKt.decryptString(new byte[]{}, 27));
    }

    /**
     * A linear scan over the fifteen entries; a host differing only in case or by a port suffix
     * does not match.
     */
    public static boolean isWhitelisted(String host) {
        return whitelist.contains(host);
    }
}
