// Stand-in for the "appunion" ad SDK's native ad loader (not served by any registry). It answers as a network with
// nothing to show: every load reports a failure (no fill) on the main thread; no ad data ever comes.
package app.ads.sdk.core.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AdLoader {
    public static final String NO_FILL = "no fill";

    private final String slotId;

    public AdLoader(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void loadAd(int count, final NativeLoadListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.loadFailed(NO_FILL);
            }
        });
    }

    public interface NativeLoadListener {
        void loadSuccess(List<NativeAdData> adDataList);

        void loadFailed(String message);
    }

    public interface NativeClickListener {
        void onClick();

        void onError();

        void onShow();
    }

    public interface NativeVideoListener {
        void onVideoLoaded();

        void onVideoLoadFailed(String message);

        void onVideoPlayStart();

        void onVideoPlayFinish();

        default void onVideoPause() {
        }

        default void onVideoPlayError(String error) {
        }
    }

    public interface DownloadListener {
        void onDownloadStart(String name);

        void onDownloading(int progress, String name);

        void onDownloadFinish(String name);

        void onDownloadFailed(String name, String message);

        void onInstalled(String name, String packageName);
    }
}
