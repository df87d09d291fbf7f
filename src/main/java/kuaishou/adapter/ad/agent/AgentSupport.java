package kuaishou.adapter.ad.agent;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import ad.banner.AdInfo;

/** What the Kuaishou agents share: the request scene of a slot and the failure report. */
final class AgentSupport {
    static final String TAG = AgentSupport.class.getSimpleName();

    /** The scene for the slot's position id, or null (after reporting the failure) when there is none. */
    static KsScene scene(AdInfo ad) {
        try {
            return new KsScene.Builder(Long.parseLong(ad.getSlotCode().trim())).adNum(1).build();
        } catch (RuntimeException e) {
            ad.onLoadFailed("", "");
            return null;
        }
    }

    /** The SDK's loader, or null (after reporting the failure) when the SDK is not started. */
    static KsLoadManager loader(AdInfo ad) {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        if (manager == null) ad.onLoadFailed("", "");
        return manager;
    }

    static void loadFailed(AdInfo ad, int code, String msg) {
        ad.onLoadFailed(String.valueOf(code), msg);
    }

    private AgentSupport() {
    }
}
