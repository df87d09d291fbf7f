// Stand-in for the Kuaishou ad SDK's BaseCardPresenter (not served by any registry): a card of the reward page's live
// area; its root view comes from a view stub of the page, then the card binds the ad's data model.
package com.kwad.components.ad.reward.live;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class BaseCardPresenter {
    protected ViewGroup rootView;
    public View mRootView;

    public View getHostView() {
        return rootView;
    }

    public void inflateFromStub(ViewGroup parent, int stubId, int rootId) {
        View stub = parent.findViewById(stubId);
        View root = stub instanceof ViewStub ? ((ViewStub) stub).inflate() : parent.findViewById(rootId);
        rootView = root instanceof ViewGroup ? (ViewGroup) root : null;
        mRootView = rootView;
    }

    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        inflateFromStub(parent, stubId, rootId);
    }

    public void initView(ViewGroup parent, int stubId, int rootId) {
        inflateFromStub(parent, stubId, rootId);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public void bindData(AdDataModel model) {
    }

    public void onUnbind() {
    }

    public void bindModel(AdDataModel model) {
        onBind(model);
    }

    public void onBind(AdDataModel model) {
    }

    public void onLayoutModeChanged(boolean isLandscape) {
    }
}
