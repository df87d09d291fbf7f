/*
 * Passes an ImageRequest to RouteManager.dispatchRequest together with a fixed decoded string.
 */
package app.activityresult.fragment;

import app.crypto.text.StringDecryptKt;

public class ResultRegistrar {
    public static void register(final ImageRequest chain) {
        RouteManager.dispatchRequest(chain, StringDecryptKt.decryptString(new byte[]{}, 245));
    }
}
