/*
 * Asks a server for the buy channel of an account. run builds a GET URL from a stored base value
 * plus the StringBytes-encoded account id, adds the device serial, device key and channel code as
 * parameters, and enqueues the call. The reply goes to a BuyChannelCallback that reports back to
 * the owner.
 */
package com.dorlarel;

import com.adsource.identity.DeviceInfo;
import com.l.y.StringDecoder;

import java.util.HashMap;

import app.net.http.HttpClientManager;
import app.util.LogUtil;
import app.util.StringBytes;
import app.crypto.text.StringDecryptKt;

public class BuyChannelRequest implements Runnable {
    /**
     * Receives the result through setBuyChannel once the callback has parsed the reply.
     */
    public final SolarEngineChannel owner;
    /**
     * Account id taken from the attribution data; its encoded form is appended to the base URL.
     */
    public final String accountId;
    /**
     * The result is reported under this channel code, and it is also sent as a request parameter.
     */
    public final String channelCode;

    public BuyChannelRequest(SolarEngineChannel owner, String accountId, String channelCode) {
        this.owner = owner;
        this.accountId = accountId;
        this.channelCode = channelCode;
    }

    @Override
    public void run() {
        String baseUrl = DeviceInfo.lookupValue(StringDecoder.decode(new byte[]{}, 12), StringDecryptKt.decryptString(new byte[]{}, 107));
        String accountIdBase64 = StringBytes.encode(accountId);
        // This is plain concatenation, so the stored base value must already end where the encoded
        // id belongs.
        String url = baseUrl + accountIdBase64;

        HashMap<String, String> params = new HashMap<>();
        String deviceSerial = DeviceInfo.getDeviceSerial();
        params.put(StringDecryptKt.decryptString(new byte[]{}, 62), deviceSerial);
        String deviceKey = DeviceInfo.getDeviceKey();
        params.put(StringDecryptKt.decryptString(new byte[]{}, 186), deviceKey);
        params.put(StringDecryptKt.decryptString(new byte[]{}, 232), channelCode);

        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 75), StringDecryptKt.decryptString(new byte[]{}, 122) + params);

        // The URL is also handed to the callback as its signature, which appears only in the
        // callback's log output.
        HttpClientManager.getInstance().enqueueGet(url, null, params, new BuyChannelCallback(this, url), StringDecoder.decode(new byte[]{}, 150));
    }
}
