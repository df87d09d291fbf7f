/*
 * Bridge handler that, when the page calls it, starts one fixed activity whose package and class
 * names come from decryptString, and then reports success or failure through the callback. The
 * context is held in a WeakReference so the handler does not keep it alive; if it has been
 * collected, the call returns without any reply.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lib.text.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto.text.StringDecryptKt;

public final class OpenActivityHandler implements com.kwad.sdk.core.webview.result.BridgeHandler {
    private final WeakReference<Context> contextRef;

    public OpenActivityHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @SuppressLint("WrongConstant")
    private static boolean startTargetActivity(Context context) {
        // Any exception from building or starting the intent, such as ActivityNotFoundException,
        // is turned into false so that nothing propagates to the bridge.
        try {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(StringDecryptKt.decryptString(new byte[]{},
                            207), StringDecryptKt.decryptString(new byte[]{}, 103)));
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 7), true);
            // NEW_TASK allows a non-Activity context to start the activity; CLEAR_TOP finishes any
            // activities above an existing instance in its task and reuses that instance.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(StringDecoder.decode(new byte[]{}, 57));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void handleJsCall(String jsonString, @NonNull com.kwad.sdk.core.webview.result.BridgeCallback callback) {
        if (contextRef.get() == null) {
            return;
        }
        boolean startSuccess = startTargetActivity(contextRef.get());
        // Success carries no data; failure always uses code -1 with a fixed message.
        if (callback != null) {
            if (startSuccess) {
                callback.onSuccess(null);
            } else {
                callback.onError(-1, StringDecryptKt.decryptString(new byte[]{}, 155));
            }
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 106);
    }

    @Override
    public void onDestroy() {
    }
}
