// Stand-in for the Kuaishou ad SDK's WebCardCloseListener (not served by any registry): told when a web card closes or sends an event (never, with no ad shown).
package com.kwad.sdk.core.webview.handler.listener;

public interface WebCardCloseListener {
    default void onClose(com.kwad.sdk.core.webview.handler.card.CardInfo cardInfo) { }
    default void onWebViewEvent(com.kwad.sdk.core.webview.handler.card.CardInfo cardInfo) { }
}
