/*
 * Reads an id token from a bound service found by action and package. getOAID binds, waits up to
 * 3000 ms on a one-slot queue for the binder that the connection callback supplies, and wraps it
 * in TokenServiceProxy. It reads the token and the limit flag, then unbinds. Only the token is
 * returned, and any exception leaves the returned string empty.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.deviceid.TokenServiceProxy;
import com.strings.decoder.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class PackageOaidClient {
    /**
     * Moves the binder from the connection callback into the queue that getOAID polls. put blocks
     * if the slot is already occupied.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                PackageOaidClient.getBinderQueue(PackageOaidClient.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;

    public PackageOaidClient(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(PackageOaidClient packageOaidClient) {
        return packageOaidClient.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            // Implicit intent narrowed to one package by setPackage, so only that package's
            // service can match.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 99));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 242));
            // Flag 1 is BIND_AUTO_CREATE. A refused bind skips the wait and the unbind.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // poll waits up to 3000 ms and returns null on timeout. That value goes into
                    // the proxy as is.
                    TokenServiceProxy tokenService = new TokenServiceProxy(this.binderQueue.poll(3000L, TimeUnit.MILLISECONDS));
                    str = tokenService.getToken();
                    boolean limitEnabled = tokenService.isLimitEnabled();
                    StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 195));
                    sb.append(str);
                    sb.append(StringDecoder.decode(new byte[]{}, 226));
                    sb.append(limitEnabled);
                } catch (Exception unused) {
                } finally {
                    // Unbinds after the token read succeeds or throws, so the binding never
                    // outlives the call.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
