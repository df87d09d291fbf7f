package app.util;

import android.content.Context;
import android.content.res.Configuration;

import app.battery.receiver.MetaDataReader;

/** App-level lookups: a manifest meta-data value, and whether the screen is a large (tablet) one. */
public final class AppUtil {
    private AppUtil() {
    }

    public static String getMetaDataValue(Context context, String key) {
        return MetaDataReader.INSTANCE.getMetaData(context, key, null);
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
