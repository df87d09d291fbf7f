package ad.res.drawable.icon;

import com.xxz.mfztfd.R;

/** The ad box's built-in icons, as drawable resources. */
public final class AdIcons {
    /** The close button of the box's native templates. */
    public static final int closeIcon = R.drawable.ad_box_close;

    private AdIcons() {
    }
}
