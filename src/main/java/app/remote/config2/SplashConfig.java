package app.remote.config2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's launch/display configuration: screen orientation, layout and banner modes, the splash icon and
 * link, attribution and channel values, and the full-screen helpers the splash and ad screens share.
 * Values come from the app's remote/packaged config (put/putAll); unset ones fall back to portrait and
 * the default modes.
 */
public class SplashConfig {
    public static final String KEY_ORIENTATION = "orientation";
    public static final String KEY_LAYOUT_MODE = "layoutMode";
    public static final String KEY_BANNER_MODE = "bannerMode";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_SPLASH_ICON = "splashIcon";
    public static final String KEY_SPLASH_LINK = "splashLink";
    public static final String KEY_ATTRIBUTION_ID = "attributionId";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_QUERY_SUFFIX = "querySuffix";
    public static final String KEY_FOOTER = "footer";
    public static final String KEY_WHITELIST = "whitelist";

    private static volatile SplashConfig instance;
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile boolean shown;

    public static SplashConfig getInstance() {
        if (instance == null) {
            synchronized (SplashConfig.class) {
                if (instance == null) {
                    instance = new SplashConfig();
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        if (value == null) values.remove(key); else values.put(key, value);
    }

    public void putAll(Map<String, String> config) {
        for (Map.Entry<String, String> e : config.entrySet()) put(e.getKey(), e.getValue());
    }

    public String getStringValue(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public String getString(String key) {
        return getStringValue(key);
    }

    private int getInt(String key, int def) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    /** ActivityInfo orientation: 0 landscape, 1 portrait (the default). */
    public int getOrientation() {
        return getInt(KEY_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int getOrientationValue() {
        return getOrientation();
    }

    public int getLayoutMode() {
        return getInt(KEY_LAYOUT_MODE, 1);
    }

    public int getBannerMode() {
        return getInt(KEY_BANNER_MODE, 1);
    }

    public boolean isEnabled() {
        return getInt(KEY_ENABLED, 0) == 1;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public String getSplashIcon() {
        return getStringValue(KEY_SPLASH_ICON);
    }

    public String getSplashLink() {
        return getStringValue(KEY_SPLASH_LINK);
    }

    public String getAttributionId() {
        return getStringValue(KEY_ATTRIBUTION_ID);
    }

    public String getFallbackChannelName() {
        return getStringValue(KEY_CHANNEL);
    }

    public String getQuerySuffix() {
        return getStringValue(KEY_QUERY_SUFFIX);
    }

    /** The class-name part that marks the app's own ad host activities. */
    public String footer() {
        String v = values.get(KEY_FOOTER);
        return TextUtils.isEmpty(v) ? "\u0000" : v;
    }

    /** Whether a name is in the configured comma-separated whitelist. */
    public boolean isWhitelisted(String name) {
        String list = values.get(KEY_WHITELIST);
        if (TextUtils.isEmpty(list) || name == null) return false;
        for (String item : list.split(",")) {
            if (item.trim().equals(name)) return true;
        }
        return false;
    }

    public void hideSystemUi(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void applyFullScreen(Activity activity) {
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
        hideSystemUi(activity);
    }

    /** The app's default splash view: its icon centred on a full-screen frame. */
    public View createSplashViewDefault(Activity activity, boolean fullScreen) {
        FrameLayout frame = new FrameLayout(activity);
        ImageView icon = new ImageView(activity);
        ApplicationInfo info = activity.getApplicationInfo();
        Drawable drawable = info.icon != 0 ? activity.getPackageManager().getApplicationIcon(info) : null;
        if (drawable != null) icon.setImageDrawable(drawable);
        frame.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (fullScreen) applyFullScreen(activity);
        return frame;
    }
}
