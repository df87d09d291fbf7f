package app.ads.nativeview.res;

import com.xxz.mfztfd.R;

/** Resources of the native ad views. */
public final class ResourceIds {
    /** The "ad" mark drawn on a native ad. */
    public static final int adLogo = R.drawable.ad_logo;

    private ResourceIds() {
    }
}
