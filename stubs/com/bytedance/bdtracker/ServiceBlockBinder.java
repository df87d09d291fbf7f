package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's ServiceBlockBinder (not served by any registry): binds the vendor service and calls it, blocking
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Binds a service and blocks until the callback has run on it. */
public class ServiceBlockBinder<T, R> extends ServiceBinder<T, R> {
    public interface Callback<T, R> extends ServiceBinder.Callback<T, R> {
        /** Some callers name the binder conversion asService, others asInterface: either one may be overridden. */
        default T asService(IBinder binder) { return asInterface(binder); }

        @Override
        default T asInterface(IBinder binder) { return asService(binder); }
    }

    public ServiceBlockBinder(Context context, Intent intent, Callback<T, R> callback) {
        super(context, intent, callback);
    }

    public R execute() { return bind(); }

    public R getResult() { return bind(); }
}
