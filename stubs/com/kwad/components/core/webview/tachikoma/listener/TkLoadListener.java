// Stand-in for the Kuaishou ad SDK's TkLoadListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkLoadListener {
    void onTkLoadSuccess(String templateId, long loadTime, long renderTime, long totalTime);
    void onTkLoadFailed(String reason);
}
