/*
 * Backs a home-screen widget that, on every update, builds a fresh static RemoteViews, shows
 * R.drawable.me3, wires a tap to the app's main activity and pushes the views to every id in the
 * batch. Each update appends the first id and the shared WidgetDrawableState.drawableId to
 * "widget_style" in KvStore. Adding the first widget raises "widget_num" in PrefsUtils, stamps
 * lastReceiveTime and reports the add through WidgetManager and WidgetBridge; removing the last
 * widget lowers the counter. onUpdate runs createRemoteViews before pushWidgetUpdate, which fills
 * in the views just created.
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

import app.util.PrefsUtils;
import app.util.LogUtil;
import app.util.KvStore;
import app.widget.WidgetManager;
import app.widget.WidgetAdInfo;
import app.widget.WidgetDrawableState;
import app.feature.widget.bridge.WidgetBridge;

/**
 * Implementation of App Widget functionality.
 */
public class RedPackWidget2 extends AppWidgetProvider {

    public static String logTag = "RedPackWidget";
    /**
     * In this class it is written only in onEnabled, and onReceive compares it against the current
     * time in ms.
     */
    public static long lastReceiveTime = 0L;

    /**
     * Returns the class name of the first activity in packageName that matches MAIN with INFO,
     * failing that MAIN with LAUNCHER, or null when neither matches.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // INFO is dropped because categories stack on an Intent, and keeping it would require
            // an activity with both categories.
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageName);
            resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        }
        return (resolveInfoList == null || resolveInfoList.size() <= 0) ? null : resolveInfoList.get(0).activityInfo.name;
    }

    /**
     * Shared across all instances and widget ids of this provider, and created anew on every
     * update.
     */
    public static RemoteViews widgetViews;

    public final void createRemoteViews(Context context) {
        LogUtil.logDebugTrace(logTag, "createRemoteViews");
        widgetViews = new RemoteViews(context.getPackageName(), R.layout.vpm);
    }

    @Override
    public void onDeleted(Context context, int[] paramArrayOfInt) {
        super.onDeleted(context, paramArrayOfInt);
        if (WidgetManager.adInfo != null) {
            WidgetManager.handleWidgetAction(context, WidgetBridge.Event.WIDGET_DEL, WidgetManager.adInfo.deleteParam);
        }
        KvStore.getString("widget_style", "");
        LogUtil.logDebugTrace(logTag, "onDeleted");
        WidgetBridge.reportWidgetState(context, "3", 8);
        WidgetBridge.sendWidgetEvent(context, WidgetBridge.Event.WIDGET_DEL);
    }

    @Override
    public void onDisabled(Context paramContext) {
        super.onDisabled(paramContext);
        // An absent key reads as 0, so this can store -1.
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context paramContext) {
        super.onEnabled(paramContext);
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) + 1);
        // Stamps the time that the 1000 ms check in onReceive compares against.
        lastReceiveTime = System.currentTimeMillis();
        LogUtil.logDebugTrace(logTag, "onReceive");
        WidgetAdInfo adInfo = WidgetManager.adInfo;
        if (adInfo != null)
            WidgetManager.handleWidgetAction(paramContext, "widgetAdd", adInfo.addParam);
        WidgetBridge.reportWidgetState(paramContext, "3", 7);
        WidgetBridge.sendWidgetEvent(paramContext, WidgetBridge.Event.WIDGET_ADD);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns widget broadcasts into the update, delete, enable and disable
        // callbacks here, before the early returns below run.
        super.onReceive(context, intent);
        LogUtil.logDebugTrace(WidgetManager.TAG, "ddd" + intent.getAction());

        if ("android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction()) ||
                "android.appwidget.action.APPWIDGET_DISABLED".equals(intent.getAction())) {
            return;
        }
        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String lauchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            LogUtil.logDebugTrace(WidgetManager.TAG, "actionType : " + actionType);
            LogUtil.logDebugTrace(WidgetManager.TAG, "lauchType : " + lauchType);
            LogUtil.logDebugTrace(WidgetManager.TAG, "showType : " + showType);
        }

        // With the stamp at 2000 from onEnabled, a broadcast at 2600 differs by 600 and returns,
        // while one at 3500 passes. In both cases the stamp stays at 2000.
        if (System.currentTimeMillis() - lastReceiveTime < 1000L) {
            return;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] paramArrayOfInt) {
        super.onUpdate(context, appWidgetManager, paramArrayOfInt);
        LogUtil.logDebugTrace(logTag, "onUpdate");
        if (appWidgetManager != null && paramArrayOfInt != null) {
            createRemoteViews(context);
            pushWidgetUpdate(context, appWidgetManager, paramArrayOfInt);
        }
    }

    /**
     * Needs a non-empty id array, because the first id is read before the try block.
     */
    public final void pushWidgetUpdate(Context context, AppWidgetManager appWidgetManager, int[] paramArrayOfInt) {
        new Random().nextInt(9);
        String style = KvStore.getString("widget_style", "");

        if (widgetViews != null) {
            // R.drawable.me3 is shown on every update; drawableId is only logged and stored.
            widgetViews.setImageViewResource(R.id.n5, R.drawable.me3);
            LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + WidgetDrawableState.drawableId);
        }
        // The stored string grows with each update: ",5_0" after the first with id 5 and
        // drawableId 0, then ",5_0,5_0" after the second.
        KvStore.putString("widget_style", style + "," + paramArrayOfInt[0] + "_" + WidgetDrawableState.drawableId);
        LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + WidgetDrawableState.drawableId);

        // Tapping the widget opens the app's main activity.
        try {
            Class<?> mainClass = WidgetManager.mainClass;
            // Falls back to the package lookup when WidgetManager.mainClass is null. A null result
            // or an unknown name makes Class.forName throw; the catch below logs it and no id gets
            // new views.
            Class<?> mainClass2 = Class.forName(mainClass != null ? mainClass.getName() : findLauncherActivity(context, context.getPackageName()));
            Intent intent = new Intent(context, mainClass2);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK is needed because a PendingIntent starts the activity outside
            // any existing activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code is the R.id.n5 value on every call. After API 30 the required
            // mutability flag is FLAG_IMMUTABLE. Through API 30, FLAG_UPDATE_CURRENT lets a
            // matching PendingIntent take the new extras.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetViews.setOnClickPendingIntent(R.id.n5, pendingIntent);
            // Every id is updated.
            for (int widgetId : paramArrayOfInt) {
                LogUtil.logDebugTrace(WidgetManager.TAG, "widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, widgetViews);
            }
        } catch (Exception ex) {
            LogUtil.logDebugTrace(logTag, "pushWidgetUpdate error: " + ex);
        }
    }
}
