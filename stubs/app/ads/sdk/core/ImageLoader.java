// Stand-in for the "appunion" ad SDK's image loader (not served by any registry): it loads an ad's icon. The SDK's
// ads never come (no fill), so it is only asked for icons of ads that do not exist: every load fails.
package app.ads.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    public ImageLoader(Context context) {
    }

    public void load(String url, ImageLoadCallback callback) {
        if (callback != null) callback.onFail();
    }

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }
}
