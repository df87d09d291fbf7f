/*
 * Reuses the card presenter's behaviour for the landscape layout, changing only the scene string
 * and taking the template id from the ad's landscape setting.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.l.y.dlJG;

public class TkLandscapePresenter extends TkCardPresenter {
    @Override
    public String getTKReaderScene() {
        return dlJG.oOOo0oOo(new byte[]{}, 206);
    }

    @Override
    public String getTkTemplateId() {
        return AdCoverHelper.getTkTemplateIdLandscape(((AdPresenterContext) presenterContext).mAdTemplate);
    }

}
