/*
 * Reads a single integer from the raw JSON of the remote configuration held by the ad SDK
 * controller. It falls back to 0 when the configuration, its JSON or the value is missing or
 * unreadable.
 */
package app.ads.selection;

import android.text.TextUtils;

import com.shared.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.ads.config.RemoteConfig;
import app.util.LogUtil;

import org.json.JSONObject;

public class CounterReader {
    
    private static final String cacheKey = StringDecryptKt.decryptString(new byte[] {}, 148);

    /**
     * Returns 0 unless every step succeeds: the controller has entries, the raw JSON is non-empty
     * and it parses as an object.
     */
    public static int readCounter() {
        int adCounter = 0;
        RemoteConfig remoteConfig = AdSdkController.getInstance().getEntries();
        if (remoteConfig != null) {
            String jsonString = remoteConfig.getRawJson();
            LogUtil.logDebugTrace(
                    StringDecoder.decode(new byte[] {}, 145),
                    StringDecoder.decode(new byte[] {}, 184) + jsonString);
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // optInt yields 0 when the decoded key is absent or its value cannot be read
                    // as a number.
                    adCounter = jsonObject.optInt(StringDecoder.decode(new byte[] {}, 21));
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[] {}, 86),
                            StringDecryptKt.decryptString(new byte[] {}, 97) + adCounter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return adCounter;
    }

}
