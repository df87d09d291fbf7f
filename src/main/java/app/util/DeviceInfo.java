/*
 * Static lookups of device, ROM, screen and network facts. Telephony ids are read only on SDK 28
 * or lower, and only when a runtime permission check passes. The telephony and network getters
 * catch exceptions and return an empty or fallback value. Screen size comes from one of three
 * sources chosen by SDK level. Several names, keys, formats and fallback values are produced at
 * run time by decodeString or decryptString, so what these methods look up follows from those
 * calls.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import app.display.cutout.DisplayCutoutUtils;
import app.rom.vendor.RomInfo;

import static app.crypto.text.StringDecryptKt.decryptString;
import static com.strings.codec.StringDecoder.decodeString;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getRomDescription() {
        RomInfo romInfo = RomInfo.create();
        // Joins the ROM type and version from RomInfo.create() with a separator produced by
        // decodeString.
        return romInfo.getRomType() + decodeString(new byte[]{}, 0xB2) + romInfo.getRomVersion();
    }

    public static boolean isClassPresent(String className) {
        // Class.forName also initializes the class. Any Throwable is caught, including linkage
        // errors, so a class that is present but fails to load also gives false.
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static IntPair getWindowSize(Context context) {
        int w = 0;
        int h = 0;

        // For an Activity this is the decor view's visible display frame, which leaves out system
        // decoration areas. Other contexts get the default display's metrics instead, and both
        // sides stay 0 when there is no WindowManager.
        if (context instanceof Activity) {
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(frame);
            w = frame.width();
            h = frame.height();

        } else {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE); // the service name was hidden text: the platform constant names it
            if (windowManager != null) {
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                w = dm.widthPixels;
                h = dm.heightPixels;
            }
        }
        IntPair pair = new IntPair(w, h);
        return pair;
    }

    public static boolean isRooted() {
        String str = decodeString(new byte[]{}, 0x1A);
        String[] paths = {};
        // Each candidate path is joined with the same suffix, and the first one that exists as a
        // file gives true.
        for (int i = 0; i < 8; i++) {
            String path = paths[i];
            if (new File(path + str).exists()) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String str = "";
        // Above SDK 28 the method returns "" without touching TelephonyManager. A check result of
        // 0 equals PackageManager.PERMISSION_GRANTED.
        int i = Build.VERSION.SDK_INT;
        if (i > 28) {
            return str;
        }
        if (ContextCompat.checkSelfPermission(context,
                decryptString(new byte[]{}, 0x7F)) == 0) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(decodeString(new byte[]{}, 0x2F));
                if (telephonyManager.getDeviceId() != null) {
                    str = telephonyManager.getDeviceId();
                }
                // On SDK 26 to 28 the value read just above is replaced by the IMEI, or else by
                // the MEID, which may itself be null. Below 26 the device id is read again.
                if (i < 26) {
                    if (telephonyManager.getDeviceId() != null) {
                        str = telephonyManager.getDeviceId();
                    }
                } else if (telephonyManager.getImei() != null) {
                    str = telephonyManager.getImei();
                } else {
                    str = telephonyManager.getMeid();
                }
            } catch (Exception ignored) {
            }
        }
        return str;
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 双卡Imei
     */
    @SuppressLint("HardwareIds")
    public static ArrayList<String> getDeviceIds(Context context) {
        // Below SDK 26 the list holds at most one device id. On 26 to 28 each of slots 0 and 1
        // adds its IMEI, or else its MEID, so the list can contain nulls. An exception part way
        // leaves the entries added so far.
        ArrayList<String> imeilist = new ArrayList<>();
        int i = Build.VERSION.SDK_INT;
        if (i > 28) {
            return imeilist;
        }

        if (ContextCompat.checkSelfPermission(context,
                decodeString(new byte[]{}, 0xE8)) == 0) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(decryptString(new byte[]{0x77, (byte) 0x4B, (byte) 0x6A,
                                (byte) 0x46, (byte) 0x70, (byte) 0x73, (byte) 0x73, (byte) 0x3D, (byte) 0x0A}, 0x26));
                if (i < 26) {
                    if (telephonyManager.getDeviceId() != null) {
                        imeilist.add(telephonyManager.getDeviceId());
                    }
                } else {
                    for (int j = 0; j < 2; j++) {
                        if (telephonyManager.getImei(j) != null) {
                            imeilist.add(telephonyManager.getImei(j));
                        } else {
                            imeilist.add(telephonyManager.getMeid(j));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return imeilist;
    }

    public static String getMacAddress(Context context) {
        try {
            // Looks for the interface whose name matches a decrypted name, ignoring case, and
            // formats its hardware address byte by byte.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase(decryptString(new byte[]{}, 0x49))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // An interface found without a hardware address gives "" rather than the
                    // fallback value at the end.
                    if ((macBytes == null)) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (Byte b : macBytes) {
                        res1.append(String.format(decryptString(new byte[]{}, 0x32), b));
                    }
                    // When the built text ends in ':', that last character is dropped. An empty
                    // address makes charAt(-1) throw, and the catch then leads to the fallback.
                    if (res1.charAt(res1.length() - 1) == ':') {
                        return res1.substring(0, res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptString(new byte[]{}, 0x9A);
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        String str = "";
        // Same gates as getDeviceId: SDK 28 or lower and the permission granted, otherwise "".
        // Exceptions are printed to standard output and leave "".
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(context,
                    decodeString(new byte[]{}, 0x36)) == 0) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context
                            .getSystemService(decodeString(new byte[]{}, 0x5F));
                    if (telephonyManager.getSubscriberId() != null) {
                        str = telephonyManager.getSubscriberId();
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
        }
        return str;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static IntPair getRealScreenSize(Context context) {
        if (context == null) {
            return new IntPair(0,0);
        }
        int w = 0;
        int h = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point point = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(point);
            w = point.x;
            h = point.y;
        }
        return new IntPair(w, h);
    }

    public static IntPair getDisplaySize(Context context) {
        if (context == null) {
            return new IntPair(0,0);
        }
        // -1 marks that no source was tried. Below SDK 21 neither branch runs, so the resource
        // display metrics are used.
        int w = -1;
        int h = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            IntPair dimensionWithDm = getWindowMetricsSize(context);
            w = dimensionWithDm.getFirst();
            h = dimensionWithDm.getSecond();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                IntPair realSize = getRealScreenSize(context);
                w = realSize.getFirst();
                h = realSize.getSecond();
            }
        }
        // The helpers return 0, not -1, when there is no WindowManager, so on SDK 30 such a
        // context gets 0 by 0 here instead of falling back to the resource metrics.
        if (w != -1 && h != -1) {
            return new IntPair(w, h);
        }
        w = context.getResources().getDisplayMetrics().widthPixels;
        h = context.getResources().getDisplayMetrics().heightPixels;
        return new IntPair(w, h);
    }


    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private static IntPair getWindowMetricsSize(Context context) {
        if (context == null) {
            return new IntPair(0,0);
        }
        int w = 0;
        int h = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (null != windowManager) {
            // These are the bounds of the current window, taken from WindowMetrics on SDK 30 and
            // up.
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Rect rect = windowMetrics.getBounds();
            w = rect.width();
            h = rect.height();
        }
        return new IntPair(w, h);
    }

    public static String getDeviceType(Context context) {
        // AppUtil.isLargeScreen is true when screenLayout's size bits are LARGE or more. Each case
        // returns its own decrypted string.
        if (AppUtil.isLargeScreen(context)) {
            return decryptString(new byte[]{}, 0xAA);
        }
        return decryptString(new byte[]{}, 0x8E);
    }

    public static String getSdkIntString() {
        return "" + getSdkInt();
    }

    public static boolean isEmulator(Context context) {
        // Each check runs only while no earlier one has succeeded, so the method stops at the
        // first hit. One check is a manifest meta-data value that is not empty; the rest test
        // whether a class is present.
        boolean result = DeviceInfo.isClassPresent(decryptString(new byte[]{}, 0x9A));
        if (!result) {
            result = DeviceInfo.isClassPresent(decodeString(new byte[]{}, 0xB6));
        }
        if (!result) {
            result = !TextUtils.isEmpty(AppUtil.getMetaDataValue(context, decodeString(new byte[]{}, 0x59)));
        }
        if (!result) {
            result = DeviceInfo.isClassPresent(decodeString(new byte[]{}, 0xDC));
        }
        if (!result) {
            result = DeviceInfo.isClassPresent(decodeString(new byte[]{}, 0xAF));
        }
        if (!result) {
            result = DeviceInfo.isClassPresent(decryptString(new byte[]{}, 0xF0));
        }
        if (!result) {
            result = DeviceInfo.isClassPresent(decodeString(new byte[]{}, 0xFF));
        }
        if (!result) {
            result = DeviceInfo.isClassPresent(decodeString(new byte[]{}, 0x7D));
        }
        if (!result) {
            result = DeviceInfo.isClassPresent(decodeString(new byte[]{}, 0xAF));
        }
        return result;
    }


    public static String getProperty(String key) {
        // An empty string is the default when the lookup fails.
        return getSystemProperty(key, "");
    }

    public static Rect getVisibleFrame(Activity activity) {
        return DisplayCutoutUtils.getSafeAreaRect(activity);
    }

    public static boolean isLandscape(Context context) {
        try {
            // 2 is Configuration.ORIENTATION_LANDSCAPE, and any exception while reading the
            // configuration gives false.
            return (context.getResources()
                    .getConfiguration()).orientation == 2;
        } catch (Exception e) {
            return false;
        }
    }


    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        String methodName = decryptString(new byte[]{}, 0x5C);
        try {
            // Finds a declared method of Build, named by a decrypted string and taking one String,
            // then calls it as a static method. Any Throwable keeps defaultValue, but a null
            // result from the call returns null instead.
            Method propertyMethod = Build.class.getDeclaredMethod(methodName, new Class<?>[]{String.class});
            propertyMethod.setAccessible(true);
            value = (String) propertyMethod.invoke(null, new Object[]{propName});
        } catch (Throwable ignored) {
        }
        return value;
    }


    public static boolean isFullscreen(Activity activity) {
        // The result is whatever DisplayCutoutUtils.hasCutout reports for the activity.
        return DisplayCutoutUtils.hasCutout(activity);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Reads a Settings.Secure value whose key comes from decodeString.
        return Settings.Secure.getString(context.getContentResolver(), decodeString(new byte[]{}, 0x73));
    }

    private static InetAddress getLocalInetAddress() {
        Enumeration en;
        InetAddress result = null;
        try {
            for (en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements();
            ) {
                NetworkInterface netWork = (NetworkInterface) en.nextElement();
                Enumeration enAddress = netWork.getInetAddresses();

                // Walks one interface's addresses. It skips loopback addresses and those whose
                // host text contains a decoded substring, and returns the first address left.
                while (true) {
                    if (enAddress.hasMoreElements()) {
                        InetAddress ip = (InetAddress) enAddress.nextElement();
                        if (ip.isLoopbackAddress()
                                || ip.getHostAddress().contains(decodeString(new byte[]{}, 0xDD))) {
                            ip = null;
                        }
                        if (ip != null) {
                            return ip;
                        }
                        continue;
                    }
                    break;
                }
            }
            // Reached when no interface has a suitable address, so the result is null. A
            // SocketException also gives null.
            return result;
        } catch (SocketException e) {
            e.printStackTrace();
            return result;
        }
    }

    public static String getLocalMacAddress() {
        String str = decryptString(new byte[]{}, 0xFA);
        try {
            InetAddress localInetAddress = getLocalInetAddress();
            // A null address makes getByInetAddress throw, and a null hardware address fails at
            // length. Both are caught and give the fallback string.
            byte[] macByte = NetworkInterface.getByInetAddress(localInetAddress).getHardwareAddress();
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < macByte.length; i++) {
                if (i != 0) {
                    sb2.append(':');
                }
                // & 255 turns the signed byte into 0 to 255; for example -1 becomes 255, which is
                // "ff". A one-digit hex such as "a" is padded to "0a", so bytes 0x0A and 0xFF give
                // "0A:FF" after toUpperCase.
                String tempHex = Integer.toHexString(macByte[i] & 255);
                String str2 = tempHex.length() == 1 ? "0" + tempHex : tempHex;
                sb2.append(str2);
            }
            return sb2.toString().toUpperCase();
        } catch (Exception e) {
            return str;
        }
    }

}
