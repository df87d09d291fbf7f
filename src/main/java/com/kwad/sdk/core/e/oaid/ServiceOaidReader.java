/*
 * Binds to a service by explicit component and action, then passes the caller's package name, a
 * hex digest of the app's first signing certificate and a fixed string to an ISerIdService proxy
 * to obtain the identifier. The connection callback hands the binder to getOAID through a one-slot
 * queue that getOAID polls for up to three seconds. getSignatureDigest runs only after the binder
 * is taken and supplies null when package info or signatures are missing. Failures anywhere yield
 * an empty string, and the service is unbound on every path after a successful bind.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.deviceid.ISerIdService;
import com.kwad.sdk.utils.PackageUtils;
import com.lib.text.StringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class ServiceOaidReader {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ServiceOaidReader.getBinderQueue(ServiceOaidReader.this).put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ServiceOaidReader(Context context) {
        mContext = context;
    }

    private String getSignatureDigest() {
        String digestHex = null;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, needed for packageInfo.signatures to be
            // filled in.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(mContext, mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr != null && signatureArr.length > 0) {
                // Only the first signature is digested, so an app with several signers is
                // represented by that one alone.
                byte[] byteArray = signatureArr[0].toByteArray();
                byte[] digest = MessageDigest.getInstance(StringDecryptKt.decryptString(new byte[]{}, 200)).digest(byteArray);
                StringBuilder sb = new StringBuilder();
                // Two lowercase hex digits per byte
                for (byte byteValue : digest) {
                    // OR-ing 256 forces a three-digit hex string so the substring keeps a leading
                    // zero: byte 0x0a gives 0x10a, "10a", then "0a"; byte -1 becomes 255 through
                    // the mask, then 0x1ff, "1ff", then "ff".
                    sb.append(Integer.toHexString((byteValue & 255) | 256).substring(1, 3));
                }
                digestHex = sb.toString();
            }
        } catch (Exception unused) {
        }
        return digestHex;
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceOaidReader serviceOaidReader) {
        return serviceOaidReader.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecryptKt.decryptString(new byte[]{}, 255), StringDecryptKt.decryptString(new byte[]{}, 235)));
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 52));
            // Flag 1 is BIND_AUTO_CREATE; when binding fails the queue is never polled and no
            // unbind is attempted.
            boolean bindService = mContext.bindService(intent, connection, 1);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 103)).append(bindService);
            if (bindService) {
                try {
                    IBinder binder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    str = new ISerIdService.SerIdServiceProxy(binder).getSerID(mContext.getPackageName(), getSignatureDigest(), StringDecoder.decode(new byte[]{}, 73));
                    new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 128)).append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    mContext.unbindService(connection);
                    throw th;
                }
                mContext.unbindService(connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
