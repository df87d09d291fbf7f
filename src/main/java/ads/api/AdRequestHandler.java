/*
 * Contract for objects that take a page request, an overlay host and a logger, and that can be
 * closed.
 */
package ads.api;

import app.cache.pages.PageRequest;
import app.ui.log.TaggedLogger;
import app.ads.view2.OverlayHost;

public interface AdRequestHandler {
    void close();

    boolean handleAd(PageRequest pageRequest, OverlayHost overlayHost, TaggedLogger taggedLogger);
}
