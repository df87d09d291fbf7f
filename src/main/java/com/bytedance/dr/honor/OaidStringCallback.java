/*
 * Receives a string id from a remote service through IParamService and holds it in oaid. Only
 * dispatchBundle stores anything; dispatchPrimitives does nothing with its input.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.aidl.IParamService;
import com.lib.text.StringDecoder;

public class OaidStringCallback extends IParamService.Stub {

    /**
     * Volatile because the binder thread writes it and another thread reads it. Bundle.getString
     * returns null for a missing key, so it can go from empty to null.
     */
    public volatile String oaid = "";

    @Override
    public void dispatchPrimitives(int code, long longValue, boolean booleanValue, float vFloat, double vDouble, String vString) {

    }

    @Override
    public void dispatchBundle(int code, Bundle bundle) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 152) + code + StringDecoder.decode(new byte[]{}, 216) + bundle);
        // Only a zero code together with a non-null bundle overwrites oaid.
        if (code == 0 && bundle != null) {
            oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 164));
            LoggerImpl.global().debug(Strings.builder(StringDecoder.decode(new byte[]{}, 143)).append(oaid).toString());
        }
    }

}
