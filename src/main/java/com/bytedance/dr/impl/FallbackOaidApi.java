/*
 * Produces an OAID either from a delegate OaidApi or by binding to a remote service and calling it
 * directly over a raw Binder transaction. A lazily created Boolean in versionCheck, based on the
 * installed version code of a target package, picks the path. When the flag is false and a
 * delegate exists, getName, getOaid and support defer to the delegate; otherwise this class uses
 * its own service call. The raw call sends the caller's package name, a hex digest of its first
 * signing certificate and an extra string.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBlockBinder;
import com.bytedance.bdtracker.Singleton;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IHandleService;
import com.text.codec.StringDecoder;

import java.security.MessageDigest;

import app.crypto.text.StringDecryptKt;

public final class FallbackOaidApi implements OaidApi {

    /**
     * May be null, in which case getName and getOaid always use this class's own service path.
     */
    public final OaidApi delegate;

    /**
     * 通过目标包的版本号是否不小于1来判断是否使用该API
     */
    public Singleton<Boolean> versionCheck = new Singleton<Boolean>() {
        @Override
        public Boolean create(Object[] objects) {
            String packageName = StringDecoder.decode(new byte[]{}, 116);
            PackageInfo packageInfo;
            try {
                // create needs the Context as its first argument; if it runs without one, reading
                // objects[0] throws inside the try and the result is false.
                Context context = (Context) objects[0];
                packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (packageInfo != null) {
                    // getLongVersionCode exists from API 28 (P); older releases only have the int
                    // versionCode field. Any version 1 or above passes, so 0 yields false and 3
                    // yields true.
                    long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                    LoggerImpl.global().debug(StringDecryptKt.decryptString(new byte[]{}, 176) + versionCode);
                    return versionCode >= 1;
                }
                // A null PackageInfo means the package could not be found, and the check falls
                // through to false.
                LoggerImpl.global().warn(StringDecryptKt.decryptString(new byte[]{}, 207));
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 189), e, new Object[]{packageName});
            }
            return false;
        }
    };

    public FallbackOaidApi(OaidApi delegate) {
        this.delegate = delegate;
    }
    
    /**
     * 获取备用API名称
     *
     * @return 名称
     */
    @Override
    public String getName() {
        // getName and getOaid call get() without a Context, so they depend on support having
        // created the value first.
        if (delegate != null && !versionCheck.get()) {
            return delegate.getName();
        }
        return StringDecoder.decode(new byte[]{}, 53);
    }

    /**
     * 获取OAID
     *
     * @param context 上下文
     * @return OAID
     */
    @Override
    public Oaid getOaid(@NonNull final Context context) {
        if (delegate != null && !versionCheck.get()) {
            return delegate.getOaid(context);
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(StringDecryptKt.decryptString(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 27));
        intent.setComponent(componentName);
        intent.setAction(StringDecoder.decode(new byte[]{}, 213));

        // Captured before binding so the elapsed-time log inside call measures how long the bind
        // took to reach the service.
        final long startTime = System.currentTimeMillis();
        LoggerImpl.global().debug(StringDecryptKt.decryptString(new byte[]{}, 240), new Object[0]);

        String oaid = (new ServiceBlockBinder<IHandleService, String>(context, intent, new ServiceBlockBinder.Callback<IHandleService, String>() {

            @Override
            public IHandleService asInterface(IBinder iBinder) {
                return IHandleService.Stub.asInterface(iBinder);
            }

            @Override
            public String call(IHandleService service) throws RemoteException {
                if (service == null) {
                    return null;
                }
                // Without a signature hash no request is sent, and the OAID stays null.
                String hash = getSignatureHash(context);
                LoggerImpl.global().debug(Strings.concat(StringDecryptKt.decryptString(new byte[]{}, 52), hash));
                if (TextUtils.isEmpty(hash)) {
                    return null;
                }
                LoggerImpl.global().debug(Strings.builder(StringDecoder.decode(new byte[]{}, 90)).append(System.currentTimeMillis() - startTime).toString());
                String packageName = context.getPackageName();
                String extra = StringDecryptKt.decryptString(new byte[]{}, 254);
                // The request is marshalled by hand on the proxy's remote binder rather than
                // through a generated proxy method.
                IHandleService.Stub.Proxy2 proxy = (IHandleService.Stub.Proxy2) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // 直接通过远程Binder发起调用
                try {
                    // The write order must match what the remote side reads for transaction code
                    // 1: interface token, package name, hash, extra. Flags 0 make this a two-way
                    // call that fills reply.
                    data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 132));
                    data.writeString(packageName);
                    data.writeString(hash);
                    data.writeString(extra);
                    proxy.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

        })).getResult();
        // A Result is always returned from this path, even when oaid is null.
        Result result = new Result();
        result.oaid = oaid;
        return result;
    }

    /**
     * 是否支持，先按目标包版本判断，不支持时交由委托API判断
     *
     * @param context 上下文
     * @return 是否支持
     */
    @Override
    public boolean support(Context context) {
        if (context == null) {
            // A null context returns false before versionCheck is created.
            return false;
        }
        Boolean versionSupport = versionCheck.get(context);
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 204) + versionSupport);
        // The delegate is consulted only when it exists and the version check failed; otherwise
        // the flag itself is the answer.
        if (delegate == null || versionSupport) {
            return versionSupport;
        }
        LoggerImpl.global().debug(Strings.builder(StringDecryptKt.decryptString(new byte[]{}, 243)).append(delegate.support(context)).toString());
        return delegate.support(context);
    }

    /**
     * 计算本应用签名的摘要，以十六进制字符串返回
     */
    public final String getSignatureHash(Context context) {
        Signature[] signatures;
        try {
            // 64 is the PackageManager.GET_SIGNATURES flag, which fills packageInfo.signatures.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
            signatures = packageInfo != null ? packageInfo.signatures : null;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 248), e, new Object[0]);
            signatures = null;
        }

        if (signatures != null && signatures.length > 0) {
            // Only the first signing certificate is hashed.
            Signature signature = signatures[0];
            byte[] signatureBytes = signature.toByteArray();

            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 204));
                if (md != null) {
                    byte[] signatureBytesHashed = md.digest(signatureBytes);
                    StringBuilder sig = new StringBuilder();
                    byte[] hashedBytes = signatureBytesHashed;
                    int count = signatureBytesHashed.length;

                    for (int i = 0; i < count; ++i) {
                        byte signatureByte = hashedBytes[i];
                        // Masking with 255 maps a signed byte to 0..255, and OR with 256 forces
                        // three hex digits so substring(1, 3) keeps two with a leading zero. For
                        // example, byte -1 gives 255, then 0x1ff, "1ff", "ff"; byte 10 gives
                        // 0x10a, "10a", "0a".
                        int intValue = signatureByte & 255;
                        String hexString = Integer.toHexString(intValue | 256);
                        sig.append(hexString.substring(1, 3));
                    }
                    return sig.toString();
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 137), e, new Object[0]);
            }
        }
        // Reached when there are no signatures, the package lookup failed, or the digest threw.
        return null;
    }
}
