/*
 * Finds the screen area taken by a display cutout, as a Bounds built from left, top, right and
 * bottom values. From Android P the window's DisplayCutout safe insets are used. Older versions
 * try three probes in turn, stopping at the first non-null result: a reflected flag with a
 * reflected size, then a system feature check, then a reflected method lookup. These fallbacks
 * report only a top inset, either the reflected notch height or the status bar height. Reflection
 * failures are logged and read as no notch.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.crypto.text.StringDecryptKt;
import app.messaging.geometry.Bounds;

import com.l.y.StringDecoder;

import java.lang.reflect.Method;

public class NotchHelper {


    public static Bounds getCutoutInsets(Activity context) {

        // On P and above, a null from the window is returned as is, without trying the fallbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return getWindowCutoutInsets(context);

        Bounds bounds = getNotchBarInsets(context);

        if (bounds == null)
            bounds = getNotchInsetsByFeature(context);

        // The last probe's result is returned directly, so null means no cutout was found.
        if (bounds == null)
            return getReflectedInsets(context);

        return bounds;
    }

    public static int getStatusBarHeight(Context appContext) {
        int result = 0;
        // getIdentifier returns 0 when no resource matches the name, type and package, which
        // leaves the height at 0.
        int resourceId = appContext.getResources().getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 146), StringDecryptKt.decryptString(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 179));
        if (resourceId > 0) {
            result = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean hasNotchFlag(Context context) {

        Class notchUtilsClass;
        boolean notchFlag = false;
        try {
            notchUtilsClass = context.getClassLoader().loadClass(StringDecryptKt.decryptString(new byte[]{}, 186));
            // The Class object is passed as receiver, which invoke ignores for a static method. A
            // non-boolean result throws a ClassCastException, which the catch below handles.
            notchFlag = (boolean) notchUtilsClass.getMethod(StringDecoder.decode(new byte[]{}, 57)).invoke(notchUtilsClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            // Returning inside finally makes the result false whenever any step fails, since no
            // throwable leaves this method.
            return notchFlag;
        }

    }

    /**
     * Reads an integer setting through reflection and checks whether it equals 1.
     */
    public static boolean hasNotchSetting(Context context) {
        final int NOTCH_IS_DISPLAY_IN_SETTING = 1;

        Class notchUtilsClass;
        int resultFlag;
        try {
            notchUtilsClass = context.getClassLoader().loadClass(StringDecryptKt.decryptString(new byte[]{}, 215));
            // The reflected method takes a String key and an int default. Passing 0 as the default
            // means a missing setting counts as not set.
            resultFlag = (int) notchUtilsClass.getMethod(StringDecryptKt.decryptString(new byte[]{}, 40), String.class, int.class)
                                 .invoke(notchUtilsClass, StringDecoder.decode(new byte[]{}, 146), 0);
            return resultFlag == NOTCH_IS_DISPLAY_IN_SETTING;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors are swallowed and treated as "no notch"
        }
        // This is reached only after an exception or error was caught.
        return false;
    }

    public static Bounds getNotchInsetsByFeature(Context context) {
        if (hasNotchFeature(context))
            return new Bounds(0, getStatusBarHeight(context), 0, 0);
        return null;
    }

    public static boolean hasNotchFeature(Context context)
    {
        return context.getPackageManager().hasSystemFeature(StringDecryptKt.decryptString(new byte[]{}, 166));
    }

    public static Bounds getReflectedInsets(Context context)
    {
        if (hasNotchMethod(context))
            return new Bounds(0, getStatusBarHeight(context), 0, 0);
        return null;
    }

    /**
     * Returns the notch size obtained through reflection, or {0, 0} on failure.
     */
    public static int[] getNotchSize(Context context) {
        Class notchUtilsClass;
        int[] notchSize = { 0, 0 };
        try {
            notchUtilsClass = context.getClassLoader().loadClass(StringDecryptKt.decryptString(new byte[]{}, 159));
            // A null from the invoked method comes back as null, not {0, 0}, which is why
            // getNotchBarInsets checks for null.
            notchSize = (int[]) notchUtilsClass.getMethod(StringDecoder.decode(new byte[]{}, 188)).invoke(notchUtilsClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            return notchSize;
        }
    }

    public static Bounds getWindowCutoutInsets(Activity context) {
        View decorView = context.getWindow().getDecorView();
        // The version is checked again so direct calls on older platforms just return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is null until the decor view is attached to a window, so calling it too early
            // finds no cutout.
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null)
                    return new Bounds(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
            }
        }
        return null;
    }

    public static Bounds getNotchBarInsets(Context context) {
        if (hasNotchFlag(context)) {
            int[] sizes = getNotchSize(context);
            // Index 1 is taken as the top inset: a reflected {100, 80} gives Bounds(0, 80, 0, 0).
            if (sizes != null && sizes.length >= 2)
                return new Bounds(0, sizes[1], 0, 0);
        }
        return null;
    }

    public static boolean hasNotchMethod(Context context) {

        try {
            Class targetClass = context.getClassLoader().loadClass(StringDecryptKt.decryptString(new byte[]{}, 49));
            Method[] methods = targetClass.getDeclaredMethods();
            if (methods == null)
                return false;

            // Only the first declared method whose name matches case-insensitively is invoked,
            // with the single int argument 32, and its boolean result is returned.
            for (int j = 0; j < methods.length; j++) {
                Method method = methods[j];
                if (method != null && method.getName().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 158)))
                    return (boolean) method.invoke(targetClass, 32);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
