/*
 * Static helpers that measure the screen in pixels and dp, switch an activity into immersive full
 * screen, and decide whether the display has a notch. isNotchScreen joins several independent
 * checks with short-circuit OR: an API 28 cutout check, an integer read through reflection, two
 * reflective boolean calls and a package manager feature query. getUsableDpHeight ties these
 * together. It applies full screen first, takes the real display height, subtracts the status bar
 * height only when a notch is reported, and converts the result to dp.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.quaneto.HeadlineAdapter;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * Uses getRealMetrics on API 17 and later, which includes system bar areas; older versions
     * fall back to getMetrics, which reports only the app's usable area.
     */
    public static int getRealScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(realMetrics);
        } else {
            display.getMetrics(realMetrics);
        }
        return realMetrics.heightPixels;
    }

    public static int getScreenHeightWithNav(Context context) {
        // Adds the status bar height to the app display height and truncates; for example, a 2160
        // px display plus a 63.0 px status bar gives 2223. No navigation bar height is added here.
        return (int) (getDisplayHeight(context) + getStatusBarHeight(context));
    }

    public static boolean isNotchScreen(Activity activityContext) {
        // The first check that returns true makes the result true and skips the rest; the
        // reflective integer read counts only when it equals exactly 1.
        return hasDisplayCutout(activityContext) || getIntByReflection(StringDecoder.decryptString(new byte[]{}, 130), activityContext) == 1
                || hasNotchByMethod(activityContext) ||  hasNotchFeature(activityContext) || hasCustomNotch(activityContext);
    }


    public static float getStatusBarHeight(Context context) {
        // getIdentifier resolves a resource by name, type and package and returns 0 when nothing
        // matches.
        int identifier = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decryptString(new byte[]{}, 60), StringDecoder.decryptString(new byte[]{}, 61), StringDecoder.decryptString(new byte[]{}, 57));
        // A missing resource yields 0.0f, so callers that subtract this value leave their heights
        // unchanged.
        return identifier > 0 ? (float) context.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0.0f;
    }

    /**
     * 应用可用的显示高度
     */
    public static int getDisplayHeight(Context context) {
        // Reads the application context's metrics, which can exclude system bars, unlike
        // getRealScreenHeight.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取宽度的
     */
    public static int getDisplayWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * 按匹配条件替换字符串中的片段，都不匹配时返回空串
     */
    public static String normalizeString(String str) {
        // Null and empty input both return an empty string before any lookup.
        if(TextUtils.isEmpty(str)) {
            return "";
        }
        String firstReplacement = StringDecryptKt.decryptString(new byte[]{}, 238);
        String secondReplacement = StringDecoder.decryptString(new byte[]{}, 30);
        // Only the first matching condition is applied. Input that matches neither condition
        // returns an empty string, not the original text.
        if(str.contains(StringDecoder.decryptString(new byte[]{}, 235))) {
            return str.replace(StringDecoder.decryptString(new byte[]{}, 212), firstReplacement);
        } else if(str.contains(StringDecryptKt.decryptString(new byte[]{}, 120))) {
            return str.replace(StringDecoder.decryptString(new byte[]{}, 41), secondReplacement);
        }
        return "";
    }

    public static void setImmersiveFullScreen(Activity activity) {
        if (activity == null)  {return;}
        try {
            // API 12 to 18 only set View.GONE as the visibility value; Honeycomb itself and
            // earlier versions get no change.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // SYSTEM_UI_FLAG_IMMERSIVE keeps the navigation bar hidden until the user swipes
                // from the edge, and the LAYOUT flags let content extend under the hidden bars.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller carries on with the window flags it already
            // had.
            e.printStackTrace();
        }
    }

    public static boolean hasCustomNotch(Context context){
        boolean ret = false;
        try{
            ClassLoader classLoader = context.getClassLoader();
            // Loads a class by name through the context's class loader, then calls a static
            // int-argument method on it with 32 and casts the result to Boolean.
            Class notchClass = classLoader.loadClass(StringDecoder.decryptString(new byte[]{}, 23));
            Method notchMethod = notchClass.getMethod(StringDecoder.decryptString(new byte[]{}, 124), int.class);
            ret = (Boolean) notchMethod.invoke(notchClass, 32);
        }catch (Throwable e){}
        return ret;
    }

    public static boolean hasNotchFeature(Context context) {
        // The feature name passes through normalizeString first; if it matches neither condition,
        // the query runs with an empty name.
        String feature = normalizeString(StringDecryptKt.decryptString(new byte[]{}, 61));
        return context.getPackageManager().hasSystemFeature(feature);
    }

    public static  boolean hasNotchClass() {
        try {
            // Class.forName throws rather than returning null when the class is absent, so the
            // catch block is the path that yields false.
            Class<?> decryptString = Class.forName(StringDecryptKt.decryptString(new byte[]{}, 137));
            if (decryptString != null) return true;
        } catch(Exception e) {
        }
        return false;
    }

    public static boolean hasNotchByMethod(Context context){
        boolean ret = false;
        try{
            ClassLoader classLoader = context.getClassLoader();
            // Uses the same reflective pattern as hasCustomNotch but calls a no-argument static
            // method; any failure leaves false.
            Class notchClass = classLoader.loadClass(StringDecryptKt.decryptString(new byte[]{}, 205));
            Method notchMethod = notchClass.getMethod(StringDecoder.decryptString(new byte[]{}, 112));
            ret = (Boolean) notchMethod.invoke(notchClass);
        }catch (Throwable e){}
        return ret;
    }


    /**
     * 设置全屏幕后屏幕高度
     */
    public static float getUsableDpHeight(Activity activity) {
        // Measuring has a side effect: calling this method applies the immersive flags to the
        // activity's window.
        setImmersiveFullScreen(activity);
        int realScreenHeight = getRealScreenHeight(activity);
        boolean isNodEmpty = isNotchScreen(activity)
                ;
        // Only notched screens lose the status bar height. For example, a 2340 px real height with
        // an 80 px status bar at density 2.75 gives 2260 / 2.75 + 0.5 = 822.3, truncated to 822
        // dp. Without a notch the same screen gives 851.
        if (isNodEmpty) {
            float statusBarHeight = getStatusBarHeight(activity);
            realScreenHeight = (int) (realScreenHeight - statusBarHeight);
        }
        return pxToDp(activity, realScreenHeight);
    }

    /**
     * 转为dp
     *
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A zero or negative density is replaced by 1, so the division cannot produce infinity or
        // flip the sign.
        if (scale <= 0) {
            scale = 1;
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 301
        // px at density 2.0 gives 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 通过反射调用静态方法按 key 读取整数值，默认值为 0
     */
    public static int getIntByReflection(String key, Activity activity) {
        int result = 0;
        // The reflective read is attempted only when hasNotchClass finds its class; otherwise the
        // default 0 is returned.
        if (hasNotchClass()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class targetClass = classLoader.loadClass(StringDecoder.decryptString(new byte[]{}, 2));
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                // Looks up a static method taking (String, int); the 0 passed with the key is its
                // default value.
                Method method = targetClass.getMethod(StringDecoder.decryptString(new byte[]{}, 133), typeArgs);
                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(key);
                valueArgs[1] = new Integer(0);
                // The listed reflection exceptions are printed and leave result at 0; other
                // runtime exceptions are not caught here.
                result = (Integer) method.invoke(targetClass, valueArgs);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static float getDensityWidth(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Logs density and pixel width before the division.
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 71) + density +
                StringDecoder.decryptString(new byte[]{}, 211) + widthPixels);
        // Returns width in dp as a float and adds 0.5 without truncating, so 1080 px at density
        // 2.75 gives 392.7 + 0.5 = 393.2.
        return widthPixels / (density <= 0 ? 1F : density) + 0.5F;
    }

    /**
     * Android P 及以上通过 DisplayCutout 判断是否是刘海屏
     */
    public static boolean hasDisplayCutout(Activity activity){
        // Below API 28 this check always reports false.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            try {
                // getRootWindowInsets returns null until the decor view is attached, so calling
                // this before the window is shown reports false.
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
                // Any non-null cutout counts, whatever its size or position.
                if (displayCutout != null) {
                    // 说明是刘海屏
                    return true;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
