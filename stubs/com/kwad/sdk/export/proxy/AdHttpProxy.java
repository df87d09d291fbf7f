// Stand-in for the Kuaishou ad SDK's AdHttpProxy (not served by any registry): the downloader interface.
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream out, long readLimit, boolean gzip, AdHttpResponseListener listener) throws IOException;
}
