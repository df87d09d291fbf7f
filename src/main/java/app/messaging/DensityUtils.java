package app.messaging;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** Screen-density conversions and view clean-up used by the ad views. */
public final class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** A width in pixels as density-independent pixels (the unit ad sizes are asked in). */
    public static int convertWidth(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Takes ad views off the screen. */
    public static final class AdCleaner {

        public static void removeFromParent(View view) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        public static void removeView(View view) {
            removeFromParent(view);
        }

        /** Empties a container and takes it off the screen. */
        public static void clean(View view) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
            removeFromParent(view);
        }

        public static boolean isPortrait(Context context) {
            return context != null && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        }

        public static boolean isLandscape(Context context) {
            return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }

        private AdCleaner() {
        }
    }

    private DensityUtils() {
    }
}
