/*
 * Receives a boolean from a remote service through the IParamService binder interface and keeps it
 * in limitAdTracking, where other threads can read it. Only dispatchBundle acts on its input;
 * dispatchPrimitives does nothing with it.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.aidl.IParamService;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class OaidBooleanCallback extends IParamService.Stub {

    /**
     * Volatile so that a value written on the binder thread is seen by the thread that reads it
     * later.
     */
    public volatile boolean limitAdTracking = false;

    @Override
    public void dispatchPrimitives(int code, long longValue, boolean booleanValue, float vFloat, double vDouble, String vString) {

    }

    @Override
    public void dispatchBundle(int code, Bundle bundle) {
        LoggerImpl.global().debug(StringDecryptKt.decryptString(new byte[]{}, 235) + code + StringDecryptKt.decryptString(new byte[]{}, 125) + bundle);
        // A nonzero code or a null bundle leaves the previous value, false at first, in place.
        if (code == 0 && bundle != null) {
            limitAdTracking = bundle.getBoolean(StringDecryptKt.decryptString(new byte[]{}, 49));
            LoggerImpl.global().debug(Strings.builder(StringDecoder.decode(new byte[]{}, 133)).append(limitAdTracking).toString());
        }
    }

}
