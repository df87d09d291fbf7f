/*
 * Runs download-related Android service work through a delegate that the plugin manager's factory
 * creates once the manager is initialized. Every callback except onCreate goes to that delegate
 * when it exists and is otherwise ignored or answered with a default. Start commands that arrive
 * before the delegate is ready are queued in pendingCommands. They are replayed on the main thread
 * in arrival order once asynchronous creation succeeds. Binding instead creates the delegate
 * synchronously, because a binder has to be returned at once.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.l.y.StringDecoder;
import com.qq.e.comm.managers.GDTManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

import app.crypto.text.StringDecryptKt;

public class DownloadService extends Service {

    /**
     * Filled by onStartCommand and drained by the posted main-looper runnable, so both sides run
     * on the main thread without locking.
     */
    public LinkedList<PendingCommand> pendingCommands = new LinkedList<PendingCommand>();
    public SVSD delegate;
    /**
     * Stops a second asynchronous creation from being submitted while one is in progress. It is
     * cleared only on failure; after success the non-null delegate short-circuits ensureDelegate
     * first.
     */
    public boolean delegateCreating = false;

    /**
     * With a null context this only logs and starts nothing.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 111));

            return;
        }

        GDTManager gdtManager = GDTManager.getInstance();
        Intent intent =
                new Intent(context, DownloadService.class);
        String appId = gdtManager.getAppId();
        // onStartCommand drops intents whose app id extra is empty, so the id is attached here.
        intent.putExtra(StringDecoder.decode(new byte[]{}, 64), appId);
        intent.setAction(StringDecoder.decode(new byte[]{}, 28));
        context.startService(intent);
    }

    /**
     * Returns true only when the delegate can be used right now, and returns false in both modes
     * while the manager is uninitialized. In sync mode the delegate is built and created on the
     * calling thread, and any Throwable, including one from a null result, gives false. The async
     * path always returns false, so the caller has to queue its work.
     */
    public final boolean ensureDelegate(boolean sync) {
        if (delegate != null) {
            return true;
        } else {
            final GDTManager gdtManager = GDTManager.getInstance();
            if (!gdtManager.isInitialized()) {
                return false;
            }
            if (sync) {
                try {
                    delegate = gdtManager.getPluginManager().getPOFactory()
                            .getAPKDownloadServiceDelegate(DownloadService.this);
                    delegate.onCreate();
                    return true;
                } catch (Throwable e) { // load delegate error
                    GDTLogger.w(StringDecryptKt.decryptString(new byte[]{}, 180), e);

                    return false;
                }
            } else {
                if (delegateCreating) {
                    return false;
                }
                delegateCreating = true;
                GDTManager.executor.submit(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            final SVSD delegate =
                                    gdtManager.getPluginManager().getPOFactory()
                                            .getAPKDownloadServiceDelegate(DownloadService.this);
                            // Clearing the flag lets a later start try creation again.
                            if (null == delegate) {
                                GDTLogger.w(StringDecryptKt.decryptString(new byte[]{}, 201));
                                delegateCreating = false;
                                return;
                            }
                            // onCreate and the replay are posted to the main looper so they run on
                            // the same thread as the service callbacks that fill the queue.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    delegate.onCreate();
                                    while (!pendingCommands.isEmpty()) {
                                        PendingCommand pendingCommand = pendingCommands.poll();
                                        if (pendingCommand != null) {
                                            delegate.onStartCommand(pendingCommand.intent,
                                                    pendingCommand.flags, pendingCommand.startId);
                                        }
                                    }

                                    // The delegate is published only after the queue is empty.
                                    // Until then later starts are still queued, which keeps every
                                    // command in arrival order.
                                    DownloadService.this.delegate = delegate;
                                }
                            });
                        } catch (Throwable e) {
                            // log the exception.
                            GDTLogger.w(StringDecryptKt.decryptString(new byte[]{}, 205), e);
                            delegateCreating = false;
                        }
                    }
                });
                // The delegate becomes visible only later, inside the posted runnable.
                return false;
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        String appId;
        if (null != delegate) {
            return delegate.onBind(intent);
        }

        // Without a delegate, a bind needs a non-empty app id extra. A null return refuses the
        // bind.
        appId = intent.getStringExtra(StringDecryptKt.decryptString(new byte[]{}, 15));
        new StringBuilder()
                .append(StringDecryptKt.decryptString(new byte[]{}, 72)).append(appId);
        if (TextUtils.isEmpty(appId)) {
            return null;
        } else {
            return ensureDelegate(true) ? delegate.onBind(intent) : null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (null != delegate) {
            delegate.onConfigurationChanged(config);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (null != delegate) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (null != delegate) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        if (null != delegate) {
            delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent cannot be forwarded, so this start id is stopped.
        if (null == intent) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String appId =
                intent.getStringExtra(StringDecoder.decode(new byte[]{}, 73));
        if (TextUtils.isEmpty(appId)) {
            GDTLogger.w(StringDecryptKt.decryptString(new byte[]{}, 22));
            return START_NOT_STICKY;
        }

        // For example, start 1 arrives with no delegate: creation is submitted, false comes back,
        // and start 1 is queued. Start 2 arrives before creation finishes, sees delegateCreating
        // and is also queued. Both are replayed 1 then 2.
        if (ensureDelegate(false)) {
            return delegate.onStartCommand(intent, flags, startId);
        } else {
            pendingCommands.add(new PendingCommand(intent, flags, startId));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (null != delegate) {
            delegate.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (null != delegate) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (null != delegate) {
            return delegate.onUnbind(intent);
        }
        // With no delegate, the default Service result is returned.
        return super.onUnbind(intent);
    }

    /**
     * Keeps the three onStartCommand arguments so a queued start can be replayed to the delegate
     * unchanged.
     */
    public static class PendingCommand {
        public final Intent intent;
        public final int flags;
        public final int startId;

        public PendingCommand(Intent intent, int flags, int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }
    }

}
