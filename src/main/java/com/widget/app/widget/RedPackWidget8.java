/*
 * Drives a home-screen widget provider whose instances show a fixed image that opens the app when
 * tapped. onUpdate builds a fresh layout into the static remoteViews. refreshWidget then sets the
 * image, appends a record to the stored "widget_style" string, wires the tap and pushes the same
 * views to every id. onEnabled and onDisabled move a shared "widget_num" counter, and with
 * onDeleted they pass ad and event data to WidgetManager and WidgetBridge.
 */
package com.widget.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.xxz.mfztfd.R;

import java.util.List;
import java.util.Random;

import app.util.KvStore;
import app.util.LogUtil;
import app.util.PrefsUtils;
import app.widget.WidgetAdInfo;
import app.widget.WidgetDrawableState;
import app.widget.WidgetManager;
import app.feature.widget.bridge.WidgetBridge;

public class RedPackWidget8 extends AppWidgetProvider {
    public static String logTag = "RedPackWidget";
    /**
     * Shared by all instances of this provider and rebuilt on each onUpdate; refreshWidget needs
     * it set first.
     */
    public static RemoteViews remoteViews;
    /**
     * Milliseconds of the last broadcast that passed the one-second check; 0 lets the first one
     * through.
     */
    public static long lastReceiveTime = 0;

    /**
     * Replaces the shared field, so views from any earlier update are dropped.
     */
    public final void createRemoteViews(Context context) {
        LogUtil.logDebugTrace(logTag, "createRemoteViews");
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.vpm);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        if (WidgetManager.currentAd != null)
            WidgetManager.handleWidgetAction(context, WidgetBridge.WidgetBridgeEntry.widgetKey, WidgetManager.currentAd.adId);

        KvStore.getString("widget_style", "");
        LogUtil.logDebugTrace(logTag, "onDeleted");

        WidgetBridge.reportEvent(context, "3", 8);
        WidgetBridge.dispatchEntry(context, WidgetBridge.WidgetBridgeEntry.widgetKey);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // The platform calls this when the last instance of this provider goes, so the count is
        // per provider, not per widget; a missing key reads as 0 and becomes -1.
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // RedPackWidget6 and RedPackWidget7 use the same key, so two enabled providers leave it at
        // 2.
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) + 1);

        WidgetAdInfo currentAd = WidgetManager.currentAd;
        if (currentAd != null)
            WidgetManager.handleWidgetAction(context, "widgetAdd", currentAd.adType);

        WidgetBridge.reportEvent(context, "3", 7);

        WidgetBridge.dispatchEntry(context, WidgetBridge.WidgetBridgeEntry.entryKey);
    }

    /**
     * Tries MAIN with INFO, then MAIN with LAUNCHER, and returns the first match's class name, or
     * null if neither query matches.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packageName);
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageName);
            queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        }
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            return null;
        }
        return queryIntentActivities.get(0).activityInfo.name;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches update, delete, enable and disable broadcasts to their
        // callbacks here first, so the checks below cannot stop those callbacks.
        super.onReceive(context, intent);
        LogUtil.logDebugTrace(WidgetManager.TAG, "ddd" + intent.getAction());
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction()))
            return;

        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String launchType = intent.getStringExtra("launchType");
            String showStringExtra = intent.getStringExtra("showType");
            LogUtil.logDebugTrace(WidgetManager.TAG, "actionType : " + actionType);
            LogUtil.logDebugTrace(WidgetManager.TAG, "lauchType : " + launchType);
            LogUtil.logDebugTrace(WidgetManager.TAG, "showType : " + showStringExtra);
        }

        // ignore broadcasts arriving within one second of the last one
        if ((System.currentTimeMillis() - lastReceiveTime) < 1000) {
            return;
        }

        // Example: stamp 10,000; a broadcast at 10,600 is 600 ms later, returns early and leaves
        // the stamp; one at 11,200 is 1,200 ms later and moves it.
        lastReceiveTime = System.currentTimeMillis();
        LogUtil.logDebugTrace(logTag, "onReceive");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtil.logDebugTrace(logTag, "onUpdate");

        if (appWidgetManager == null || appWidgetIds == null) {
            return;
        }

        // Must come before refreshWidget, which writes into this layout.
        createRemoteViews(context);
        refreshWidget(context, appWidgetManager, appWidgetIds);
    }

    /**
     * appWidgetIds needs at least one id, since its first element is read outside the try.
     */
    public final void refreshWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new Random().nextInt(9);
        String widgetStyle = KvStore.getString("widget_style", "");
        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.n5, R.drawable.sp_);
            LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + WidgetDrawableState.drawableName);
        }

        // Example: stored ",5_a", first id 12 and drawableName "b" give ",5_a,12_b". Only the
        // first id is recorded, even when several are updated.
        KvStore.putString("widget_style", widgetStyle + "," + appWidgetIds[0] + "_" + WidgetDrawableState.drawableName);
        LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + WidgetDrawableState.drawableName);

        try {
            Class<?> mainClass = WidgetManager.mainClass;
            Class<?> cls;
            // If the lookup returns null, Class.forName throws and the catch logs it, so no widget
            // is updated.
            if (mainClass != null) {
                cls = Class.forName(mainClass.getName());
            } else {
               cls = Class.forName(findLauncherActivity(context, context.getPackageName()));
            }

            Intent intent = new Intent(context, cls);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            // Needed to start an activity from a context outside any activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent;
            // API 31 and up require a mutability flag. The fixed request code R.id.n5 makes each
            // refresh match the same PendingIntent.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteViews.setOnClickPendingIntent(R.id.n5, pendingIntent);

            // Every id in the call is updated with the shared views.
            for (int widgetId : appWidgetIds) {
                LogUtil.logDebugTrace(WidgetManager.TAG, "widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (Exception e) {
            // Any failure from class lookup to updateAppWidget is only logged.
            LogUtil.logDebugTrace(logTag, "refreshWidget error: " + e);
        }

    }
}
