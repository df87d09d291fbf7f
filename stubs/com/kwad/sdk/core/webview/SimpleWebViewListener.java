// Stand-in for the Kuaishou ad SDK's SimpleWebViewListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview;

public class SimpleWebViewListener implements KsAdWebView.PageListener {
    public void onPageStart() { }
    public void onPageFinished() { }
    public void onReceivedHttpError(int errorCode, String description, String failingUrl) { }
}
