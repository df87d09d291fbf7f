/*
 * A bound service that gives every client the same IBinder, a plain Binder built once in the
 * static initializer, and writes a debug log line on each bind and unbind.
 */
package com.quaneto.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class BinderService extends Service{

    /**
     * Public, static and not final, so other code can replace it; onBind returns whatever it holds
     * when the bind happens.
     */
    public static IBinder binder;

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{}, 219), StringDecoder.decryptString(new byte[]{}, 217));
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{}, 227), StringDecryptKt.decryptString(new byte[]{}, 80));
        return super.onUnbind(intent);
    }

    static {
        binder = new Binder();
    }

}
