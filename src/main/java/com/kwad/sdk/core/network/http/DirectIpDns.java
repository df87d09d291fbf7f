/*
 * Resolves host names for OkHttp by first asking HttpDnsIpSelector for a preselected address and
 * turning it into InetAddress objects. It falls back to the system resolver when the selector
 * gives nothing. HttpRequests installs it as the DNS of its shared client.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.ip.direct.HttpDnsIpSelector;
import com.text.codec.StringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import app.crypto.text.StringDecryptKt;

public final class DirectIpDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A null or empty answer means no preselected address, so resolution goes to the system
        // resolver.
        String directIp = HttpDnsIpSelector.getIpFor(hostname);
        if (TextUtils.isEmpty(directIp)) {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 13),
                    StringDecoder.decode(new byte[]{}, 91) + Dns.SYSTEM.lookup(hostname));
            return SYSTEM.lookup(hostname);
        }
        // An UnknownHostException from resolving the selector's value is not caught here and
        // reaches OkHttp.
        List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(directIp));
        if (addresses == null || addresses.isEmpty()) {
            return SYSTEM.lookup(hostname);
        }
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 96),
                StringDecryptKt.decrypt(new byte[]{}, 250) + addresses);
        return addresses;
    }
}
