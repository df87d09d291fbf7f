/*
 * Collects details of installed apps and turns them into JSON for reporting. getAppPackages is the
 * main entry: when PackageListProvider is available it uses only that list; otherwise, when policy
 * allows, it merges activities found by an intent query, the rest of the installed-package list
 * and the packages named by AppConfigService. Every path converts a PackageInfo through
 * toAppPackageInfo, keys the result by package name, and serialises it through toJsonArray and
 * toJsonObject. queryAppPackagesAsync runs the same collection inside a TaskExecutor task, and
 * buildPackageArrays splits a given list into found and not-found packages.
 */
package com.kwad.components.ad.appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.function.Consumer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.AppInfoPermissionUtils;
import com.kwad.sdk.utils.InstalledAppsPolicy;
import com.kwad.sdk.utils.InstalledAppsUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageListProvider;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.string.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PackageInfoHelper {
    /**
     * 从PackageInfo获取AppPackageInfo对象
     *
     * @param info {@link PackageInfo}对象 不可为空
     * @param pm   {@link PackageManager}对象 可为空
     * @return {@link AppPackageInfo}对象
     */
    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo info,
            @Nullable PackageManager pm) {
        // Fields that the checks below skip keep whatever defaults AppPackageInfo gives them.
        AppPackageInfo appInfo = new AppPackageInfo();
        appInfo.packageName = info.packageName;

        // isSystemApp is set only when applicationInfo exists, and it is true for preinstalled
        // apps and for updated system apps alike.
        if (info.applicationInfo != null) {
            appInfo.isSystemApp = isSystemApp(info.applicationInfo) || isUpdatedSystemApp(
                    info.applicationInfo);
        }
        appInfo.versionName = info.versionName;
        appInfo.firstInstallTime = info.firstInstallTime;
        appInfo.lastUpdateTime = info.lastUpdateTime;

        // The label needs both a PackageManager and applicationInfo, and it is read only when
        // AppInfoPermissionUtils allows reading this package's name.
        if (pm != null && info.applicationInfo != null) {
            if (AppInfoPermissionUtils.canReadAppName(ServiceProvider.getContext(), info.packageName)) {
                try {
                    appInfo.appName = info.applicationInfo.loadLabel(pm).toString();
                } catch (Throwable e) {
                    // A failing loadLabel is logged and appName stays unset, so the other fields
                    // are still returned.
                    LogDispatcher.printStackTraceOnly(e);
                }
            }
        }
        return appInfo;
    }

    @NonNull
    private static Map<String, AppPackageInfo> queryPackageMap(Context context,
            List<String> paramPackageList) {
        // Returns an empty map rather than null for a null context or list. Each lookup is wrapped
        // on its own, so one failing package does not stop the rest. A package listed twice
        // collapses into one entry.
        Map<String, AppPackageInfo> packageMap = new HashMap<>();
        if (context == null || paramPackageList == null) {
            return packageMap;
        }
        for (String paramPackage : paramPackageList) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi =
                        PackageUtils.getPackageInfo(context, paramPackage, 0);
                if (pi != null) {
                    AppPackageInfo info = toAppPackageInfo(pi, pm);
                    packageMap.put(info.packageName, info);
                }
            } catch (Exception ignored) {

            }
        }
        return packageMap;
    }

    @NonNull
    public static Map<String, AppPackageInfo> getAppPackages(Context context) {
        Map<String, AppPackageInfo> packageMap = new HashMap<>();
        if (context == null) {
            return packageMap;
        }
        PackageManager pm = context.getPackageManager();
        // When the provider is available, its list is the only source: the method returns below
        // without the intent query or the configured query packages.
        if (PackageListProvider.isAvailable()) {
            try {
                List<String> paramPackages = PackageListProvider.getPackageList();
                if (paramPackages != null && !paramPackages.isEmpty()) {
                    // Iterates over a copy, so the loop does not depend on the provider's list
                    // after it is read.
                    List<String> copyPackages = new ArrayList<>(paramPackages);
                    for (String paramPackage : copyPackages) {
                        try {
                            PackageInfo pi =
                                    PackageUtils.getPackageInfo(context, paramPackage, 0);
                            if (pi != null) {
                                AppPackageInfo info = toAppPackageInfo(pi, pm);
                                // Entries found through the provider list are tagged with
                                // reportMethod 3.
                                info.reportMethod = 3;
                                packageMap.put(info.packageName, info);
                            }
                        } catch (Throwable ignored) {

                        }
                    }
                }
            } catch (Exception ignored) {

            }
            return packageMap;
        }
        AppConfigService mAppConfigService = ServiceProvider.get(AppConfigService.class);
        // Without the config service or the policy's permission, the result is an empty map.
        if (mAppConfigService == null || !InstalledAppsPolicy.canQueryInstalledApps()) {
            return packageMap;
        }
        try {
            List<String> paramPackages = InstalledAppsUtils.getInstalledPackages(context);
            // The intent's action and category come from StringDecoder and StringDecryptKt values,
            // and flag 32 asks for intent filters in the results.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 218), null);
            intent.addCategory(StringDecryptKt.decryptString(new byte[]{}, 168));
            // 32: PackageManager.GET_INTENT_FILTERS
            List<ResolveInfo> resolveInfoList = context.getPackageManager()
                    .queryIntentActivities(intent, 32);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo != null
                        && resolveInfo.activityInfo != null
                        && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (paramPackages != null && !paramPackages.isEmpty()) {
                        // Removes each resolved package from the installed list, so the second
                        // loop handles only packages that no matched activity covered, and no
                        // package is looked up twice.
                        paramPackages.remove(packageName);
                    }
                    PackageInfo pi =
                            PackageUtils.getPackageInfo(context, packageName, 0);
                    if (pi != null) {
                        AppPackageInfo info = toAppPackageInfo(pi, pm);
                        // Packages found through the intent query get reportMethod 1, and packages
                        // taken from the remaining installed list get reportMethod 2.
                        info.reportMethod = 1;
                        packageMap.put(info.packageName, info);
                    }
                }
            }
            if (paramPackages != null && !paramPackages.isEmpty()) {
                for (String paramPackage : paramPackages) {
                    try {
                        PackageInfo pi =
                                PackageUtils.getPackageInfo(context, paramPackage, 0);
                        if (pi != null) {
                            AppPackageInfo info = toAppPackageInfo(pi, pm);
                            info.reportMethod = 2;
                            packageMap.put(info.packageName, info);
                        }
                    } catch (Throwable ignored) {

                    }
                }
            }
        } catch (Exception ignored) {

        }
        // putAll overwrites: a configured package that was already found keeps only the
        // queryPackageMap entry, whose reportMethod is not set here.
        Map<String, AppPackageInfo> paList = queryPackageMap(context, mAppConfigService.getQueryPackages());
        packageMap.putAll(paList);
        return packageMap;
    }

    /**
     * 是否为已更行系统应用(如第三方下载应用后更新系统应用，则认为是系统应用)
     *
     * @param appInfo ApplicationInfo对象 不可为空
     * @return true: 更新系统应用 false: 不是更新系统应用
     */
    private static boolean isUpdatedSystemApp(ApplicationInfo appInfo) {
        // Tests the FLAG_UPDATED_SYSTEM_APP bit in the flags bitmask.
        return ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
    }

    public static void queryAppPackagesAsync(Context context,
            final Consumer<JSONArray> callback) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // The callback always receives an array, which is empty when nothing was
                // collected. It runs from inside the task, not on the caller's thread.
                JSONArray packageMap = toJsonArray(getAppPackages(context));
                callback.accept(packageMap);
            }
        });
    }

    @NonNull
    public static JSONArray[] buildPackageArrays(Context context,
            List<String> paramPackageList) {
        // Both slots stay null when a precondition fails: a null context, a null or empty list, no
        // config service, or a policy that denies the query.
        JSONArray[] returnArray = new JSONArray[2];
        AppConfigService mAppConfigService = ServiceProvider.get(AppConfigService.class);
        if (context == null || paramPackageList == null || paramPackageList.isEmpty()
                || mAppConfigService == null) {
            return returnArray;
        }

        if (!InstalledAppsPolicy.canQueryInstalledApps()) {
            return returnArray;
        }
        Map<String, AppPackageInfo> installMap = new HashMap<>();
        Map<String, AppPackageInfo> uninstallMap = new HashMap<>();

        // Example: for ["a","b"] with only "a" installed, slot 0 holds a's full record and slot 1
        // holds a record carrying only "b" as its package name.
        for (String paramPackage : paramPackageList) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, paramPackage, 0);
                if (packageInfo != null) {
                    AppPackageInfo info = toAppPackageInfo(packageInfo, pm);
                    installMap.put(info.packageName, info);
                } else {
                    AppPackageInfo uninstallInfo = new AppPackageInfo();
                    uninstallInfo.packageName = paramPackage;
                    uninstallMap.put(paramPackage, uninstallInfo);
                }
            } catch (Exception e) {
                AppPackageInfo uninstallInfo = new AppPackageInfo();
                uninstallInfo.packageName = paramPackage;
                uninstallMap.put(paramPackage, uninstallInfo);
            }
        }
        returnArray[0] = toJsonArray(installMap);
        returnArray[1] = toJsonArray(uninstallMap);
        return returnArray;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> appPackageMap) {
        // Entries that are null or have an empty package name are skipped. The order follows
        // HashMap iteration, so it is not the insertion order.
        JSONArray jsonArray = new JSONArray();
        try {
            Set<String> keys = appPackageMap.keySet();
            for (String key : keys) {
                AppPackageInfo appInfo = appPackageMap.get(key);
                if (appInfo != null && !TextUtils.isEmpty(appInfo.packageName)) {
                    JsonUtils.appendObject(jsonArray, toJsonObject(appInfo));
                }
            }
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
        return jsonArray;
    }

    public static JSONObject toJsonObject(AppPackageInfo info) {
        // Writes seven keys, whose names come from StringDecoder and StringDecryptKt. isSystemApp
        // is sent as 1 or 0 rather than as a boolean.
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 225), info.packageName);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 165),
                (info.isSystemApp ? 1 : 0));
        JsonUtils.putValue(jsonObject,
                StringDecryptKt.decryptString(new byte[]{},
                        177), info.versionName);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 238),
                info.firstInstallTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13),
                info.lastUpdateTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 74),
                info.reportMethod);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 188),
                info.appName);
        return jsonObject;
    }

    /**
     * 是否为系统应用(此应用是否为预装应用)
     *
     * @param appInfo ApplicationInfo对象 不可为空
     * @return true: 系统应用 false: 非系统应用
     */
    private static boolean isSystemApp(ApplicationInfo appInfo) {
        // Tests the FLAG_SYSTEM bit, which marks apps installed on the system image.
        return ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

}
