/*
 * Static permission helpers. hasAllPermissions calls hasPermission once per name and stops at the
 * first denial. hasPermission picks the runtime check or the package-manager check by API level.
 * isPermissionRequested scans the manifest's requested permissions. requestPermissions starts the
 * system request dialog with a fixed request code.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lib.strings.StringDecoder;

/**
 * 权限工具,支持androidM 以上的权限判断
 */
public class PermissionUtils {
    /**
     * 危险 protectionLevel
     */
    public static final int LEVEL_DANGEROUS = 1;
    /**
     * 签名 protectionLevel
     */
    public static final int LEVEL_SIGNATURE = 2;

    /**
     * 判断是否有所有的权限
     *
     * @param context     context
     * @param permissions 权限合集
     * @return 是否全部通过
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        // An empty varargs array skips the loop and returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否大于等于android6 sdk (API_23)
     *
     * @return true 是
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断 app 的清单文件 是否申请了 指定的权限
     */
    public static boolean isPermissionRequested(Context context, String permissionName) {
        try {
            // GET_PERMISSIONS is required for requestedPermissions to be filled in. If the package
            // lookup fails, the method returns false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            for (String p : requestedPermissions) {
                // This is a substring match, so "CAMERA" matches "android.permission.CAMERA".
                if (p.contains(permissionName)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return false;
    }


    /**
     * 是否拥有单个权限
     *
     * @param context    context
     * @param permission 需要的权限
     * @return 是否通过
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean result;
        // On API 23 and later the runtime grant state is checked. Older versions use the
        // install-time grant that PackageManager reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            result = context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    /**
     * 权限由系统应用定义且为危险级别时，返回该权限是否未被授予
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isSystemPermissionGranted(Context context) {
        try {
            PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo(StringDecoder.decode(new byte[]{}, 4), 0);
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(permissionInfo.packageName, 0);
            // PROTECTION_MASK_BASE removes flag bits before the comparison, so a dangerous
            // permission that carries extra flags still matches. The defining package must also
            // have FLAG_SYSTEM set.
            if (null != permissionInfo && (permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Returns true only when that permission is not granted. If any lookup throws, the
                // method returns false.
                return PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 176));
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * 申请权限
     *
     * @param activity    activity
     * @param permissions 权限合集
     */
    public static void requestPermissions(Activity activity, String... permissions) {
        // Results come back to the activity's onRequestPermissionsResult with request code 1.
        int count = 1;
        // A null or empty array sends no request. Exceptions thrown by the request call are
        // swallowed.
        if (permissions != null && permissions.length > 0) {
            try {
                ActivityCompat.requestPermissions(activity, permissions, count);
            } catch (Exception ignore) {
            }
        }
    }

}
