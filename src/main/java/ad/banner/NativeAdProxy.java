/*
 * Wraps a single com.ads.manager.AdManager instance behind a lazily created singleton. Each method
 * returns a neutral value (false, null or nothing) when that instance is null. Each bridge call
 * also catches Throwable, so no bridge exception reaches callers. open() only schedules loading on
 * the main thread, while the other methods call the bridge directly.
 */
package ad.banner;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import ads.nativead.view.AdClickView;
import com.ads.manager.AdManager;
import com.lib.codec.StringDecoder;

public class NativeAdProxy {
    private static NativeAdProxy instance;
    private AdManager nativeBridge = null;

    private static String TAG = "NativeDispachProxy";

    private NativeAdProxy() {
        try{
            // If the constructor throws an Exception, nativeBridge stays null and every method
            // below becomes a no-op.
            nativeBridge = new AdManager();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static NativeAdProxy getInstance() {
        // Checks and creates without locking; the first caller creates the instance.
        if (instance == null) instance = new NativeAdProxy();
        return instance;
    }

    /**
     * Lets the anonymous Runnable in open() reach the bridge of the proxy it captured.
     */
    public static AdManager getBridge(NativeAdProxy thiz)
    {
        return thiz.nativeBridge;
    }

    public boolean isReady(AdInfo ad)
    {
        if(nativeBridge == null)return false;
        try {
            // The result of updateAd is returned as is; a throw gives false.
            return nativeBridge.updateAd(ad);
        } catch (Throwable th)
        {
            th.printStackTrace();
        }
        return false;
    }

    public Object getNativeValue(int key)
    {
        if(nativeBridge == null)return null;
        try {
            return nativeBridge.getCachedAd(key);
        } catch (Throwable th)
        {
            th.printStackTrace();
        }
        return null;
    }

    public void putView(int key, Object vl)
    {
        if(nativeBridge == null)return;
        try {
            // Failures are swallowed without logging, as in release(), remove(), notifyInfo() and
            // sendEvent().
            nativeBridge.cacheAd(key,vl);
        } catch (Throwable th)
        {

        }
    }

    public void release(String key)
    {
        if(nativeBridge == null)return;
        try {
            // Forwards the key to showAdByPlacement.
            nativeBridge.showAdByPlacement(key);
        } catch (Throwable th)
        {

        }
    }

    public void close(int state)
    {
        if(nativeBridge == null)return;
        try {
            nativeBridge.closeAd(state);
        } catch (Throwable th)
        {
            th.printStackTrace();
        }
    }

    public boolean open(AdInfo ad, ActivityViewHost act)
    {
        if(nativeBridge!=null) {
            try {
                // Only errors from posting are caught here; loadAd runs later on the main thread,
                // outside this try.
                app.util.ThreadUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdProxy.getBridge(NativeAdProxy.this).loadAd(ad,act);
                    }
                });
            } catch (Throwable th) {
                LogUtil.logDebugTrace(TAG, StringDecoder.decode(new byte[]{}, 242)+th.getMessage());
                th.printStackTrace();
            }
        }
        // Always returns false, whether or not loading was scheduled.
        return false;
    }

    public boolean show(AdClickView ad, ActivityViewHost act)
    {
        if(nativeBridge!=null) {
            try {
                // A throw from tryShowAd is turned into false without logging.
                return nativeBridge.tryShowAd(ad, act);
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    public void remove(int mode)
    {
        LogUtil.logDebugTrace(TAG,StringDecryptKt.decrypt(new byte[]{}, 146));
        if(nativeBridge == null)return;
        try {
            nativeBridge.removeAd(mode);
        } catch (Throwable th)
        {

        }
    }

    public void notifyInfo(AdClickView ad)
    {
        if(nativeBridge == null)return;
        try {
            nativeBridge.replaceActiveAd(ad);
        } catch (Throwable th)
        {

        }
    }

    public void sendEvent(int eventID)
    {
        if(nativeBridge == null)return;
        try {
            // Always sends 1 and null as the second and third arguments.
            nativeBridge.handleAdEvent(eventID,1,null);
        } catch (Throwable th)
        {

        }
    }
}
