package com.ir.mediationsdk.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * <p>
 * Description: placeholder service that does not allow binding
 */
public class StubService extends Service {
    @Override
    public boolean onUnbind(Intent intent){
        return super.onUnbind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
