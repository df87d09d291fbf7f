package app.ads.sdk.core.nativead;

// Stand-in for the appunion ad SDK's native AdLoader (its API under a renamed package; not served by any registry):
// a native ad request for a slot; with no ad to show it always answers loadFailed on the main thread
import android.content.Context;

import java.util.List;

import app.mediation.sdk.api.ads.NoFill;

public class AdLoader {
    public interface NativeLoadListener {
        void loadSuccess(List<NativeAdData> adList);

        void loadFailed(String msg);
    }

    public interface NativeClickListener {
        void onClick();

        void onShow();

        void onError();
    }

    public interface NativeVideoListener {
        void onVideoLoaded();

        void onVideoLoadFailed(String error);

        void onVideoPlayStart();

        void onVideoPause();

        void onVideoPlayFinish();

        void onVideoPlayError(String error);
    }

    public interface DownloadListener {
        void onDownloadStart(String name);

        void onDownloading(int progress, String name);

        void onDownloadFinish(String name);

        void onDownloadFailed(String name, String message);

        void onInstalled(String name, String packageName);
    }

    private final Context context;
    private final String slotId;

    public AdLoader(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    /** Requests [count] native ads: no fill. */
    public void loadAd(int count, final NativeLoadListener listener) {
        if (listener == null) {
            return;
        }
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                listener.loadFailed(NoFill.MESSAGE);
            }
        });
    }
}
