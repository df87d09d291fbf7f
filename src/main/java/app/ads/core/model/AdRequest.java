package app.ads.core.model;

/** An ad request the game side submits through app.ads.AdBridge.submitRequest (nothing in the app builds one yet). */
public class AdRequest {
}
