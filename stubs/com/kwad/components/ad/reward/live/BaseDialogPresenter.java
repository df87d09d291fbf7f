// Stand-in for the Kuaishou ad SDK's BaseDialogPresenter (not served by any registry): a dialog card of the reward
// page: its root view and the dialog view model it binds.
package com.kwad.components.ad.reward.live;

import android.view.ViewGroup;

public class BaseDialogPresenter {
    protected ViewGroup rootView;

    public ViewGroup getRootView() {
        return rootView;
    }
}
