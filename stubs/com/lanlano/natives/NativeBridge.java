// Stand-in for the app's native (JNI) debug bridge com.lanlano.natives.NativeBridge: its library is not in the
// tree and cannot run on the JVM. The home screen tells it of its start and end when the ad SDK is in debug mode;
// here the notices go to the Android log.
package com.lanlano.natives;

import android.util.Log;

public final class NativeBridge {
    private NativeBridge() {
    }

    public static void notifyStartup(String message) {
        Log.d(NativeBridge.class.getSimpleName(), String.valueOf(message));
    }

    public static void notifyDestroy(String message) {
        Log.d(NativeBridge.class.getSimpleName(), String.valueOf(message));
    }
}
