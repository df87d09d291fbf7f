/*
 * Shows or hides a full-screen action bar overlay on a splash ad and sends its taps to the shared
 * presenter context. onCreate looks up the overlay view, and onBind decides its visibility from
 * the ad info. When the overlay is shown, onBind attaches a ClickAreaBinder that calls back
 * onActionBarClick or onFullScreenClick. Action-bar taps always go to handleAdClick, while
 * full-screen taps do so only when the template enables full-screen clicks. onCreate must run
 * before onBind, because onBind uses the view that onCreate assigns.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.widget.ClickAreaBinder;
import com.kwad.sdk.widget.RewardAreaListener;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class SplashActionBarPresenter extends SplashBasePresenter implements RewardAreaListener {
    private View fullScreenActionBar;
    /**
     * Filled in onBind from the ad template and read on each full-screen tap.
     */
    private boolean isAdEnabled;

    @Override
    public final void onBind() {
        super.onBind();
        // Without a context the method returns early, so the overlay keeps its layout visibility
        // and isAdEnabled keeps its previous value.
        if (callerContext == null) {
            return;
        }
        isAdEnabled = AdTemplateHelper.isFullScreenClickEnabled(((AdPresenterContext) callerContext).mAdTemplate);
        boolean showFullScreen =
                SplashUtils.shouldShowFullScreenActionBar(AdInfoHelper2.getAdInfo(((AdPresenterContext) callerContext).mAdTemplate));
        fullScreenActionBar.setVisibility(showFullScreen ? View.VISIBLE : View.GONE);
        if (showFullScreen) {
            // The binder is not stored; it gets this presenter as its RewardAreaListener for the
            // click callbacks.
            new ClickAreaBinder(fullScreenActionBar.getContext(), fullScreenActionBar,
                    this);
        }
    }

    @Override
    public final void onActionBarClick(final View view) {
        callerContext.handleAdClick(1,
                view.getContext(), 53, 2);
    }

    @Override
    public final void onFullScreenClick(View view) {
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 203),
                StringDecryptKt.decrypt(new byte[]{}, 203) + isAdEnabled);
        // When full-screen clicks are disabled the tap is only logged and never turned into an ad
        // click.
        if (!isAdEnabled) {
            return;
        }
        callerContext.handleAdClick(1, view.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        fullScreenActionBar = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
