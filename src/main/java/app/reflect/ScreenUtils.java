/*
 * Static helpers for screen size, density conversion and navigation-bar queries on Android. The
 * size methods get a WindowManager from getSystemService and fill a new DisplayMetrics from the
 * default display. The conversions read density or scaledDensity from the context's resources and
 * round by adding 0.5 before the int cast. The navigation-bar methods combine key checks, resource
 * lookups and reflective calls whose names come from the string helpers. The reflective methods
 * catch their errors and fall back to 0 or to the resource value.
 */
package app.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.crypto.text.StringDecryptKt;
import com.codec.text.StringDecoder;

public class ScreenUtils {
    private ScreenUtils() {
        // Throwing here blocks instantiation even through reflection, so the class is used only
        // through its static methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 6));
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // The service name comes from the decoder and the result is cast to WindowManager;
        // getMetrics then fills outMetrics in physical pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, 115));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecryptKt.decryptString(new byte[]{}, 8));
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Same steps as getScreenWidth, reading heightPixels instead; ToastUtils uses this value
        // to offset its toasts.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }



    public static int getDensityDpi(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    /**
     * 根据手机的分辨率从 dip(像素) 的单位 转成为 px(像素)
     *
     * @param context
     * @param dpValue
     *            (DisplayMetrics类中属性density)
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds non-negative results to the nearest int: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context
     * @param pxValue
     *            (DisplayMetrics类中属性density)
     * @return
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding: 100 px at density 2.75 gives 36.36 + 0.5,
        // truncated to 36 dp.
        int dp = (int) (pxValue / scale + 0.5f);
        return dp;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the same px value maps to fewer
        // sp when text is enlarged.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        int sp = (int) (pxValue / scale + 0.5f);
        System.out.println(StringDecoder.decode(new byte[]{}, 224) + pxValue + StringDecryptKt.decryptString(new byte[]{}, 149) + scale + StringDecoder.decode(new byte[]{}, 48) + sp);
        return sp;
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // For 14 sp at scaledDensity 3.0, 42.0 + 0.5 truncates to 42 px; like px2sp, this also
        // prints its input, scale and result to standard output.
        int px = (int) (spValue * scale + 0.5f);
        System.out.println(StringDecryptKt.decryptString(new byte[]{}, 191) + spValue + StringDecryptKt.decryptString(new byte[]{}, 4) + scale + StringDecoder.decode(new byte[]{}, 145) + px);
        return px;
    }

    /**
     * 获取虚拟导航栏高度（无实体菜单键和返回键时）
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context)
                .hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap
                .deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A height is looked up only when the device has neither a permanent menu key nor a back
        // key; otherwise 0 is returned.
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when the named resource is absent, and getDimensionPixelSize
            // then throws Resources.NotFoundException.
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 219),
                    StringDecryptKt.decryptString(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 205));
            return resources.getDimensionPixelSize(resourceId);
        } else
            return 0;
    }

    /**
     * 通过反射取得真实屏幕高度，减去可用显示高度得到导航栏高度
     */
    public static int getNavigationBarHeightReal(Context context) {
        int navigationBarHeight = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptKt.decryptString(new byte[]{}, 31));
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName(StringDecryptKt.decryptString(new byte[]{}, 184));

            @SuppressWarnings("unchecked")
            Method method = c.getMethod(StringDecryptKt.decryptString(new byte[]{}, 103),
                    DisplayMetrics.class);
            method.invoke(display, outMetrics
            );
            // The bar height is the reflectively filled height minus the display's getHeight, for
            // example 2400 - 2280 = 120.
            navigationBarHeight = outMetrics.heightPixels
                    - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    /**
     * 判断是否存在底部虚拟导航栏
     *
     * @param context
     * @return
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 99));
        // The resource value is the first answer when its identifier exists; otherwise the result
        // starts as false.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName(StringDecoder.decode(new byte[]{}, 114));
            Method m = systemPropertiesClass.getMethod(StringDecoder.decode(new byte[]{}, 233), String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass,  StringDecoder.decode(new byte[]{}, 121));
            // One decoded value forces false and the other forces true; any other result,
            // including null, keeps the resource answer.
            if (StringDecryptKt.decryptString(new byte[]{}, 216).equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if (StringDecoder.decode(new byte[]{}, 212).equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        // Exceptions from the reflective lookup are dropped, so a failure leaves the
        // resource-based answer.
        return hasNavigationBar;

    }

    /**
     * 获取屏幕显示指标
     *
     * @return
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(StringDecryptKt.decryptString(new byte[]{}, 143));
        DisplayMetrics dm = new DisplayMetrics();
        // A new DisplayMetrics is created on every call, so callers can change it without
        // affecting each other.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

}
