/*
 * Runs once, after a delay, to build the ad container for a main view that was not attached when
 * registerAd ran. If the view now has a parent, setup proceeds exactly as it would have directly.
 * Otherwise the task only prints a stack trace.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public class AdViewRetryTask implements Runnable {
    public final AdRegisterCallback registerCallback;

    public final View view;

    public final List clickViews;

    public AdViewRetryTask(AdRegisterCallback registerCallback, View v, List clickViews) {
        this.registerCallback = registerCallback;
        this.view = v;
        this.clickViews = clickViews;
    }

    @Override
    public void run() {
        if ((ViewGroup) this.view.getParent() != null) {
            NativeAdManager.callSetupAdContainer(this.registerCallback.loadListener.manager, (ViewGroup) this.view, this.clickViews, this.registerCallback.adData, this.registerCallback.loadListener.adInfo, this.registerCallback.nativeAd);
        } else {
            try {
                // There is no further retry, so the ad stays unbound to its view.
                throw new Exception(StringDecryptKt.decryptString(new byte[]{}, 176));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
