// Stand-in for the Kuaishou ad SDK's main-thread message handler (obfuscated ca): hands each message to its callback.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ca extends Handler {
    public interface a {
        void a(Message message);
    }

    private final a callback;

    public ca(a callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.a(msg);
    }
}
