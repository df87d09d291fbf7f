/*
 * Compares the installed app's version code and name with the pair last stored through PrefsUtils,
 * and stores the current pair on request. getVersionCode reads PackageManager and fills two static
 * caches that the other two methods use. Calling saveVersionInfo after isVersionChanged makes
 * later checks return false while the installed version stays the same.
 */
package app.core.base.sdk.module.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.l.y.StringDecoder;

import app.util.PrefsUtils;

public class AppVersionHelper {
    /**
     * -1 means the value is not loaded yet, so a failed lookup leaves it at -1 and the next call
     * tries again.
     */
    private static long cachedVersionCode = -1;
    private static String cachedVersionName = "";

    private static final String lookupKey = StringDecoder.decode(new byte[]{}, 53);

    // True when no version info is stored yet or the stored info differs from the installed one.
    public static boolean isVersionChanged(Context context) {
        if (!PrefsUtils.contains(StringDecoder.decode(new byte[]{}, 33), "") ||
                !PrefsUtils.contains(StringDecoder.decode(new byte[]{}, 128), "")) {
            return true;
        }
        
        // This call must come before the name comparison below, because it fills
        // cachedVersionName.
        long currentCode = getVersionCode(context);
        long savedCode = PrefsUtils.getLong(StringDecoder.decode(new byte[]{}, 128), "", -1);
        String savedName = PrefsUtils.getString(StringDecoder.decode(new byte[]{}, 33), "", "");
        
        return currentCode != savedCode || !cachedVersionName.equals(savedName);
    }
    
    public static long getVersionCode(Context context) {
        if (cachedVersionCode == -1) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // From API 28, getLongVersionCode also holds versionCodeMajor in its upper 32
                // bits, so major 1 with code 5 gives 4294967301.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    cachedVersionCode = packageInfo.getLongVersionCode();
                } else {
                    cachedVersionCode = packageInfo.versionCode;
                }
                
                cachedVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                cachedVersionCode = -1;
            }
        }
        return cachedVersionCode;
    }
    
    public static void saveVersionInfo(Context context) {
        long currentCode = getVersionCode(context);
        
        PrefsUtils.putLong(StringDecoder.decode(new byte[]{}, 128), "", currentCode);
        PrefsUtils.putString(StringDecoder.decode(new byte[]{}, 33), "", cachedVersionName);
    }
}
