// Stand-in for the Kuaishou ad SDK's SplashPresenterBase (not served by any registry): the base of the splash page's
// interaction presenters (shake, slide): the splash context, and the steps the page drives (lay out, bind, show,
// sensors, animations, tips); each step does nothing unless the subclass takes it.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashCallerContext;

public class SplashPresenterBase extends SplashBasePresenter {
    public SplashCallerContext mSplashContext;

    @Override
    protected void onAttachContext(Object context) {
        super.onAttachContext(context);
        mSplashContext = callerContext;
    }

    public void initView() { }
    public void bindData() { }
    public void showLayout() { }
    public void startSensor() { }
    public void resumeSensor() { }
    public void pauseSensor() { }
    public void startAnimations() { }
    public void updateSubText(int type, String text) { }
    public void onShow() { }
}
