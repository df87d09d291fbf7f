// Stand-in for the Kuaishou ad SDK's DefaultHttpProxy (not served by any registry): downloads through the SDK's own OkHttp client.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpRequests;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream out, long readLimit, boolean gzip, AdHttpResponseListener listener) throws IOException {
        return HttpRequests.downloadUrlToStream(url, out, readLimit, gzip, listener);
    }
}
