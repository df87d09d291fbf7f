package app.ads.ui.view.page.callback;

/** The page callback the game side hands app.ads.AdBridge.setPageCallback (nothing in the app calls it yet). */
public interface PageCallback {
}
