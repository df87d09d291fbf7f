/*
 * Fetches an id string from a bound service named by package and class. getOAID binds, waits on a
 * one-slot queue for the binder that the connection callback puts there, reads the id through
 * OaidServiceProxy and unbinds. Any exception is swallowed and leaves the result as an empty
 * string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.deviceid.OaidServiceProxy;
import com.strings.decoder.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class ClassOaidClient {
    /**
     * Passes the binder from the connection callback to the thread blocked in getOAID. put waits
     * if the single slot is still full.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                ClassOaidClient.getBinderQueue(ClassOaidClient.this).put(binder);
            } catch (Exception e) {
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Capacity 1 holds at most one binder between the connect callback and the poll.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;

    public ClassOaidClient(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ClassOaidClient client) {
        return client.binderQueue;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 132),
                    StringDecoder.decode(new byte[]{}, 165));
            // Flag 1 is BIND_AUTO_CREATE. When the bind is refused, the method returns "" without
            // waiting.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Waits at most 3000 ms. poll gives null on timeout.
                    IBinder binder = this.binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    oaid = new OaidServiceProxy(binder).getOaid();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 226));
                    sb.append(oaid);
                } catch (Exception e) {
                } finally {
                    // Releases the binding whether or not getOaid threw.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}
