// Stand-in for the Kuaishou ad SDK's native ad (not served by any registry): a loaded native ad over its ad template; its texts come
// from the template's first ad info.
package com.kwad.components.ad.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Collections;
import java.util.List;

public class NativeAdImpl implements KsNativeAd {
    private final AdTemplate adTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    private AdInfo.AdBaseInfo base() {
        if (adTemplate == null || adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) return null;
        AdInfo info = adTemplate.adInfoList.get(0);
        return info == null ? null : info.adBaseInfo;
    }

    @Override public String getAdDescription() { AdInfo.AdBaseInfo b = base(); return b == null ? null : b.adDescription; }
    @Override public String getAppName() { AdInfo.AdBaseInfo b = base(); return b == null ? null : b.appName; }
    @Override public String getAppIconUrl() { AdInfo.AdBaseInfo b = base(); return b == null ? null : b.appIconUrl; }
    @Override public String getActionDescription() { AdInfo.AdBaseInfo b = base(); return b == null ? null : b.adActionDescription; }
    @Override public List<String> getImageUrls() { return Collections.emptyList(); }
    @Override public int getECPM() { AdInfo.AdBaseInfo b = base(); return b == null ? 0 : b.ecpm; }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (listener == null || clickViews == null) return;
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
    }
}
