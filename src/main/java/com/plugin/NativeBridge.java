/*
 * Declares JNI entry points implemented in a native library, plus a single static callback slot.
 * wnMYNwLWc hands a response to whichever ResponseListener was last passed to setListener.
 */
package com.plugin;

import android.util.Log;

import com.lib.text.StringDecoder;

/** Bridge to native code */
public class NativeBridge {
    /**
     * There is one listener for the whole process. setListener replaces it, and setting null makes
     * wnMYNwLWc log an error instead.
     */
    private static ResponseListener listener;

    public static native void FQsrliVB(String data);
    public static native void cnbxuCsGETovED(String value);
    public static native void jGqfhu(String value);
    public static native void OgOPRKpRHfiAXvoToEoe(int value);
    public static native void CBpa(int first, int second);
    public static native void iFCvUpRIUC(int first, int second);
    public static native void HPxxvYRDVqGH(String first, String second, String third);
    public static native void otptbQmAENZFwFA(String first, String second, String third);


    /** Passes a response to the registered listener, or logs an error when none is set */
    public static void wnMYNwLWc(int type, String responseData, String lib) {
        if (listener != null) {
            // Arguments pass through unchanged, so the lib parameter arrives as the listener's
            // error argument.
            listener.onResponse(type, responseData, lib);
        } else {
            Log.e(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 253));
        }
    }

    public static void setListener(ResponseListener listener) {
        NativeBridge.listener = listener;
    }
    /** Callback that receives response data */
    public interface ResponseListener {
        void onResponse(int mode, String data, String error);
    }
}
