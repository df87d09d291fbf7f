package com.calnovio.douv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lib.nativeutil.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class LifecycleLogService extends Service {

    public LifecycleLogService() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{}, 41), StringDecoder.decodeString(new byte[]{}, 143));
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{}, 94), StringDecoder.decodeString(new byte[]{}, 8));
        return super.onUnbind(intent);
    }
}
