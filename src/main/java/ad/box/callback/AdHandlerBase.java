/*
 * Shared base for the ad listener classes: each handle method ignores a null AdInfo, logs the
 * concrete subclass name, then forwards to the matching AdInfo state change. Per-slot extra
 * objects live in a SparseArray keyed by slot id; handleData stores them, handleBind and
 * handleRefresh drop them, and getExtra reads them. Two fields couple the calls: handleTypeSet
 * records lastType, handleFinish sets shown, getExtra clears shown when lastType matches a fixed
 * type, and handleRefresh reads shown to choose what to do.
 */
package ad.box.callback;

import android.util.SparseArray;

import com.strings.codec.StringDecoder;

import ad.banner.AdInfo;
import ad.banner.ClickRecord;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class AdHandlerBase {
    private String logTag = AdHandlerBase.class.getSimpleName();

    /**
     * Type of the last AdInfo passed to handleTypeSet; it starts non-null so getExtra can call
     * equals on it before any type has been set.
     */
    private String lastType = "";

    /**
     * Stays true from handleFinish until getExtra clears it; while false, handleRefresh also sets
     * a status on its fixed-type branch.
     */
    private boolean shown = false;

    /**
     * Maps slot id to extra object; SparseArray.get returns null for an absent slot, which
     * getExtra and removeExtra treat as no entry.
     */
    private SparseArray<Object> extras = new SparseArray<Object>();

    public void handleError(AdInfo adInfo2) {
        if (adInfo2 == null) return;

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 214));

        adInfo2.markError();
    }

    public void handleAction(NativeAd nativeAdView) {
        AdInfo adInfo2 = nativeAdView.getAdParam();

        if (adInfo2 == null) return;

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 24));

        adInfo2.attachNativeAd(nativeAdView);
    }

    public void handleTypeSet(AdInfo adInfo2) {
        if (adInfo2 == null) return;

        lastType = adInfo2.getType();

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 50));

        adInfo2.applyType();
    }

    public void handleBind(AdInfo adInfo2, ClickRecord clickRecord) {
        if (adInfo2 == null) return;

        // Drops whatever handleData stored for this slot before attaching the new click record.
        removeExtra(adInfo2.getSlotId());

        adInfo2.setClickRecord(clickRecord);
    }

    public void handleReady(AdInfo adInfo2, ClickRecord clickRecord) {
        if (adInfo2 == null) return;

        // clickRecord is read here without a null check, so callers must pass a non-null record.
        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 59) + clickRecord.getUrl() + StringDecryptKt.decryptString(new byte[]{}, 150) + clickRecord.getTitle());

        adInfo2.setClickRecord(clickRecord);

        adInfo2.setPreview(clickRecord.getSubtitle(), clickRecord.imageUrl);
    }

    public void handleFinish(AdInfo adInfo2) {
        if (adInfo2 == null) return;

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 177));

        adInfo2.markFinished();

        // Set only after markFinished has run on the AdInfo.
        shown = true;
    }

    public void handleData(AdInfo adInfo2, Object ov) {
        if (adInfo2 == null) return;

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 210));

        // A null payload is not stored, but flushData still runs.
        if (ov != null) {
            putExtra(adInfo2.getSlotId(), ov);
        }

        adInfo2.flushData();
    }

    public Object getExtra(int isi) {
        // Side effect of reading an extra: shown is cleared when the last recorded type equals
        // this fixed value.
        if (lastType.equals(StringDecoder.decode(new byte[]{}, 173))) {
            shown = false;
        }

        if (extras != null) {
            return extras.get(isi);
        }

        return null;
    }

    public void handleRefresh(AdInfo adInfo) {
        if (adInfo == null) return;

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 201));

        String keyType = adInfo.getType();

        // The constant is the receiver of equals, so a null type takes the markFinished branch;
        // the other branch sets a status only if handleFinish has not run since shown was last
        // cleared.
        if (!StringDecryptKt.decryptString(new byte[]{}, 54).equals(keyType)) {
            adInfo.markFinished();
        } else {
            if (!shown) {
                adInfo.setStatus(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 16));
            }
        }

        // Both branches end by resetting the AdInfo's state and dropping the slot's extra.
        adInfo.resetState();

        removeExtra(adInfo.getSlotId());
    }

    public void handleClose(AdInfo adInfo2) {
        if (adInfo2 == null) return;

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 65));

        adInfo2.close();
    }

    public void putExtra(int isi, Object object) {
        // put replaces any existing value for the same slot, so the logged size grows only for new
        // slots.
        extras.put(isi, object);

        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 155) + isi + StringDecoder.decode(new byte[]{}, 124) + extras.size());
    }

    public void removeExtra(int isi) {
        // Only a present, non-null value is removed; otherwise the miss is logged and the map is
        // unchanged.
        if (extras != null && extras.get(isi) != null) {
            extras.remove(isi);

            LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 254) + isi + StringDecryptKt.decryptString(new byte[]{}, 237) + extras.size());
        } else {
            LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 181) + isi);
        }
    }

    /**
     * The box gave up on request [requestId] (it timed out): agents that keep a pending load per request drop it
     * here. The base keeps its data per slot (see removeExtra), so it only notes it.
     */
    public void clearTimeOut(String requestId) {
        LogUtil.logDebugTrace(logTag, this.getClass().getSimpleName() + " " + requestId);
    }
}
