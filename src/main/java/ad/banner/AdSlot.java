/*
 * Tracks one ad unit from load to close. create() registers the slot with AdManager. setLayout()
 * stores the geometry that loadAd() uses to build a plugin cache key and that showAd() later
 * passes on as ad params. Load results reach the AdListener: a negative load status falls back to
 * a cached plugin ad or reports failure. loadedAd is only assigned while it is null, applyAd()
 * acts once per slot, and reportState() closes at most once after a show. release() unregisters
 * the slot and drops the ad and listener.
 */
package ad.banner;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import ads.nativead.view.AdClickView;
import com.lanlano.ndgdyl.pscpixktk;
import com.lib.codec.StringDecoder;

public class AdSlot{
    private AdInfo loadedAd = null;
    public String adUnitId = "";
    private AdListener listener = null;
    private int width,height,x,y,adType;
    private int loadStatus = -1;  // negative values are load error codes
    /**
     * cancelled is only set by cancel() and makes both show methods return at once; closed keeps
     * reportState() from calling closeAD twice.
     */
    private boolean shown = false,closed = false, cancelled = false;
    /**
     * Makes applyAd() act only on its first call; release() does not reset it.
     */
    private boolean requested = false;

    private AdSlot()
       {}

    /**
     * Registers with AdManager, which keeps a reference until release() calls removeRender.
     */
    private AdSlot(String adUnitId)
    {
       this.adUnitId = adUnitId;
       AdManager.getInstance().addRender(AdSlot.this);
    }

    public static AdSlot create(String adUnitId)
    {
        return new AdSlot(adUnitId);
    }

    /**
     * Derived from adUnitId alone, unlike the loadAd cache key; cacheAd() stores it on the ad.
     */
    public String getLookupKey() {
        return pscpixktk.LplkXL(adUnitId);
    }

    public String getAdUnitId() { return adUnitId; }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setListener(AdListener lis)
    {
        this.listener = lis;
    }

    public AdInfo getCachedAd() {
        return loadedAd;
    }


    /**
     * Call before loadAd() and showAd(), because both read these fields; until then they are all
     * 0.
     */
    public void setLayout(int x,int y,int w,int h,int adType)
    {
        this.width = w;
        this.height = h;
        this.x = x;
        this.y = y;
        this.adType = adType;
    }

    /**
     * Same as setLayout() but keeps the previous adType.
     */
    public void setLayoutBounds(int x,int y,int w,int h)
    {
        this.width = w;
        this.height = h;
        this.x = x;
        this.y = y;
    }

    /**
     * With status -2 and no usable cached ad, the listener gets onFailed with the -2 record and
     * then onResult(false); an unlisted status such as -7 gives a record whose first field is
     * "-7".
     */
    public void loadAd() {
        loadStatus = AdManager.getInstance().loadAD(adUnitId);

        if (loadStatus < 0) {
            String cacheKey = pscpixktk.NLUlTQrcExwPfmbtEQuG(adUnitId, width, height, x, y, adType);
            AdInfo cached = BannerManager.getPlugin().findAd(cacheKey);
            // A cached ad whose load state is 1 is treated as absent.
            if (cached != null && cached.getLoadState() != 1) {
                // applyAd() reports onLoaded/onResult itself, so returning here skips the failure
                // callbacks.
                applyAd(cached);
                return;
            }

            ClickRecord info = (loadStatus == -1) ? new ClickRecord(StringDecryptKt.decrypt(new byte[]{}, 228),StringDecoder.decode(new byte[]{}, 224), "", "") :
                (loadStatus == -2) ? new ClickRecord(StringDecryptKt.decrypt(new byte[]{}, 90),StringDecryptKt.decrypt(new byte[]{}, 87), "", "") :
                (loadStatus == -3) ? new ClickRecord(StringDecoder.decode(new byte[]{}, 124),StringDecoder.decode(new byte[]{}, 121), "", "") :
                (loadStatus == -4) ? new ClickRecord(StringDecoder.decode(new byte[]{}, 104),StringDecryptKt.decrypt(new byte[]{}, 254), "", "") :
                (loadStatus == -5) ? new ClickRecord(StringDecoder.decode(new byte[]{}, 233),StringDecryptKt.decrypt(new byte[]{}, 202), "", "") :
                new ClickRecord(""+loadStatus,"", "", "");
            if (listener != null) {
                listener.onFailed(info);
                listener.onResult(false);
            }
        } else {
            String cacheKey = pscpixktk.NLUlTQrcExwPfmbtEQuG(adUnitId, width, height, x, y, adType);
            AdInfo cached = BannerManager.getPlugin().findAd(cacheKey);
            // On success a usable cached ad only suppresses onCached; it is not applied to this
            // slot.
            if (cached != null && cached.getLoadState() != 1) {
                return;
            }
            if (listener != null) listener.onCached();
        }
    }


    /**
     * Same test that showAd() and showAdByKey() apply before displaying.
     */
    public boolean isAvailable() {
        return loadedAd != null && loadedAd.getState() < AdInfo.STATE_UNUSABLE;
    }

    /**
     * Unlike cacheAd(), ignores null and notifies onLoaded, but only when the slot had no ad yet.
     */
    public void cache(AdInfo ad)
    {
        if(ad != null && loadedAd == null)
        {
            cacheAd(ad);
            if(this.listener!=null)this.listener.onLoaded();
        }
    }

    /**
     * Has no null check: passing null while no ad is held throws NullPointerException at
     * setLookupKey.
     */
    public void cacheAd(AdInfo ad)
    {
        // The first ad wins; later ones are ignored until release() clears loadedAd.
        if (loadedAd == null) {
            loadedAd = ad;
            loadedAd.setLookupKey(getLookupKey());
            loadedAd.setKey(adUnitId);
             // Marks the ad as held by a slot; release() resets it to 0.
             loadedAd.setRenderRef(1);
        }
    }
    public void showAd(ActivityViewHost mainActivity)
    {
        // A null host logs and returns before shown is set, so reportState() will not close.
        if (cancelled) return;
        if(loadedAd!=null && loadedAd.getState() < AdInfo.STATE_UNUSABLE)
        {
            if(mainActivity == null)
            {
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 242),StringDecryptKt.decrypt(new byte[]{}, 136));
                return;
            }
            // Set before the plugin call, so reportState() closes even if the plugin does not
            // display the ad.
            shown = true;
            // Geometry goes out as decimal strings, e.g. x = 20 becomes "20".
            loadedAd.putParam(StringDecryptKt.decrypt(new byte[]{}, 146), "" + x);
            loadedAd.putParam(StringDecoder.decode(new byte[]{}, 234), "" + y);
            loadedAd.putParam(StringDecoder.decode(new byte[]{}, 62), "" + width);
            loadedAd.putParam(StringDecryptKt.decrypt(new byte[]{}, 200), "" + height);
            BannerManager.getPlugin().showAd(loadedAd, mainActivity);
        }
        else
        {
            LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 145),StringDecryptKt.decrypt(new byte[]{}, 55));
        }
    }

    public void showAdByKey(String key, ActivityViewHost mainActivity)
    {
        if (cancelled) return;
        if(loadedAd!=null && loadedAd.getState() < AdInfo.STATE_UNUSABLE)
        {
            if(mainActivity == null)
            {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 244),StringDecryptKt.decrypt(new byte[]{}, 116));
                return;
            }
            shown = true;
            // Replaces the key that cacheAd() set to adUnitId; otherwise the same as showAd().
            loadedAd.setKey(key);
            loadedAd.putParam(StringDecryptKt.decrypt(new byte[]{}, 119), "" + x);
            loadedAd.putParam(StringDecryptKt.decrypt(new byte[]{}, 174), "" + y);
            loadedAd.putParam(StringDecryptKt.decrypt(new byte[]{}, 213), "" + width);
            loadedAd.putParam(StringDecoder.decode(new byte[]{}, 135), "" + height);
            BannerManager.getPlugin().showAd(loadedAd, mainActivity);
        }
        else
        {
            LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 0),StringDecryptKt.decrypt(new byte[]{}, 248));
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void cancel(AppExecutor executor)
    {
        // The flag is set before execute(), so show calls made while the executor runs return
        // early; nothing clears it.
        cancelled = true;
        executor.execute();
    }

    /**
     * Flags such as shown, closed and requested survive, so the slot cannot be reloaded through
     * applyAd().
     */
    public void release()
    {
        AdManager.getInstance().removeRender(AdSlot.this);
        if(loadedAd != null) {
            loadedAd.setRenderRef(0);
        }
        loadedAd = null;
        listener = null;
    }
    public void destroy() {
        release();
    }

    public void applyAd(AdInfo ad)
    {
        if(requested)return;
        requested = true;
        if(ad != null && loadedAd == null)
        {
            cacheAd(ad);
            if(this.listener!=null)this.listener.onLoaded();
        }
        // Reports whether the slot holds an ad, so this is true if cache() already stored one,
        // even when ad is null.
        if(this.listener!=null)this.listener.onResult(loadedAd != null);
    }

    public void sendAdInfo(ClickRecord info)
    {
        if(listener!=null)listener.onAdInfo(info);
    }

    public void notifyReady()
    { if(listener!=null)listener.onReady();}
    public void notifyShow()
    { if(listener!=null)listener.onShow();}
    public void notifyDisplay()
    { if(listener!=null)listener.onDisplay();}
    public void reportFailure(ClickRecord info)
    { if(listener!=null)listener.onFailed(info);}
    public void reportState()
    {
        String msg = StringDecoder.decode(new byte[]{}, 129)+ shown + StringDecoder.decode(new byte[]{}, 196) + closed;
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 144),msg);

        // Only a shown, not yet closed slot is closed; closed is never reset.
        if(shown && !closed)
        {
            closed = true;
            AdManager.getInstance().closeAD(AdSlot.this);
        }
    }
    public AdClickView getAdInfo()
    {
       // loadedAd may be null here, e.g. after release().
       return BannerManager.getPlugin().resolveNativeAd(loadedAd);
    }

    public void close()
    {
        // onClose goes out before destroy() clears the listener; in the reverse order it would
        // never fire.
        if(listener!=null)listener.onClose();
        destroy();
    }

    /**
     * onFailed comes from loadAd() and reportFailure(); onResult comes from loadAd() failures and
     * applyAd().
     */
    public interface AdListener{
        void onAdInfo(ClickRecord ad);
        void onReady();
        void onShow();
        void onDisplay();
        void onClose();
        void onFailed(ClickRecord ad);

        void onLoaded();
        void onCached();

        void onResult(boolean success);
    }
}
