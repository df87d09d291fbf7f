package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's ServiceBinder (not served by any registry): binds the vendor service and calls it
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Binds a service, waits for its binder, calls the callback on it, and unbinds. */
public class ServiceBinder<T, R> {
    public interface Callback<T, R> {
        T asInterface(IBinder binder);

        R call(T service) throws RemoteException;
    }

    private static final long TIMEOUT_MS = 3000L;
    private final Context context;
    private final Intent intent;
    private final Callback<T, R> callback;

    public ServiceBinder(Context context, Intent intent, Callback<T, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public R bind() {
        if (context == null || intent == null || callback == null) return null;
        final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) queue.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound) return null;
            IBinder binder = queue.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            return binder == null ? null : callback.call(callback.asInterface(binder));
        } catch (Throwable t) {
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
