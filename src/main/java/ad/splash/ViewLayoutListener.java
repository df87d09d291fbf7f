/*
 * Measures an ad container once it has been laid out and records its width for later ad sizing.
 * The listener removes itself on first call, converts the container width with
 * DensityUtils.convertWidth, and stores it both in the loader that owns the AdLoadListener and
 * through PrefsUtils. It then logs the ad view height and container size.
 */
package ad.splash;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.guard.text.StringDecoder;

import app.util.PrefsUtils;
import app.util.LogUtil;
import app.messaging.DensityUtils;
import ad.banner.BannerManager;
import app.crypto.text.StringDecryptKt;

public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdRegisterCallback registerCallback;
    public final ViewGroup group;

    public ViewLayoutListener(AdRegisterCallback registerCallback, ViewGroup group) {
        this.registerCallback = registerCallback;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass; removing the listener first makes the
        // measurement run once per registration.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Writes into the loader reached through registerCallback.adLoadListener.fragment,
        // replacing any width loadAd read earlier.
        BaseDialogFragment.setWidth(registerCallback.adLoadListener.fragment, DensityUtils.convertWidth(BannerManager.getPlugin().getCurrentActivity(), group.getWidth()));
        // Persists the same converted width, read back from the loader, so a later process can
        // reuse it.
        PrefsUtils.putInt(StringDecryptKt.decrypt(new byte[0], 32), StringDecryptKt.decrypt(new byte[0], 159), BaseDialogFragment.getWidth(registerCallback.adLoadListener.fragment));
        String w_h = registerCallback.view.getHeight() + StringDecoder.decode(new byte[0], 115) + group.getWidth() + StringDecryptKt.decrypt(new byte[0], 209) + group.getHeight();
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 95), w_h);
        // Width and height are converted separately with the current activity, while the earlier
        // log line shows the raw values.
        String expressWidth = StringDecoder.decode(new byte[0], 123) + DensityUtils.convertWidth(BannerManager.getPlugin().getCurrentActivity(), group.getWidth()) + StringDecryptKt.decrypt(new byte[0], 47) + DensityUtils.convertWidth(BannerManager.getPlugin().getCurrentActivity(), group.getHeight());
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 52), expressWidth);
    }
}
