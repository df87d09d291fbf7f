/*
 * Turns a response string into a dispatched action: onResponse pulls a nested JSON string out of
 * the root object, tags it with the id type, and passes it to ActionDispatcher.instance. The
 * dispatcher's callback is created lazily before the first dispatch and only logs errors.
 * resetDaily separately zeroes a stored counter once a day has passed since the stored start time.
 */
package ad.box.util;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.messaging.ActionDispatcher;
import app.core.base.sdk.module.callback.AdCallback;
import app.util.KvStore;
import app.util.LogUtil;

import org.json.JSONObject;

public class BoxAdUtil {
    private static String tag = "BoxAdUtil";

    private static AdCallback callback;

    /**
     * Every callback but onError is empty; the instance is registered on the dispatcher, and
     * onResponse calls this only while callback is null, so it is built once.
     */
    private static void initCallback() {
        callback = new AdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onProgress(int bt) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(String err) {
                LogUtil.logDebugTrace(getTag(), StringDecryptKt.decryptString(new byte[]{}, 116) + err);
            }
        };

        ActionDispatcher.instance.setCallback(callback);
    }

    public static String getTag() {
        return tag;
    }

    public static void resetDaily() {
        long laststart = KvStore.getLong(StringDecoder.decode(new byte[]{}, 36), 0);
        long now = System.currentTimeMillis();
        // One day (in milliseconds) after the stored time
        boolean timeit = now >= laststart + 86400000;

        if (timeit) {
            KvStore.putInt(StringDecoder.decode(new byte[]{}, 230), 0);
            // Storing now restarts the one-day window from this reset.
            KvStore.putLong(StringDecoder.decode(new byte[]{}, 36), now);
        }
    }

    public static void onResponse(String idtype, String response) {
        if (response == null) {
            LogUtil.logDebugTrace(tag, StringDecoder.decode(new byte[]{}, 156));

            return;
        }

        LogUtil.logDebugTrace(tag, StringDecoder.decode(new byte[]{}, 150) + idtype +  StringDecryptKt.decryptString(new byte[]{}, 168) + response);

        // Only null was handled above; an empty string is logged and then returns here.
        if (TextUtils.isEmpty(response)) return;

        // Parse and dispatch failures inside this block are caught and logged rather than thrown
        // to the caller.
        try {
            JSONObject root = new JSONObject(response);

            String gradData = root.optString(StringDecryptKt.decryptString(new byte[]{}, 153), StringDecryptKt.decryptString(new byte[]{}, 47));

            // An extracted value equal to this fixed marker means nothing is dispatched; any other
            // value must be JSON object text, or the catch below logs the parse error.
            if (!gradData.equals(StringDecryptKt.decryptString(new byte[]{}, 23))) {
                JSONObject grad = new JSONObject(gradData);

                // Adds or overwrites the id type field before dispatch.
                grad.put(StringDecoder.decode(new byte[]{}, 51), idtype);

                // Checked before initCallback, which registers on this instance, so no callback is
                // built when there is no dispatcher.
                if (ActionDispatcher.instance == null) {
                    LogUtil.logDebugTrace(tag, StringDecoder.decode(new byte[]{}, 220));

                    return;
                }

                if (callback == null) {
                    initCallback();
                }

                LogUtil.logDebugTrace(tag, StringDecoder.decode(new byte[]{}, 167) + grad);

                ActionDispatcher.instance.dispatch(grad.toString());
            }
        } catch (Exception e) {
            LogUtil.logDebugMessage(tag, StringDecryptKt.decryptString(new byte[]{}, 115) + e);
        }
    }
}
