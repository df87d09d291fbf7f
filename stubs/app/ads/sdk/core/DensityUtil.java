package app.ads.sdk.core;

// Stand-in for the appunion ad SDK's DensityUtil (its API under a renamed package; not served by any registry): dp to px
import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
