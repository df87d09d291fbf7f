package com.bytedance.dr.impl;

// Stand-in for the ByteDance AppLog SDK's ServiceOaidApi (not served by any registry): the base of the service-bound OAID readers
import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;

/** An OAID read through a vendor's bound service: supported when the vendor package is installed. */
public abstract class ServiceOaidApi<T> implements OaidApi {
    public final String servicePackage;

    public ServiceOaidApi(String servicePackage) { this.servicePackage = servicePackage; }

    public abstract Intent buildIntent(Context context);

    public abstract ServiceBinder.Callback<T, String> buildCallback();

    @Override
    public boolean support(Context context) { return PackageUtils.hasPackage(context, servicePackage); }

    @Override
    public OaidApi.Oaid getOaid(Context context) {
        OaidApi.Oaid result = new OaidApi.Oaid();
        result.oaid = result.id = new ServiceBinder<T, String>(context, buildIntent(context), buildCallback()).bind();
        return result;
    }
}
