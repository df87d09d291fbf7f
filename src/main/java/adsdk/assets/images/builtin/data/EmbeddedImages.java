package adsdk.assets.images.builtin.data;

import com.xxz.mfztfd.R;

/** The ad templates' built-in images: the splash template's decoration strip, a drawable of the app's resources. */
public final class EmbeddedImages {
    public static final int DECORATION = R.drawable.splash_decoration;

    private EmbeddedImages() {
    }
}
