// Stand-in for the Kuaishou ad SDK's BaseWebViewClient (not served by any registry): the web view client base, with the page's unique id
// the load reports use.
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId = "";
    private boolean needHybridLoad = true;

    public void setNeedHybridLoad(boolean needHybridLoad) { this.needHybridLoad = needHybridLoad; }
    public boolean isNeedHybridLoad() { return needHybridLoad; }
}
