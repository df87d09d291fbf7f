/*
 * Posts and updates Android notifications for app downloads: a progress notification while a task
 * runs, an install prompt when its file is ready, and a launch or install notification for
 * finished downloads found by path. Each show method builds a NotificationInfo from the task or
 * its DownloadParams and copies it into a progress or plain builder's RemoteViews. buildAndNotify
 * then wraps that view in a Notification and sends it as a Message to one main-looper handler,
 * which throttles updates per id and posts them. Icon bitmaps are cached through weak references.
 * A broadcast receiver, registered lazily before the first post, handles cancel and
 * notification-dismissed actions keyed by a task-id extra.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.PluginLoaderHelper;
import com.kwad.sdk.PluginStorageHelper;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.text.codec.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.crypto.text.StringDecryptKt;

public final class DownloadNotifier implements PluginStorageHelper {
    /**
     * Created once by registerReceiver2; a non-null value means registration has already happened,
     * and it is never cleared.
     */
    private static ActionReceiver receiver;
    /**
     * One static handler is shared by every instance, so throttling and queue clean-up for a
     * notification id apply across all callers.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Keys are drawable names or absolute file paths. Weak references let unused bitmaps be
     * collected, and a collected or recycled entry is simply decoded again; entries are never
     * removed.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<String, WeakReference<Bitmap>>();

    /**
     * Message layout: what is the notification id, arg1 == 1 skips the throttle, arg2 == 1 cancels
     * the shown notification before reposting, arg2 == 2 marks an install-style post that may
     * outlive its task, and obj is the Notification.
     */
    public static final class NotificationHandler extends Handler {
        // notification id --> time of the last post
        private final SparseArray<Long> startTimes = new SparseArray<>();

        public NotificationHandler() {
            // Binding to the main looper makes every post run on the UI thread, whichever thread
            // sent the message.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            final boolean immediate = msg.arg1 == 1;
            final boolean doCancel = msg.arg2 == 1;
            final boolean showInstall = msg.arg2 == 2;
            // Null until this id has been posted once, so a first update is never throttled.
            final Long last = startTimes.get(msg.what);

            NotificationManager notificationManager =
                    (NotificationManager) PluginLoaderHelper.getInstance().getContext()
                            .getSystemService(KsNotificationCompat.serviceName());
            if (notificationManager == null) {
                return;
            }

            // When the task no longer exists and this is not an install-style post, pending
            // updates for the id are dropped and its notification cleared. A late progress message
            // therefore cannot bring back a notification for a task that is gone.
            if (PluginLoaderHelper.getInstance().getTask(msg.what) == null && !showInstall) {
                removeMessages(msg.what);
                notificationManager.cancel(msg.what);
                return;
            }

            // throttle updates of the same notification to one per 110 ms
            if (!immediate && last != null && System.currentTimeMillis() - last < 110) {
                // The message is copied because the handler recycles the original after
                // handleMessage returns. Example: last post at 1000 ms, this message at 1040 ms,
                // so the copy is re-sent with a delay of 1000 + 110 - 1040 = 70 ms.
                final Message msgClone = Message.obtain(msg);
                sendMessageDelayed(msgClone, last + 110 - System.currentTimeMillis());
                return;
            }

            // The cancel and the repost below use the same id, so the notification is replaced
            // rather than updated in place.
            if (doCancel) {
                notificationManager.cancel(msg.what);
            }

            publishNotification(msg.what, (Notification) msg.obj);

            // The time is stored after posting, so the 110 ms window counts from the last real
            // post, not from the last request.
            startTimes.put(msg.what, System.currentTimeMillis());
        }
    }

    /**
     * Returns the cached bitmap for the drawable name while it is still reachable and not
     * recycled. Otherwise it resolves the drawable id through ResourceUtils, decodes it, and
     * caches the result.
     */
    private static Bitmap loadResourceBitmap(Context context, String name) {
        Bitmap bitmap = null;
        WeakReference<Bitmap> weakReference = bitmapCache.get(name);
        if (weakReference != null) {
            bitmap = weakReference.get();
        }
        if (bitmap == null || bitmap.isRecycled()) {
            Resources resources = ResourceUtils.getResources(context);
            int id = ResourceUtils.getDrawableId(context, name);
            // BitmapFactory.decodeResource returns null when the id does not decode; a cached null
            // reference is decoded again on the next call.
            bitmap = BitmapFactory.decodeResource(resources, id);
            bitmapCache.put(name, new WeakReference<Bitmap>(bitmap));
        }
        return bitmap;
    }

    /**
     * Same cache policy as loadResourceBitmap, keyed by the file's absolute path.
     * BitmapFactory.decodeFile returns null instead of throwing for an unreadable file.
     */
    private static Bitmap loadFileBitmap(File file) {
        Bitmap bitmap = null;
        String absolutePath = file.getAbsolutePath();
        WeakReference<Bitmap> weakReference = bitmapCache.get(absolutePath);
        if (weakReference != null) {
            bitmap = weakReference.get();
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(absolutePath);
            bitmapCache.put(absolutePath, new WeakReference<Bitmap>(bitmap));
        }
        return bitmap;
    }

    /**
     * Registers the shared ActionReceiver at most once per process. postNotification calls it
     * before every post, so the receiver exists before any notification that could send it a
     * broadcast.
     */
    private static void registerReceiver2() {
        if (receiver != null) {
            return;
        }
        receiver = new DownloadNotifier.ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptKt.decrypt(new byte[]{}, 179));
        filter.addAction(StringDecoder.decode(new byte[]{}, 23));
        // From API 33 the three-argument registerReceiver overload takes an explicit flags value.
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getContext().registerReceiver(receiver, filter, 2);
        } else {
            ServiceProvider.getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * Ensures the receiver is registered, creates the channel on API 26 and later, then posts. Any
     * exception is logged and swallowed, so a failed post does not propagate out of the handler's
     * handleMessage.
     */
    private static void postNotification(int id, Notification notification) {
        registerReceiver2();

        final Context context = ServiceProvider.getContext();
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(KsNotificationCompat.serviceName());

        try {
            // From API 26 a notification is shown only on an existing channel. Creating a channel
            // that already exists does not reset its settings, so repeating this on every post is
            // harmless.
            if (Build.VERSION.SDK_INT >= 26) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel =
                        new NotificationChannel(StringDecoder.decode(new byte[]{}, 172)
                                , StringDecryptKt.decrypt(new byte[]{}, 31), importance);
                // The channel is silent (no lights, vibration, sound or badge), so frequent
                // progress updates do not disturb the user.
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(id, notification);

        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
    }

    /**
     * Converts bytes to decimal megabytes (divides by 1000 twice, not 1024) as a float for the
     * format pattern. Example: 2,500,000 bytes gives 2.5.
     */
    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long size) {
        return String.format(StringDecoder.decode(new byte[]{}, 253), (float) (size / 1000f / 1000f));
    }

    public static String formatSize(long size) {
        return formatMegabytes(size);
    }

    /**
     * Called from NotificationHandler on the main thread after throttling; it does no throttling
     * of its own.
     */
    public static void publishNotification(int id, Notification notification) {
        postNotification(id, notification);
    }

    /**
     * Reuses the task's DownloadParams tag when present and changes that object in place;
     * otherwise it makes a new one. Size, task id and file path are always overwritten from the
     * task. A null task gives null.
     */
    private static DownloadParams paramsFromTask(DownloadTask task) {
        if (task == null) {
            return null;
        }
        DownloadParams params;
        final Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            params = (DownloadParams) tag;
        } else {
            params = new DownloadParams();
        }
        params.mAppSize = task.getSmallFileTotalBytes();
        params.mTaskId = task.getId();
        params.filePath = task.getTargetFilePath();
        return params;
    }

    /**
     * Holds the display values for one notification update. It can be built only through the two
     * factories, and fields the chosen factory does not set keep their defaults.
     */
    public static final class NotificationInfo {
        private static String DEFAULT_ICON_NAME = StringDecoder.decode(new byte[]{}, 130);
        private String installText;
        private String name;
        private int progress;
        private String status;
        private File iconFile = null;
        private String sizeText;
        private String totalSizeText;
        private boolean paused = false;

        private NotificationInfo() {
        }

        public static String getDefaultIconName() {
            return DEFAULT_ICON_NAME;
        }

        /**
         * The name and icon come only from a DownloadParams tag; without one the name stays null,
         * which getName turns into "". The icon is kept only when the cached file exists.
         */
        private static NotificationInfo buildFromTask(DownloadTask task, String status, String installText, boolean isUsePercent, int percentNum) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                final FileCacheService mCache
                        = ServiceProvider.get(FileCacheService.class);
                final File cachedIcon = mCache.getCachedFile(downloadParams.mAppIcon);
                if (cachedIcon != null && cachedIcon.exists()) {
                    notificationInfo.iconFile = cachedIcon;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = task.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            notificationInfo.totalSizeText = formatSize(task.getSmallFileTotalBytes());
            // Progress comes from ProgressUtils and may depend on the configured percent mode and
            // limit, not only on the raw byte ratio.
            notificationInfo.progress = ProgressUtils.calculateProgress(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), isUsePercent, percentNum);
            // The current size is derived from that progress, not from the bytes received so far.
            // Example: total 50,000,000 bytes and progress 40 give d = 0.4 and a current size of
            // 20,000,000 bytes, so the size text always agrees with the bar.
            double d = (notificationInfo.progress * 1.0) / 100;
            final String currentSizeStr = formatSize((long) (task.getSmallFileTotalBytes() * d));
            final String totalSizeStr = formatSize(task.getSmallFileTotalBytes());
            notificationInfo.sizeText = currentSizeStr + StringDecoder.decode(new byte[]{}, 130) + totalSizeStr;
            return notificationInfo;
        }


        /**
         * Used for notifications about finished files. Progress stays 0, sizeText stays null and
         * paused stays false; only the total size is shown. The icon lookup is skipped when the
         * params carry no icon URL.
         */
        private static NotificationInfo buildFromParams(DownloadParams params, String status, String installText) {
            NotificationInfo info = new NotificationInfo();
            info.name = params.mAppName;
            if (!TextUtils.isEmpty(params.mAppIcon)) {
                final FileCacheService mCache
                        = ServiceProvider.get(FileCacheService.class);
                final File cachedIcon = mCache.getCachedFile(params.mAppIcon);
                if (cachedIcon != null && cachedIcon.exists()) {
                    info.iconFile = cachedIcon;
                }
            }
            info.status = status;
            info.totalSizeText = formatSize(params.mAppSize);
            info.installText = installText;
            return info;
        }

        public static NotificationInfo createFromTask(DownloadTask task, String status, String installText, boolean isUsePercent, int percentNum) {
            return buildFromTask(task, status, installText, isUsePercent, percentNum);
        }

        public static NotificationInfo createFromParams(DownloadParams params, String status, String installText) {
            return buildFromParams(params, status, installText);
        }


        public String getSizeText() {
            return sizeText;
        }

        public File getIconFile() {
            return iconFile;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalSizeText() {
            return totalSizeText;
        }

        /**
         * Builds the percent label from the progress value between a prefix and a suffix string.
         */
        public String getPercentText() {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 126)).append(progress).append(StringDecoder.decode(new byte[]{}, 176)).toString();
        }

        /**
         * Never returns null, so builders always get a string to show.
         */
        public String getName() {
            if (name == null) {
                return "";
            }
            return name;
        }

        public String getInstallText() {
            return installText;
        }

        public int getProgress() {
            return progress;
        }

        public boolean isPaused() {
            return paused;
        }
    }

    /**
     * Receives broadcasts from notification actions and dismissals. Every supported intent must
     * carry the task id extra, and intents whose action matches neither branch are ignored.
     */
    public static final class ActionReceiver extends BroadcastReceiver {
        /**
         * Flags the task so showProgress and showDownloadingNotification stop reposting after the
         * user swipes the notification away.
         */
        private static void markNotificationRemoved(@NonNull Intent intent) {
            final DownloadTask task = getTaskFromIntent(intent);
            if (task == null) {
                return;
            }

            task.setNotificationRemoved(true);
        }

        private static void cancelDownloadTask(@NonNull Intent intent) {
            final DownloadTask task = getTaskFromIntent(intent);
            if (task == null) {
                return;
            }
            PluginLoaderHelper.getInstance().cancelTask(task.getId());
        }

        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            // getExtras is non-null here because onReceive checks it first. The default 0 is read
            // as "no id", so a task whose id is 0 can never be resolved.
            final int id = intent.getExtras().getInt(StringDecoder.decode(new byte[]{}, 204), 0);
            if (id == 0) {
                return null;
            }

            return PluginLoaderHelper.getInstance().getTask(id);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both handlers read the extras, so intents without extras are dropped here.
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            final String action = intent.getAction();
            if (StringDecryptKt.decrypt(new byte[]{}, 225).equals(action)) {
                cancelDownloadTask(intent);
            } else if (StringDecoder.decode(new byte[]{}, 161).equals(action)) {
                markNotificationRemoved(intent);
            }
        }
    }

    /**
     * Looks up params by the given path and removes that entry before the null checks. It also
     * removes the entry stored under params.filePath, which can be a different key. It then posts
     * a notification whose tap intent launches the package. arg2 = 2 lets the handler post it even
     * if the task is gone, and arg1 = 1 skips the throttle.
     */
    @Override
    public void onDownloadCompleted(String path) {
        final Context context = ServiceProvider.getContext();
        final DownloadParams params = DownloadParamsCache.getInstance().getParams(path);
        DownloadParamsCache.getInstance().removeParams(path);
        if (context == null || params == null) {
            return;
        }
        DownloadParamsCache.getInstance().removeParams(params.filePath);
        NotificationInfo notificationInfo = NotificationInfo.createFromParams(params,
                StringDecryptKt.decrypt(new byte[]{}, 82),
                StringDecoder.decode(new byte[]{}, 245));
        NotificationBuilder notificationBuilder = NotificationBuilder.create(context);
        if (notificationBuilder == null) {
            return;
        }
        applyInfo(context, notificationBuilder, notificationInfo);
        buildAndNotify(context, notificationBuilder.build(), false, false,
                PendingIntentUtils.createLaunchIntent(context, params.mPkgname, params.mTaskId), params.mTaskId, 1, 2);
    }

    /**
     * Cancels directly through NotificationManager without going through the handler.
     */
    @Override
    public void cancelNotification(int tId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(KsNotificationCompat.serviceName());
        notificationManager.cancel(tId);
    }

    /**
     * The params stored for this APK path are taken out of the cache, used once, and not put back.
     * When an ad template is cached under the params' download id, its installFrom field is set
     * before the install notification is posted.
     */
    @Override
    public void onApkDownloaded(File file) {
        final Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams params = DownloadParamsCache.getInstance().getParams(file.getAbsolutePath());
        DownloadParamsCache.getInstance().removeParams(file.getAbsolutePath());
        if (params == null) {
            return;
        }
        AdTemplate adTemplate = DownloadParamsCache.getInstance().getAdTemplate(params.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = StringDecryptKt.decrypt(new byte[]{}, 117);
        }
        NotificationInfo notificationInfo = NotificationInfo.createFromParams(params, StringDecoder.decode(new byte[]{}, 78),
                StringDecryptKt.decrypt(new byte[]{}, 180));
        NotificationBuilder notificationBuilder = NotificationBuilder.create(context);
        if (notificationBuilder == null) {
            return;
        }
        applyInfo(context, notificationBuilder, notificationInfo);
        // The tap intent installs this file; requestInstallPermission is passed through to
        // PendingIntentUtils.
        final PendingIntent installIntent = PendingIntentUtils.createInstallIntent(context, file, params.mTaskId, params.requestInstallPermission);
        buildAndNotify(context, notificationBuilder.build(), false, false, installIntent, params.mTaskId, 1, 2);
    }

    /**
     * Starts a background download of the app icon when it is not cached yet, so a later
     * NotificationInfo build can find it through getCachedFile. Nothing happens without a
     * DownloadParams tag or with an empty icon URL.
     */
    @Override
    final public void prefetchIcon(DownloadTask task) {
        Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            String iconUrl = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                final FileCacheService mCache
                        = ServiceProvider.get(FileCacheService.class);
                File iconFile = mCache.getCachedFile(iconUrl);
                if (iconFile == null || !iconFile.exists()) {
                    ServiceProvider.get(FileCacheService.class).downloadFile(true, iconUrl, "", "");
                }
            }
        }
    }

    /**
     * The percent mode and limit are read from AppConfigService once per instance, by whichever
     * show method runs first, and reused after that.
     */
    private boolean paramsLoaded = false;
    private boolean sdkFlag = false;
    private int sdkLimit = 0;

    /**
     * Posts a progress update unless the user dismissed the notification. It is deletable, so a
     * later dismissal reaches ActionReceiver. arg1 = 1 always skips the throttle, and a completed
     * task also sets arg2 = 1 so the old notification is cancelled before reposting.
     */
    @Override
    public void showProgress(DownloadTask task) {
        final Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (task.isNotificationRemoved()) {
            return;
        }

        // Both counters must be positive to pick the first status. Example: 0 bytes received of a
        // 10 MB file selects the second status.
        final boolean usePercent = task.getSmallFileSoFarBytes() > 0
                && task.getSmallFileTotalBytes() > 0;
        String status;
        if (usePercent) {
            status = StringDecoder.decode(new byte[]{}, 74);
        } else {
            status = StringDecoder.decode(new byte[]{}, 62);
        }

        if (!paramsLoaded) {
            paramsLoaded = true;
            sdkFlag = ServiceProvider.get(AppConfigService.class).isUsePercent();
            sdkLimit = ServiceProvider.get(AppConfigService.class).getPercentNum();
        }
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 173), StringDecryptKt.decrypt(new byte[]{}, 154));
        NotificationInfo notificationInfo = NotificationInfo.createFromTask(task,
                status, null,
                sdkFlag, sdkLimit);
        ProgressNotificationBuilder progressNotificationBuilder = ProgressNotificationBuilder.create(context, task.getId(),
                task.downloadEnablePause);
        if (progressNotificationBuilder == null) {
            return;
        }
        applyProgressInfo(context, progressNotificationBuilder, notificationInfo);
        buildAndNotify(context, progressNotificationBuilder.build(), false, true, null,
                task.getId(), 1, task.isCompleted() ? 1 : 0);
    }

    /**
     * Posts the install prompt for a finished task. It is not deletable, and arg2 = 1 replaces the
     * progress notification shown under the same task id.
     */
    @Override
    public void showInstallNotification(DownloadTask task) {
        final Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        final DownloadParams params = paramsFromTask(task);
        if (params == null) {
            return;
        }
        final NotificationBuilder notificationBuilder = NotificationBuilder.create(context);
        if (notificationBuilder == null) {
            return;
        }

        if (!paramsLoaded) {
            paramsLoaded = true;
            sdkFlag = ServiceProvider.get(AppConfigService.class).isUsePercent();
            sdkLimit = ServiceProvider.get(AppConfigService.class).getPercentNum();
        }
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 184), StringDecryptKt.decrypt(new byte[]{}, 194));

        NotificationInfo notificationInfo = NotificationInfo.createFromTask(task
                , StringDecryptKt.decrypt(new byte[]{}, 80),
                StringDecoder.decode(new byte[]{}, 123),
                sdkFlag, sdkLimit);

        applyInfo(context, notificationBuilder, notificationInfo);
        // Storing the params under both the target file path and the package name lets later
        // lookups by either key find them; onApkDownloaded and onDownloadCompleted take them out
        // of the cache.
        DownloadParamsCache.getInstance().putParams(task.getTargetFilePath(), params);
        DownloadParamsCache.getInstance().putParams(params.mPkgname, params);
        final PendingIntent pendingIntent = PendingIntentUtils.createInstallIntent(context, new File(task.getTargetFilePath()),
                params.mTaskId,
                params.requestInstallPermission);
        buildAndNotify(context, notificationBuilder.build(), false, false,
                pendingIntent, task.getId(), 1, 1);
    }

    /**
     * Same as showProgress with a different status text, except that isForced decides whether the
     * throttle is skipped.
     */
    @Override
    public void showDownloadingNotification(DownloadTask task, boolean isForced) {
        final Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (task.isNotificationRemoved()) {
            return;
        }

        ProgressNotificationBuilder progressNotificationBuilder = ProgressNotificationBuilder.create(context, task.getId(),
                task.downloadEnablePause);
        if (progressNotificationBuilder == null) {
            return;
        }
        if (!paramsLoaded) {
            paramsLoaded = true;
            sdkFlag = ServiceProvider.get(AppConfigService.class).isUsePercent();
            sdkLimit = ServiceProvider.get(AppConfigService.class).getPercentNum();
        }
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 16));

        applyProgressInfo(context, progressNotificationBuilder,
                NotificationInfo.createFromTask(task,
                        StringDecryptKt.decrypt(new byte[]{}, 215),
                        null,
                        sdkFlag, sdkLimit));
        buildAndNotify(context, progressNotificationBuilder.build(), false, true, null,
                task.getId(), isForced ? 1 : 0, task.isCompleted() ? 1 : 0);
    }


    /**
     * Returns false when decoding or setIcon throws, so applyProgressInfo falls back to the
     * bundled icon.
     */
    private boolean applyProgressIconFile(ProgressNotificationBuilder progressNotificationBuilder, File iconFile) {
        try {
            progressNotificationBuilder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    /**
     * Loads the bundled icon by name; a failure is logged and reported, and the builder is left
     * without an icon.
     */
    private boolean applyProgressIconRes(Context context, ProgressNotificationBuilder progressNotificationBuilder,
                                         String iconName) {
        try {
            progressNotificationBuilder.setIcon(loadResourceBitmap(context, iconName));
            return true;
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    /**
     * Plain-builder counterpart of applyProgressIconFile: false on an exception, so applyInfo can
     * fall back to the bundled icon.
     */
    private boolean applyIconFile(NotificationBuilder notificationBuilder, File iconFile) {
        try {
            notificationBuilder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    /**
     * Plain-builder counterpart of applyProgressIconRes; it is the last fallback, so its result is
     * not checked.
     */
    private boolean applyIconRes(Context context, NotificationBuilder notificationBuilder, String iconName) {
        try {
            notificationBuilder.setIcon(loadResourceBitmap(context, iconName));
            return true;
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    /**
     * Tries the decorated custom style with the same layout as both the collapsed and expanded
     * views. If any of those calls throws, it falls back to setContent with that layout.
     */
    private static void applyCustomView(KsNotificationCompat.Builder builder, RemoteViews layout) {
        try {
            builder
                    .setDecoratedCustomStyle()
                    .setCustomBigContentView(layout)
                    .setCustomContentView(layout);
        } catch (Throwable t) {
            builder.setContent(layout);
        }
    }

    /**
     * Turns the filled layout into a Notification and queues it on the shared handler instead of
     * posting it directly. immediate becomes arg1 and doCancelOrShowInstall becomes arg2, as
     * NotificationHandler reads them.
     */
    private void buildAndNotify(Context context,
                                RemoteViews layout,
                                boolean ongoing,
                                boolean deletable,
                                @Nullable PendingIntent contentIntent,
                                int notificationId,
                                int immediate,
                                int doCancelOrShowInstall) {
        final KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, StringDecryptKt.decrypt(new byte[]{}, 116));
        // setOnlyAlertOnce keeps repeated updates under one id from alerting again, and the small
        // icon is always the host app's icon.
        builder
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(contentIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));
        applyCustomView(builder, layout);

        if (deletable) {
            // The explicit ActionReceiver component makes the dismissal broadcast go to this
            // receiver. The notification id doubles as the PendingIntent request code, so each
            // notification gets its own delete intent.
            final Intent deleteIntent = new Intent(StringDecoder.decode(new byte[]{}, 161), null, context, ActionReceiver.class);
            deleteIntent.putExtra(StringDecoder.decode(new byte[]{}, 204), notificationId);
            final PendingIntent deletePendingIntent =
                    PendingIntentUtils.createBroadcastIntent(context, notificationId, deleteIntent);
            builder.setDeleteIntent(deletePendingIntent);
        }

        final Handler handler = DownloadNotifier.handler;
        // Removes any queued or throttle-delayed message for this id first, so only the newest
        // update is kept and an older one cannot overwrite it.
        handler.removeMessages(notificationId);
        handler.obtainMessage(notificationId, immediate, doCancelOrShowInstall, builder.build()).sendToTarget();
    }

    /**
     * Copies name, icon, status, size text, percent label, progress and pause state into the
     * progress builder. The bar always has a maximum of 100 and is determinate.
     */
    private void applyProgressInfo(Context context, ProgressNotificationBuilder progressNotificationBuilder,
                                   NotificationInfo notificationInfo) {
        progressNotificationBuilder.setName(notificationInfo.getName());
        File iconFile = notificationInfo.getIconFile();
        // fall back to the bundled icon when the cached one is missing or cannot be loaded
        if (iconFile == null || !iconFile.exists() || !applyProgressIconFile(progressNotificationBuilder, iconFile)) {
            applyProgressIconRes(context, progressNotificationBuilder, NotificationInfo.getDefaultIconName());
        }
        progressNotificationBuilder.setStatus(notificationInfo.getStatus());
        progressNotificationBuilder.setSize(notificationInfo.getSizeText());
        progressNotificationBuilder.setPercentNum(notificationInfo.getPercentText());
        progressNotificationBuilder.setProgress(100, notificationInfo.getProgress(), false);
        progressNotificationBuilder.setControlBtnPaused(notificationInfo.isPaused());
    }

    /**
     * Copies name, icon, status, total size and install text into the plain builder; progress and
     * paused are not used by this view.
     */
    private void applyInfo(Context context, NotificationBuilder notificationBuilder, NotificationInfo notificationInfo) {
        notificationBuilder.setName(notificationInfo.getName());
        File iconFile = notificationInfo.getIconFile();
        // fall back to the bundled icon when the cached one is missing or cannot be loaded
        if (iconFile == null || !iconFile.exists() || !applyIconFile(notificationBuilder, iconFile)) {
            applyIconRes(context, notificationBuilder, NotificationInfo.getDefaultIconName());
        }
        notificationBuilder.setStatus(notificationInfo.getStatus());
        notificationBuilder.setSize(notificationInfo.getTotalSizeText());
        notificationBuilder.setInstallText(notificationInfo.getInstallText());
    }
}
