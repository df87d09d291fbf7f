/*
 * Checks at runtime that the app has the permissions it needs and declares the ad activities and
 * the download service. Each check logs an error and returns false at the first missing item.
 * hasRequiredComponents runs the checks in order: permissions first, then three activity classes,
 * then one service class, with each class name taken from CustomPkgConstants. checkActivities and
 * checkServices resolve explicit intents through the PackageManager.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;

import app.crypto.text.StringDecryptKt;
import com.lib.strings.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

public class ManifestChecker {
    /**
     * Walks the first two entries of the permission array. A denied permission, or any Throwable
     * while reading or checking an entry, logs and returns false, so true requires both checks to
     * pass.
     */
    public static boolean hasRequiredPermissions(Context context) {
        String[] permissions = {};
        for (int i = 0; i < 2; i++) {
            try {
                String permission = permissions[i];
                // A result of -1 is the PackageManager denied value, and the log message names the
                // permission.
                if (context.checkCallingOrSelfPermission(permission) == -1) {
                    GDTLogger.e(String.format(StringDecryptKt.decryptString(new byte[]{}, 93), new Object[]{permission}));
                    return false;
                }
            } catch (Throwable th) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 179), th);
                return false;
            }
        }
        return true;
    }

    public static boolean hasRequiredComponents(Context context) {
        try {
            // The || chain short-circuits, so later classes are never loaded once an earlier check
            // fails. A Class.forName failure for any name falls into the catch and yields false.
            return (!hasRequiredPermissions(context) || !checkActivities(context, Class.forName(CustomPkgConstants.getADActivityName())) || !checkActivities(context, Class.forName(CustomPkgConstants.getPortraitADActivityName())) || !checkActivities(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName())) || !checkServices(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()))) ? false : true;
        } catch (Throwable th) {
            GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 169), th);
            return false;
        }
    }

    /**
     * Each class must resolve as an activity through an explicit Intent, and an empty argument
     * list returns true. Every catch returns, so the first failure ends the scan.
     */
    public static boolean checkActivities(Context context, Class<?>... clsArr) {
        for (int i = 0; i < clsArr.length; i++) {
            try {
                Intent intent = new Intent();
                intent.setClass(context, clsArr[i]);
                if (context.getPackageManager().resolveActivity(intent, 65536) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 58), new Object[]{clsArr[i].getName()}));
                    return false;
                }
            } catch (Throwable th) {
                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 97), th);
                return false;
            }
        }
        return true;
    }

    /**
     * Works like checkActivities, but for services, with a single try around the whole loop.
     */
    public static boolean checkServices(Context context, Class<?>... clsArr) {
        try {
            for (Class cls : clsArr) {
                Intent intent = new Intent();
                intent.setClass(context, cls);
                if (context.getPackageManager().resolveService(intent, 65536) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 83), new Object[]{cls.getName()}));
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 205), th);
            return false;
        }
    }
}
