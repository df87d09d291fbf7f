/*
 * Static helpers that read screen size, density and system bar dimensions from a Context and
 * convert between dp, sp and pixels. Most methods read DisplayMetrics either from the context's
 * Resources or from the default display of a WindowManager obtained as a system service. These
 * sources are queried again on every call and nothing is cached. Bar heights come from resource
 * identifiers looked up by name or from reflective calls, and failures inside try blocks fall back
 * to 0 or to a resource value. The class holds no state and cannot be instantiated.
 */
package app.display.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.lib.text.StringDecoder;

import java.lang.reflect.Method;

import static app.crypto.text.StringDecryptKt.decryptString;

/**
 * 屏幕相关的工具类
 */
public class  DisplayUtils {

    /**
     * The constructor throws, so the class is used only through its static methods, and even
     * reflective construction gets an UnsupportedOperationException.
     */
    private DisplayUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException(decryptString(new byte[]{}, 39));
    }


    /**
     * 屏幕宽度（像素）
     *
     * @param context. 上下文
     * @return.. 宽度
     */
    public static int getScreenWidth(Context context) {
        // The service is cast to WindowManager and the width comes from its default display's
        // metrics, whereas getScreenHeight reads the Resources metrics, so the two sizes come from
        // different sources.
        WindowManager wm = (WindowManager) context.getSystemService(decryptString(new byte[]{}, 47));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     *
     * @param context. 上下文
     * @return.. 高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕密度 px/inch （屏幕像素密度）
     *
     * @param context.. 上下文
     * @return... 密度
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * @Description dp转px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer: 10.3 dp
        // at density 2.0 gives 20.6 + 0.5 = 21.1, which truncates to 21. For negative input the
        // cast truncates toward zero, so -10 dp gives -19.5 and then -19.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @Description px转dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This reverses dpToPx with the same rounding: 45 px at density 2.0 gives 22.5 + 0.5 = 23
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * @Description sp转换成px
     */
    public static int spToPx(Context context, float spValue) {
        //获取屏幕密度
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so with scaledDensity 2.3, 12 sp gives
        // 27.6 + 0.5 = 28.1 and then 28 px.
        int toPx = (int) (spValue * scale + 0.5f);//加0.5是为了四舍五入
        // Every call writes the input, the scale and the result to standard output before
        // returning.
        System.out.println(decryptString(new byte[]{}, 213) + spValue + StringDecoder.decryptString(new byte[]{}, 133) + scale + StringDecoder.decryptString(new byte[]{}, 128) + toPx);
        return toPx;
    }

    /**
     * @Description px转换成sp
     */
    public static int spToPxInverse(Context context, float pxValue) {
        //获取屏幕密度
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Despite the method name, this converts pixels to sp: 28 px at scaledDensity 2.3 gives
        // about 12.17 + 0.5, which truncates to 12.
        int toSp = (int) (pxValue / scale + 0.5f);//加0.5是为了四舍五入
        System.out.println(decryptString(new byte[]{}, 161) + pxValue + decryptString(new byte[]{}, 213) + scale + decryptString(new byte[]{}, 192) + toSp);
        return toSp;
    }

    /**
     * 获取屏幕的DisplayMetrics
     *
     * @param activity. 此处需要使用Activity
     * @return.. 屏幕的DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        // This is the same lookup as getScreenWidth, but it returns the whole DisplayMetrics
        // object, newly allocated on each call.
        WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decryptString(new byte[]{}, 15));
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 底部虚拟按键栏的高度
     *
     * @return.
     */
    public static int getVirtualBarHeight(Context context) {
        // The value stays 0 when the reflective lookup or call throws, so a 0 result can mean
        // either no bar or a failure.
        int vh = 0;
        WindowManager windowManager1 = (WindowManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 24));
        Display display = windowManager1.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName(decryptString(new byte[]{}, 249));
            // A method that takes a DisplayMetrics is looked up reflectively and invoked on the
            // default display to fill dm. The result relies on that call writing the full display
            // height into heightPixels.
            Method method = c.getMethod(decryptString(new byte[]{}, 68), DisplayMetrics.class);
            method.invoke(display, dm);
            int realHeight = dm.heightPixels;
            // The difference between the two heights is the bar height, for example a real height
            // of 2400 and a display height of 2280 give 120.
            int displayHeight = windowManager1.getDefaultDisplay().getHeight();//这里的差值才是底部虚拟按钮的高度
            vh = realHeight - displayHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * android获取虚拟按键栏的高度(NavigationBar)
     */
    public static int getNavigationBarHeight(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        boolean hasMenuKey = configuration.hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // The bar height is looked up only when the device reports neither a permanent menu key
        // nor a hardware back key, and otherwise 0 is returned.
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            // The dimension is found by name, type and package through getIdentifier, and
            // getDimensionPixelSize converts it to pixels for the current density.
            int resourceId = resources.getIdentifier(StringDecoder.decryptString(new byte[]{}, 55), StringDecoder.decryptString(new byte[]{}, 102), StringDecoder.decryptString(new byte[]{}, 206));
            int height = resources.getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }

    /**
     * 是否显示导航栏：先读取资源配置，再由系统属性覆盖
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier(decryptString(new byte[]{}, 27), StringDecoder.decryptString(new byte[]{}, 33), decryptString(new byte[]{}, 36));
        // getIdentifier returns 0 when no matching resource exists, so this check leaves the
        // default of false in place.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // Any exception from the reflective lookup is swallowed, which leaves the resource-based
        // value as the result.
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName(StringDecoder.decryptString(new byte[]{}, 168));
            @SuppressWarnings("unchecked")
            Method m = c.getMethod(StringDecoder.decryptString(new byte[]{}, 135), String.class);
            // A static method taking one String is invoked reflectively, and because the method is
            // static the receiver argument is ignored. Its string result can override the resource
            // value.
            String navBarOverride = (String) m.invoke(c, decryptString(new byte[]{}, 4));
            // Only two specific values override the result. Any other value, including null, keeps
            // the resource-based answer, and because the constant calls equals, a null result does
            // not throw.
            if (decryptString(new byte[]{}, 121).equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if (StringDecoder.decryptString(new byte[]{}, 83).equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        }
        catch (Exception e) {
        }
        return hasNavigationBar;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(decryptString(new byte[]{}, 77), StringDecoder.decryptString(new byte[]{}, 238), decryptString(new byte[]{}, 229));

        // If the lookup fails, the exception from getDimensionPixelSize is caught and 0 is
        // returned.
        try {
            result = resources.getDimensionPixelSize(resourceId);//拿到状态栏-实际高度(尺寸)
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 屏幕真实高度（像素），获取不到WindowManager时返回-1
     */
    @SuppressWarnings("NewApi")
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(decryptString(new byte[]{}, 142));
        // The value -1 distinguishes a missing WindowManager from a real height.
        if (windowManager == null) return -1;
        Point point = new Point();
        // From API 17, getRealSize reports the full display including system decorations, while
        // older versions use getSize, so results can differ across versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().
                    getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().
                    getSize(point);
        }
        return point.y;
    }
}
