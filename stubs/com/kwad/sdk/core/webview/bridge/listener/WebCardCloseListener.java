// Stand-in for the Kuaishou ad SDK's WebCardCloseListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.bridge.listener;

public interface WebCardCloseListener {
    void onCardClick(com.kwad.sdk.core.webview.handler.card.CardInfo cardInfo);
}
