/*
 * Runs one-time GDT SDK setup, guarded by a static flag. The first call with a non-null appId
 * initializes the SDK without starting it, then starts it with a listener that only logs. It then
 * enables the multi-process flag, sets a hostname verifier on the shared Apache socket factory,
 * and sets the flag. The flag is set right after start is requested, not when start succeeds, so
 * later calls never retry a failed start.
 */
package ad.splash;

import ad.banner.BannerManager;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

import com.l.y.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * GDT SDK初始化
 */

public class SdkInitializer {

    /**
     * Only set to true at the end of a successful pass through the guarded block.
     */
    private static boolean initialized = false;

    public static void initSdk(String appId) {
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 237) + appId);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 155) + initialized);
        // A null appId returns without setting the flag, so a later call with an id still
        // initializes.
        if (!initialized && appId != null) {
            GDTAdSdk.initWithoutStart(BannerManager.getPlugin().getApplication(), appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 5));
                }

                @Override
                public void onStartFailed(Exception e) {
                    LogUtil.logDebugThrowable(StringDecryptKt.decryptString(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 138), e);
                }
            });
            MultiProcessFlag.setMultiProcess(true);

            SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
