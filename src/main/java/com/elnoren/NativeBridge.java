/*
 * Bridges Java and a native library: the static native methods call into native code, and
 * responses passed to dispatchResponse are forwarded to one static listener. setListener must run
 * before responses arrive, or they are only written to the error log.
 */
package com.elnoren;

import android.util.Log;

import com.util.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class NativeBridge {
    // 响应监听器接口
    public interface ResponseListener {
        void onResponse(int type, String reason, String response);
    }

    /**
     * Only one listener is held. Each setListener call replaces the previous one, and passing null
     * sends later responses to the error log.
     */
    private static ResponseListener listener;

    public static void setListener(ResponseListener listener) {
        NativeBridge.listener = listener;
    }

    // 将响应转给已设置的监听器，未设置时记录错误日志
    public static void dispatchResponse(int type, String reason, String response) {
        if (listener != null) {
            listener.onResponse(type, reason, response);
        } else {
            Log.e(StringDecryptKt.decryptString(new byte[]{}, 133), StringDecoder.decodeString(new byte[]{}, 133));
        }
    }

    // JNI方法
    public static native void MaIhfxcrzrq(int period, int limit);
    public static native void OQoebCgrMuLg(int level);

    public static native void kGktmbKmsNsYuGwWd(int flag);
    public static native void EzxqmjWExwlNM();
    public static native void IEYJTKIYKHVXQXapP();

    public static native void KabkpFN();
    public static native void SmjJUxIfIP();
    public static native void eteMzCRIDk();

    public static native void WvPwyb(String param1, String param2, String param3, String param4);
    public static native void jurkgG(int errorCode, int dataValid);
    public static native void teCgC(int positionId, float priority);
}
