// Stand-in for the "appunion" ad SDK's DensityUtil (not served by any registry): dp to pixels for the views the app
// builds around the SDK's ads.
package app.ads.sdk.core;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
