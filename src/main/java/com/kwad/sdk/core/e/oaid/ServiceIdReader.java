/*
 * Binds to a service named only by package and class, waits up to three seconds for its binder and
 * reads the identifier through an IIdService proxy. The connection callback and getOAID share a
 * one-slot binder queue. Because Android delivers onServiceConnected on the main thread, getOAID
 * has to run on another thread or the poll simply times out and the result stays empty.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.deviceid.IIdService;
import com.lib.text.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class ServiceIdReader {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ServiceIdReader.getBinderQueue(ServiceIdReader.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ServiceIdReader(Context context) {
        mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceIdReader serviceIdReader) {
        return serviceIdReader.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 190));
            // No action or extras are set on this intent; flag 1 is BIND_AUTO_CREATE.
            if (mContext.bindService(intent, connection, 1)) {
                try {
                    IBinder binder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    str = new IIdService.IdServiceProxy(binder).getID();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 63)).append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    mContext.unbindService(connection);
                    throw th;
                }
                mContext.unbindService(connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
