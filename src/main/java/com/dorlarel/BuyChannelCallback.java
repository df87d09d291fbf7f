/*
 * Handles the reply to a buy-channel lookup and passes the outcome to the owning
 * SolarEngineChannel through setBuyChannel, keyed by the request's channel code. The reply is read
 * as JSON. Only a 200 state with a payload that decodes to a non-empty string gives a non-empty
 * alias; every other outcome sets an empty one. When the JSON parses, the shared attribution
 * listener is notified and a completion flag is stored before returning.
 */
package com.dorlarel;

import android.text.TextUtils;

import com.l.y.StringDecoder;

import app.net.http.HttpRequestManager;
import app.net.http.HttpResponse;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.StringBytes;
import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public class BuyChannelCallback implements HttpRequestManager.ResponseCallback {
    /**
     * Supplies the owner that receives the result and the channel code it is reported under.
     */
    public final BuyChannelRequest request;
    /**
     * Holds the request URL as passed by BuyChannelRequest. It is used only in the first log line.
     */
    public final String signature;

    public BuyChannelCallback(BuyChannelRequest request, String signature) {
        this.request = request;
        this.signature = signature;
    }

    @Override
    public void onRequestFinish(HttpResponse response) {
        // The reply text is taken from getUrl(). An empty value skips parsing and falls through to
        // the empty alias at the end.
        String result = response.getUrl();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 228), StringDecryptKt.decryptString(new byte[]{}, 110) + signature + StringDecoder.decode(new byte[]{}, 189) + result);

        if (TextUtils.isEmpty(result)) {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 249));
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int state = json.optInt(StringDecoder.decode(new byte[]{}, 182));
                // Any other state sets an empty alias. This includes 0, which optInt returns when
                // the key is missing.
                if (state == 200) {
                    String payload = json.optString(StringDecoder.decode(new byte[]{}, 3));
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 225), StringDecryptKt.decryptString(new byte[]{}, 1) + payload);
                    if (TextUtils.isEmpty(payload)) {
                        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 45));
                        request.owner.setBuyChannel(request.channelCode, "");
                    } else {
                        // A non-empty decoded payload becomes the alias. An empty decode result is
                        // treated like a missing payload.
                        String decodedPayload = StringBytes.decode(payload);

                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 78) + decodedPayload);
                        if (!TextUtils.isEmpty(decodedPayload)) {
                            request.owner.setBuyChannel(request.channelCode, decodedPayload);
                        } else {
                            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 164));
                            request.owner.setBuyChannel(request.channelCode, "");
                        }
                    }
                } else {
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 62) + state);
                    request.owner.setBuyChannel(request.channelCode, "");
                }

                // Reached for every state once the JSON has parsed, so the listener is notified
                // even when the alias is empty. The return skips the empty-alias call below.
                if (SolarEngineChannel.mSolarAttributionResultListener != null) {
                    SolarEngineChannel.mSolarAttributionResultListener.onFinish();
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 207), StringDecryptKt.decryptString(new byte[]{}, 102));
                }
                KvStore.putBoolean(StringDecryptKt.decryptString(new byte[]{}, 211), true);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 222) + e.getMessage());
            }
        }
        // An empty or failed response leaves the buy channel empty
        request.owner.setBuyChannel(request.channelCode, "");
    }
}
