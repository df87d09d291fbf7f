/*
 * Home-screen widget provider that draws one fixed image and starts the app's launch activity when
 * it is tapped. Incoming broadcasts go to onReceive, whose super call routes them to onUpdate,
 * onEnabled, onDisabled or onDeleted. onUpdate makes new views with ensureRemoteViews and hands
 * them to refreshWidget, which sets them up and pushes them. The views and the last-receive time
 * are static, so every instance of this class shares them. The lifecycle callbacks also inform
 * WidgetManager and WidgetBridge and adjust a count stored under widget_num.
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
import app.widget.WidgetDrawableState;
import app.widget.WidgetManager;
import app.feature.widget.bridge.WidgetBridge;

public class RedPackWidget5 extends AppWidgetProvider {
    public static String logTag = "RedPackWidget";
    /**
     * Time of the last handled broadcast; repeats within one second are ignored.
     */
    public static long lastReceiveTime = 0;
    public static RemoteViews remoteViews = null;

    /**
     * Queries MAIN activities in the INFO category first and retries with LAUNCHER only if that
     * list is empty. Returns the first match's class name, or null when both queries find nothing.
     */
    public static String getLaunchActivityName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packageName);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list == null || list.size() <= 0) {
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageName);
            list = packageManager.queryIntentActivities(intent, 0);
        }

        return list != null && list.size() > 0 ? list.get(0).activityInfo.name : null;
    }

    /**
     * Builds new views on every update, so actions set on them do not pile up across refreshes.
     */
    public final void ensureRemoteViews(Context context) {
        LogUtil.logDebugTrace(logTag, "createRemoteViews");
        remoteViews = new RemoteViews(context.getPackageName(),R.layout.vpm);
    }
    /**
     * Lifecycle callbacks are invoked from inside super.onReceive, so they run before any of the
     * checks that follow.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtil.logDebugTrace(WidgetManager.TAG, "ddd" + intent.getAction());
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
            return;
        }
        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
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


        // With the previous handled broadcast 400 ms back this returns; at 1000 ms or more the
        // time is stored again and the trace logged.
        if ((System.currentTimeMillis() - lastReceiveTime) < 1000) {
            return;
        } else {
            lastReceiveTime = System.currentTimeMillis();
            LogUtil.logDebugTrace(logTag, "onReceive");
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (WidgetManager.currentAdInfo != null) {
            WidgetManager.handleWidgetAction(context, WidgetBridge.WidgetBridgeEntry.deleteAction, WidgetManager.currentAdInfo.adListener);
        }

        KvStore.getString("widget_style", "");
        LogUtil.logDebugTrace(logTag, "onDeleted");
        WidgetBridge.reportEvent(context, "3", 8);
        WidgetBridge.notifyBridge(context, WidgetBridge.WidgetBridgeEntry.deleteAction);
    }

    /**
     * Invoked when the last instance of this provider is removed and reverses the increment in
     * onEnabled. Sibling widget classes share the key, so with two providers enabled the count
     * moves from 2 to 1 here.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) - 1);
    }

    /**
     * Invoked when the first instance is placed, moving the shared count from, say, 0 to 1.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        PrefsUtils.putInt("", "widget_num", PrefsUtils.getInt("", "widget_num", 0) + 1);
        if (WidgetManager.currentAdInfo != null) {
            WidgetManager.handleWidgetAction(context, "widgetAdd", WidgetManager.currentAdInfo.listener);
        }
        WidgetBridge.reportEvent(context, "3", 7);
        WidgetBridge.notifyBridge(context, WidgetBridge.WidgetBridgeEntry.enableAction);
    }

    /**
     * Fresh views come first because refreshWidget writes into the static remoteViews; a null
     * manager or id array stops before anything is drawn.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtil.logDebugTrace(logTag, "onUpdate");
        if (appWidgetManager == null || appWidgetIds == null) {
            return;
        }
        ensureRemoteViews(context);
        refreshWidget(context, appWidgetManager, appWidgetIds);
    }

    public final void refreshWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new Random().nextInt(9);
        String widgetStyle = KvStore.getString("widget_style", "");

        // This class always sets the same image; drawableName is only logged and saved alongside
        // the widget id.
        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.n5, R.drawable.fsd);
            LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + WidgetDrawableState.drawableName);
        }

        // Each refresh appends to the stored value. Starting empty with first id 42, it becomes
        // ",42_" plus drawableName, and a later refresh adds one more entry. Only the first id of
        // the call is saved.
        KvStore.putString("widget_style", widgetStyle + "," + appWidgetIds[0] + "_" + WidgetDrawableState.drawableName);

        LogUtil.logDebugTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + WidgetDrawableState.drawableName);

        try {
            Class mainClass = WidgetManager.mainClass;
            // WidgetManager.mainClass takes priority when set. Otherwise a null resolved name
            // makes Class.forName throw, which the catch logs, and no views are pushed.
            Class launchClass = Class.forName(mainClass != null ? mainClass.getName() : getLaunchActivityName(context, context.getPackageName()));
            Intent intent = new Intent(context, launchClass);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent;
            // Above API 30 a mutability flag is required, so FLAG_IMMUTABLE is set. Earlier builds
            // use FLAG_UPDATE_CURRENT so a matching pending intent takes these extras. The view id
            // also serves as request code.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.n5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteViews.setOnClickPendingIntent(R.id.n5, pendingIntent);
            // Every id in the call receives the views.
            for (int appWidgetId : appWidgetIds) {
                LogUtil.logDebugTrace(WidgetManager.TAG, "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
            LogUtil.logDebugTrace(logTag, "refreshWidget error: " + e);
        }
    }

}
