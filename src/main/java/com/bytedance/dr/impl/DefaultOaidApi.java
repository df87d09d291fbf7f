/*
 * Looks up an OAID in global settings first and otherwise from a service bound in one of several
 * packages. support must run before getOaid, because it sets servicePackage, and getOaid binds
 * only when that field is non-empty. getOaid tries two Settings.Global keys on API 24 and above
 * and returns at once if the id is non-empty. Otherwise it binds with a StatusOaidCallback and
 * stamps the result with the versionCode of the service package. isSupported answers only yes or
 * no, through supportChecker.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class DefaultOaidApi implements OaidApi {

    /**
     * create expects args[0] to be a Context and is true when any of three packages is present;
     * the checks short-circuit in order.
     */
    public static final LazyValue<Boolean> supportChecker = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object[] args) {
            Context context = (Context) args[0];
            return PackageUtils.hasPackage(context, StringDecoder.decode(new byte[]{}, 149)) ||
                    PackageUtils.hasPackage(context, StringDecoder.decode(new byte[]{}, 33)) ||
                    PackageUtils.hasPackage(context, StringDecoder.decode(new byte[]{}, 139));
        }
    };

    /**
     * Stays null until support runs, and while it is null or empty getOaid skips the binding.
     */
    public String servicePackage;

    // Picks the first known service package that is present
    @Override
    public boolean support(Context context) {
        if (context == null) return false;

        if (PackageUtils.hasPackage(context, StringDecryptKt.decryptString(new byte[]{}, 178))) {
            servicePackage = StringDecoder.decode(new byte[]{}, 111);
        } else if (PackageUtils.hasPackage(context, StringDecoder.decode(new byte[]{}, 204))) {
            servicePackage = StringDecoder.decode(new byte[]{}, 11);
        } else {
            // The third branch stores its package and returns whether that package is installed,
            // while the first two return true as soon as their check passes.
            servicePackage = StringDecryptKt.decryptString(new byte[]{}, 201);
            return PackageUtils.hasPackage(context, servicePackage);
        }
        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 119);
    }

    @WorkerThread
    @Override
    @Nullable
    public OaidApi.Oaid getOaid(@NonNull Context context) {
        OaidResult oaidResult = new OaidResult();

        // The settings path needs API 24 (N) or higher; on older versions control goes straight to
        // the binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 96));
                String limitTrack = Settings.Global.getString(context.getContentResolver(), StringDecryptKt.decryptString(new byte[]{}, 212));
                // A null or empty id falls through to the service. Boolean.parseBoolean turns a
                // null limitTrack, or any value other than "true" ignoring case, into false.
                if (!TextUtils.isEmpty(oaid)) {
                    oaidResult.id = oaid;
                    oaidResult.limitAdTracking = Boolean.parseBoolean(limitTrack);
                    // Results from settings carry this fixed version instead of a package
                    // versionCode.
                    oaidResult.version = 202003021704L;
                    return oaidResult;
                }
            } catch (Throwable t) {
                // A failure while reading settings is logged, and the service path is then tried.
                LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 100), t);
            }
        }

        // With no package chosen nothing is bound and oaidData is null.
        Pair<String, Boolean> oaidData = TextUtils.isEmpty(servicePackage) ? null :
                (Pair<String, Boolean>) new ServiceBinder<>(context,
                        new Intent(StringDecoder.decode(new byte[]{}, 24)).setPackage(servicePackage), new StatusOaidCallback(this))
                        .bind();

        // If no data comes back, an OaidResult with no id and version 0 is returned instead of
        // null.
        if (oaidData != null) {
            oaidResult.id = oaidData.first;
            oaidResult.limitAdTracking = oaidData.second;

            // version stays 0 when the package info is null or its lookup throws.
            long version = 0;
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, servicePackage, 0);
                if (packageInfo != null) version = packageInfo.versionCode;
            } catch (Throwable t) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 60), t);
            }
            oaidResult.version = version;
        }
        return oaidResult;
    }

    public static boolean isSupported(Context context) {
        // A null context returns false without consulting supportChecker.
        if (context == null) return false;
        return supportChecker.get(context);
    }

    // OAID together with the version of the service that supplied it
    public static class OaidResult extends OaidApi.Oaid {
        public long version = 0;
    }

}
