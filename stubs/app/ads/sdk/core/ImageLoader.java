package app.ads.sdk.core;

// Stand-in for the appunion ad SDK's ImageLoader (its API under a renamed package; not served by any registry):
// downloads an ad's image; only reached for a loaded ad, which the no-fill SDK never has, so every load fails
import android.content.Context;
import android.graphics.Bitmap;

import app.mediation.sdk.api.ads.NoFill;

public class ImageLoader {
    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    public ImageLoader(Context context) {
    }

    public void load(String url, final ImageLoadCallback callback) {
        if (callback == null) {
            return;
        }
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail();
            }
        });
    }
}
