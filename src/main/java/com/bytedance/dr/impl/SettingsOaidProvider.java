/*
 * Reads an id from Settings.Global when it can, and otherwise falls back to ServiceOaidApi's
 * service path using an explicit component. The context passed to getOaid is used only for the
 * settings lookup. The context given to the constructor supplies the package name that the
 * callback passes to query.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IQueryService;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class SettingsOaidProvider extends ServiceOaidApi<IQueryService> {

    /**
     * Kept for the life of the provider and read only by the callback's query call.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(StringDecoder.decode(new byte[]{}, 224));
        this.context = context;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 191);
    }

    @Override
    public OaidApi.Oaid getOaid(@NonNull Context context) {
        try {
            // Settings.Global exists from API 17 (JELLY_BEAN_MR1); below that the settings step is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String oaid = Settings.Global.getString(context.getContentResolver(), StringDecryptKt.decryptString(new byte[]{}, 11));
                if (!TextUtils.isEmpty(oaid)) {
                    // Only the id is set on this result; the other fields keep whatever defaults
                    // Oaid gives them.
                    OaidApi.Oaid oaidResult = new OaidApi.Oaid();
                    oaidResult.id = oaid;
                    return oaidResult;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable is printed and control falls through to the service lookup.
            throwable.printStackTrace();
        }
        return super.getOaid(context);
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 40), StringDecryptKt.decryptString(new byte[]{}, 100)));
        return intent;
    }

    @Override
    public ServiceBinder.Callback<IQueryService, String> buildCallback() {
        return new ServiceBinder.Callback<IQueryService, String>() {

            @Override
            public IQueryService asInterface(IBinder service) {
                return IQueryService.Stub.asInterface(service);
            }

            @Override
            public String call(IQueryService manager) throws RemoteException {
                // query gets the package name of the context stored at construction, not the one
                // passed to getOaid.
                return manager == null ? null : ((IQueryService.Stub.Proxy2) manager).query(context.getPackageName());
            }

        };
    }

}
