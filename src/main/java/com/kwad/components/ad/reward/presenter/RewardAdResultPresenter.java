/*
 * On bind, asks the prefetcher for a single follow-up ad for the template's scene when the
 * next-reward-ad preview setting is on, and registers itself as the listener. When ads arrive, the
 * first one decides whether its cover key and value are saved to the local store; only then is the
 * full list forwarded to the presenter context's prefetch listeners. Errors and request results
 * are passed on to those same listeners without any filtering, so this presenter relays prefetch
 * callbacks into the context's listener list.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.PrefetchedAd;
import com.kwad.sdk.core.local.LocalAdStore;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.util.Iterator;
import java.util.List;

public final class RewardAdResultPresenter extends BaseRewardPresenter implements AdPrefetcher.PrefetchListener {
    @Override
    public final void onBind() {
        super.onBind();
        boolean nextRewardAdPreviewEnable = LocalAdStore.isNextRewardAdPreviewEnabled();
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 78), new StringBuilder(StringDecoder.decode(new byte[]{}, 104)).append(nextRewardAdPreviewEnable).toString());
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        // Both conditions must hold for a request to be made; with no scene or with the setting
        // off, none of the callbacks below ever fire.
        if (sceneImpl != null && nextRewardAdPreviewEnable) {
            AdPrefetcher.requestSingle(sceneImpl, this);
        }
    }

    @Override
    public final void onAdsLoaded(@Nullable List<PrefetchedAd> list) {
        // Null or empty results are dropped here, so the forwarding below never passes an empty
        // list on.
        if (list == null || list.size() == 0) {
            return;
        }
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 120), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 181)).append(list.size()).toString());
        // Only the first ad is checked; for example, if the first of three ads is not cacheable,
        // nothing is saved or forwarded, even if a later ad would qualify.
        AdTemplate adTemplate = list.get(0).getAdTemplate();
        boolean isCacheable = AdCoverHelper.isCacheable(adTemplate);
        List<AdPrefetcher.PrefetchListener> prefetchListeners = this.mPresenterContext.getPrefetchListeners();
        if (isCacheable) {
            LocalAdStore.save(AdCoverHelper.getCacheKey(adTemplate), AdCoverHelper.getCacheValue(adTemplate));
            // The cache write above happens even when the context holds no listener list.
            if (prefetchListeners != null) {
                Iterator<AdPrefetcher.PrefetchListener> it = prefetchListeners.iterator();
                while (it.hasNext()) {
                    it.next().onAdsLoaded(list);
                }
            }
        }
    }

    @Override
    public final void onError(int code, String str) {
        // Unlike onAdsLoaded, errors reach every listener with no cacheability check.
        List<AdPrefetcher.PrefetchListener> prefetchListeners = this.mPresenterContext.getPrefetchListeners();
        if (prefetchListeners != null) {
            Iterator<AdPrefetcher.PrefetchListener> it = prefetchListeners.iterator();
            while (it.hasNext()) {
                it.next().onError(code, str);
            }
        }
    }

    @Override
    public final void onRequestResult(int result) {
        List<AdPrefetcher.PrefetchListener> prefetchListeners = this.mPresenterContext.getPrefetchListeners();
        if (prefetchListeners != null) {
            Iterator<AdPrefetcher.PrefetchListener> it = prefetchListeners.iterator();
            while (it.hasNext()) {
                it.next().onRequestResult(result);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
