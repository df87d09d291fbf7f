// Stand-in for the Kuaishou ad SDK's LiveSubscribeInfo (not served by any registry): what the live-subscribe card shows
// of an ad: the advertiser's name, brief, portrait and the ad's action text.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class LiveSubscribeInfo {
    private AdTemplate adTemplate;
    private String title;
    private String description;
    private String buttonText;
    private String iconUrl;
    private String followerCount;
    private List<String> followerIconUrls;

    public static LiveSubscribeInfo fromAdTemplate(AdTemplate template) {
        if (!AdInfoHelper2.isAd(template)) {
            LiveSubscribeInfo empty = new LiveSubscribeInfo();
            empty.adTemplate = template;
            return empty;
        }
        AdInfo adInfo = AdInfoHelper2.getAdInfo(template);
        LiveSubscribeInfo info = new LiveSubscribeInfo();
        info.adTemplate = template;
        info.title = AdInfoHelper.getAdvertiserRawUserName(adInfo);
        info.description = AdInfoHelper.getAdvertiserBrief(adInfo);
        info.buttonText = AdInfoHelper.getActionDescription(adInfo);
        info.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfo);
        return info;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getButtonText() { return buttonText; }
    public String getIconUrl() { return iconUrl; }
    public AdTemplate getAdTemplate() { return adTemplate; }
    public boolean isShowFollowerArea() { return followerIconUrls != null && !followerIconUrls.isEmpty(); }
    public String getFollowerCount() { return followerCount; }
    public List<String> getFollowerIconUrls() { return followerIconUrls; }
}
