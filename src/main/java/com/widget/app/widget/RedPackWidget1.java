/*
 * Serves a home-screen widget: each update rebuilds one static RemoteViews from a fixed layout,
 * shows a fixed image, makes a tap open the app's main activity, and appends the first widget id
 * and the shared WidgetDrawableState.drawableId to the "widget_style" string in KvStore. Enabling
 * and disabling move a "widget_num" counter in PrefsUtils, and add and delete events go through
 * WidgetManager and WidgetBridge. onUpdate calls createRemoteViews before pushWidgetUpdate, which
 * writes into the views that createRemoteViews creates.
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
public class RedPackWidget1 extends AppWidgetProvider {

    public static String logTag = "RedPackWidget";
    /**
     * Time in ms of the last broadcast that passed the throttle in onReceive. It is static, so
     * every instance of this class shares it, and its start value of 0 lets the first broadcast
     * through.
     */
    public static long lastReceiveTime = 0L;

    /**
     * Looks for an activity of packageName that handles MAIN with category INFO, and only if there
     * is none, one with LAUNCHER. Returns the class name of the first match, or null when both
     * queries come back empty.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // Categories accumulate on an Intent, so INFO has to be removed or the second query
            // would only match activities declaring both categories.
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageName);
            resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        }
        return (resolveInfoList == null || resolveInfoList.size() <= 0) ? null : resolveInfoList.get(0).activityInfo.name;
    }

    /**
     * This is shared by every instance and every widget id of this provider. It is built anew on
     * every update, so actions set on it do not pile up across refreshes.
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
        LogUtil.logDebugTrace(logTag, "widget onDisabled");
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context paramContext) {
        super.onEnabled(paramContext);
        LogUtil.logDebugTrace(logTag, "widget onEnabled");
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) + 1);
        WidgetAdInfo adInfo = WidgetManager.adInfo;
        if (adInfo != null)
            WidgetManager.handleWidgetAction(paramContext, "widgetAdd", adInfo.addParam);
        WidgetBridge.reportWidgetState(paramContext, "3", 7);
        WidgetBridge.sendWidgetEvent(paramContext, WidgetBridge.Event.WIDGET_ADD);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches update, delete, enable and disable broadcasts to the callbacks
        // above from this call, so the early returns below do not stop those callbacks.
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

        // Drops broadcasts within 1000 ms of the last accepted one without moving the stamp. With
        // lastReceiveTime 4500, a broadcast at 5000 gives 500 and returns, while one at 5600 gives
        // 1100 and becomes the new stamp.
        if (System.currentTimeMillis() - lastReceiveTime < 1000L) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        LogUtil.logDebugTrace(logTag, "onReceive");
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
     * The id array needs at least one id, because its first element is read outside the try block
     * below.
     */
    public final void pushWidgetUpdate(Context context, AppWidgetManager appWidgetManager, int[] paramArrayOfInt) {
        new Random().nextInt(9);
        String style = KvStore.getString("widget_style", "");

        if (widgetViews != null) {
            widgetViews.setImageViewResource(R.id.n5, R.drawable.mla);
            LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + WidgetDrawableState.drawableId);
        }
        // Each call appends ",<first id>_<drawableId>". With id 42 and drawableId 0, an empty
        // value becomes ",42_0", and the next update makes it ",42_0,42_0".
        KvStore.putString("widget_style", style + "," + paramArrayOfInt[0] + "_" + WidgetDrawableState.drawableId);
        LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + WidgetDrawableState.drawableId);

        // Tapping the widget opens the app's main activity.
        try {
            Class<?> mainClass = WidgetManager.mainClass;
            // WidgetManager.mainClass is used when it is set. If the package lookup returns null
            // or a name that cannot be loaded, Class.forName throws, the catch logs it, and no id
            // in this batch is updated.
            Class<?> mainClass2 = Class.forName(mainClass != null ? mainClass.getName() : findLauncherActivity(context, context.getPackageName()));
            Intent intent = new Intent(context, mainClass2);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Apps targeting API 31 or higher must pass a mutability flag, so above API 30 the
            // intent is immutable. Up to API 30, FLAG_UPDATE_CURRENT lets an existing matching
            // PendingIntent take these extras. The request code is the value of R.id.n5 on every
            // call.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetViews.setOnClickPendingIntent(R.id.n5, pendingIntent);
            // Every id in the call receives the views.
            for (int widgetId : paramArrayOfInt) {
                LogUtil.logDebugTrace(WidgetManager.TAG, "widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, widgetViews);
            }
        } catch (Exception ex) {
            LogUtil.logDebugTrace(logTag, "pushWidgetUpdate error: " + ex);
        }
    }
}
