/*
 * Binds to an external service with an explicit class, an action and the caller's package name as
 * an extra, then waits on the calling thread for the binder and asks it for the identifier through
 * an IOAIDService proxy. The connection callback and getOAID share a one-slot queue: the callback
 * puts the binder and getOAID polls it for up to three seconds. The service is unbound whether the
 * call succeeds or throws, and any failure yields an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.deviceid.IOAIDService;
import com.lib.text.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class IntentOaidReader {
    public Context mContext;
    /**
     * Capacity one, enough to hand the single binder from the connection callback to the waiting
     * caller.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                IntentOaidReader.getBinderQueue(IntentOaidReader.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public IntentOaidReader(Context context) {
        mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(IntentOaidReader intentOaidReader) {
        return intentOaidReader.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 208));
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 159));
            intent.putExtra(StringDecoder.decode(new byte[]{}, 116), mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; a false
            // result skips both the wait and the unbind.
            boolean bindService = mContext.bindService(intent, connection, 1);
            new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 198)).append(bindService);
            if (bindService) {
                try {
                    // On timeout poll returns null, and that null binder is passed on to the
                    // proxy.
                    IBinder binder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    str = new IOAIDService.OAIDServiceProxy(binder).getOAID();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 96)).append(str);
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
