// Stand-in for the Kuaishou ad SDK's ResourceUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {
    public static Resources getResources(Context context) { return context.getResources(); }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The app's launcher icon, or the system's info icon when it has none. */
    public static int getAppIconId(Context context) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.ic_dialog_info;
    }
}
