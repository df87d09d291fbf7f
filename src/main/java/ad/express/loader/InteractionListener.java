/*
 * Receives render and interaction events for one express response and ties them to the slot and
 * its NativeAd wrapper. On render success it saves the rendered size in the ad's params, sets the
 * rendered view and attaches show and dislike listeners. A non-bidding slot is shown at once. A
 * bidding slot gets a bid callback and is shown by BiddingListener only on a win. Its fields are
 * read by the three listener classes it creates.
 */
package ad.express.loader;

import static app.util.LogUtil.logDebug;
import static ad.express.loader.ExpressAdLoader.getLogTag;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lib.strings.StringDecoder;

import java.util.HashMap;

import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;

public class InteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final LoadListener loadListener;
    public final NativeAd nativeAd;
    public final ExpressResponse response;
    
    public InteractionListener(LoadListener loadListener, NativeAd nativeAd, ExpressResponse response) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
        this.response = response;
    }
    
    @Override
    public void onAdClick() {
        loadListener.ad.onClick();
        logDebug(getLogTag(loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 166));
    }

    @Override
    public void onAdExposed() {
        logDebug(getLogTag(loadListener.loader), StringDecoder.decode(new byte[]{}, 104));

    }

    @Override
    public void onAdRenderFail(View view, String s, int code) {
        logDebug(getLogTag(loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 39) + s + code);
        // The int code becomes text by string concatenation, e.g. code 5 is reported as "5".
        loadListener.ad.onShowFailed("" + code, s);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        logDebug(getLogTag(loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 135) + width +
                StringDecryptKt.decrypt(new byte[]{}, 80) + height);
        HashMap<String, String> params = nativeAd.getAdInfo().getParams();
        // Sizes are stored as String.valueOf of the floats, e.g. a width of 320.0f becomes
        // "320.0".
        params.put(StringDecryptKt.decrypt(new byte[]{}, 71), String.valueOf(width));
        params.put(StringDecryptKt.decrypt(new byte[]{}, 143), String.valueOf(height));
        // Replaces the view LoadListener set before rendering with the view passed to this render
        // callback.
        nativeAd.setMediaView(view);
        nativeAd.setRegisterViewListener(new ShowEventListener(this));
        response.setAdDislikeListener(new DislikeListener(this));
        if (loadListener.ad.isBidding()) {
            // The bid callback is installed before the eCPM is reported, so it is in place when
            // the bidding outcome comes back.
            loadListener.ad.setBidCallback(new BiddingListener(this));
            // Integer.valueOf needs a numeric eCPM level; an empty or non-numeric level throws
            // NumberFormatException.
            loadListener.ad.reportEcpm(Integer.valueOf(response.getECPMLevel()));
        } else {
            loadListener.ad.showAd(nativeAd);
        }
    }

    @Override
    public void onAdUnionClick() {
        logDebug(getLogTag(loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 93));
    }
}
