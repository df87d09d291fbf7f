/*
 * Gives the full-screen native ad's layout and root view id, copied from the generated R class;
 * never instantiated.
 */
package app.res.gen;

import com.xxz.mfztfd.R;

/** Resources of the full-screen native ad. */
public final class AdResources {
    public static final class Layout {
        public static final int ad_fullscreen = R.layout.ad_fullscreen;
    }

    public static final class Id {
        public static final int ad_root = R.id.ad_root;
    }

    private AdResources() {
    }
}
