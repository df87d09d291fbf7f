package app.mediation.sdk.api.ads.dialog;

// Stand-in for the appunion ad SDK's LikeDialog (its API under a renamed package; not served by any registry): a dialog listing liked ads (none)
import android.app.Activity;
import android.app.Dialog;

import java.util.List;

/** The SDK's "guess you like" dialog; with no ads it shows an empty dialog. */
public class LikeDialog extends Dialog {
    public LikeDialog(Activity activity, int themeResId) { super(activity, themeResId); }

    public void setData(Object nativeAdData, List<?> likeData, boolean autoPlay) { }
}
