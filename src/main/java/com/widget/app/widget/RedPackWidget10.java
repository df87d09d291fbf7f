/*
 * Drives a home-screen widget whose every update rebuilds one static RemoteViews, sets a fixed
 * image on it, attaches a tap that opens the app's main activity, and pushes it to each id in the
 * batch. On that path, if the shared WidgetDrawableState.drawableId is still 0, it is set to a
 * random entry of drawableIds. The first id and that value are then appended to "widget_style" in
 * KvStore. Enable and disable adjust "widget_num" in PrefsUtils, and add and delete events reach
 * WidgetManager and WidgetBridge.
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
public class RedPackWidget10 extends AppWidgetProvider {

    public static String logTag = "RedPackWidget";
    /**
     * Static stamp in ms of the last broadcast that onReceive let through. It is 0 at start, so
     * the first broadcast always passes.
     */
    public static long lastReceiveTime = 0L;

    /**
     * Tries MAIN plus INFO within packageName first, and falls back to MAIN plus LAUNCHER only
     * when that finds nothing. Returns the name of the first activity found, or null otherwise. A
     * package whose only entry point is a launcher activity is found by the second query.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // Without removing INFO, the fallback intent would carry both categories and match
            // only activities that declare both.
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageName);
            resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        }
        return (resolveInfoList == null || resolveInfoList.size() <= 0) ? null : resolveInfoList.get(0).activityInfo.name;
    }

    /**
     * Holds twelve drawables, but pushWidgetUpdate draws its index from 0 to 8, so only the first
     * nine can be chosen there.
     */
    public static int[] drawableIds = {
            R.drawable.mla, R.drawable.me3, R.drawable.so_, R.drawable.m6t, R.drawable.fsd, R.drawable.g05, R.drawable.rlu, R.drawable.sp_, R.drawable.mhr, R.drawable.d3f, R.drawable.yf_, R.drawable.zou
    };

    /**
     * One instance is shared by all widget ids of this provider. It is created anew on every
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
        // The counter starts from 0 when the key is absent, so it can go to -1.
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context paramContext) {
        super.onEnabled(paramContext);
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) + 1);
        WidgetAdInfo adInfo = WidgetManager.adInfo;
        if (adInfo != null)
            WidgetManager.handleWidgetAction(paramContext, "widgetAdd", adInfo.addParam);
        WidgetBridge.reportWidgetState(paramContext, "3", 7);
        WidgetBridge.sendWidgetEvent(paramContext, WidgetBridge.Event.WIDGET_ADD);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive routes the standard widget broadcasts to onUpdate, onDeleted, onEnabled
        // and onDisabled before anything below runs.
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

        // With lastReceiveTime 10000, a broadcast at 10400 returns with the stamp unchanged, while
        // one at 11200 passes and sets the stamp to 11200.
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
     * At least one id is needed, because paramArrayOfInt[0] is read before the try block.
     */
    public final void pushWidgetUpdate(Context context, AppWidgetManager appWidgetManager, int[] paramArrayOfInt) {
        int index = new Random().nextInt(9);
        String style = KvStore.getString("widget_style", "");

        if (widgetViews != null) {
            // The value is set only while the shared drawableId is 0, so once any code stores one,
            // later updates keep it. With drawableId 0 and index 3, it becomes R.drawable.m6t.
            if (WidgetDrawableState.drawableId == 0) {
                WidgetDrawableState.drawableId = drawableIds[index];
            }
            // The image shown is R.drawable.d3f on every update, whatever drawableId holds.
            widgetViews.setImageViewResource(R.id.n5, R.drawable.d3f);
            LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + WidgetDrawableState.drawableId);
        }
        // With first id 7 and an empty stored value, the string becomes ",7_" followed by the
        // decimal drawable id, and each further update appends another such pair.
        KvStore.putString("widget_style", style + "," + paramArrayOfInt[0] + "_" + WidgetDrawableState.drawableId);
        LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + WidgetDrawableState.drawableId);

        // Tapping the widget opens the app's main activity.
        try {
            Class<?> mainClass = WidgetManager.mainClass;
            // A null from findLauncherActivity, or a name that cannot be loaded, makes
            // Class.forName throw. The catch logs it and this batch keeps its old views.
            Class<?> mainClass2 = Class.forName(mainClass != null ? mainClass.getName() : findLauncherActivity(context, context.getPackageName()));
            Intent intent = new Intent(context, mainClass2);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code is the value of R.id.n5 each time. After API 30 the PendingIntent
            // is made immutable, since a mutability flag is required there. Through API 30,
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetViews.setOnClickPendingIntent(R.id.n5, pendingIntent);
            // Every id gets the new views.
            for (int widgetId : paramArrayOfInt) {
                LogUtil.logDebugTrace(WidgetManager.TAG, "widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, widgetViews);
            }
        } catch (Exception ex) {
            LogUtil.logDebugTrace(logTag, "pushWidgetUpdate error: " + ex);
        }
    }
}
