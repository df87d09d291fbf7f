// Stand-in for the Kuaishou ad SDK's AdDataModel (not served by any registry): the ad a reward-page card binds.
package com.kwad.components.ad.reward.live;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdDataModel {
    private AdTemplate adTemplate;

    public static AdDataModel fromTemplate(AdTemplate template) {
        AdDataModel model = new AdDataModel();
        model.adTemplate = template;
        return model;
    }

    public AdTemplate getAdTemplate() { return adTemplate; }
}
