/*
 * Handles the result of a bidding round for a rendered express ad. A loss reports bid failure
 * through the loader, passing its response cache. A win tells the response it won, at a price
 * derived from its eCPM level, and then shows the ad. All state comes through the
 * InteractionListener that created it.
 */
package ad.express.loader;

import static app.util.LogUtil.logDebugTrace;
import static ad.express.loader.ExpressAdLoader.getAdCache;
import static ad.express.loader.ExpressAdLoader.getLogTag;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lib.strings.StringDecoder;

import ad.banner.AdInfo;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;

public class BiddingListener implements AdInfo.BidCallback {
    public final InteractionListener interaction;
    
    public BiddingListener(InteractionListener interaction) {
        this.interaction = interaction;
    }
    
    @Override
    public void onFail() {
        logDebugTrace(getLogTag(interaction.loadListener.loader), StringDecoder.decode(new byte[]{}, 201));
        // reportBidFailure is inherited by the loader from BiddingHelper; it gets the loader's
        // whole response cache along with the losing slot.
        interaction.loadListener.loader.reportBidFailure(getAdCache(interaction.loadListener.loader),
                interaction.loadListener.ad);
    }

    @Override
    public void onWin() {
        logDebugTrace(getLogTag(interaction.loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 84));
        ExpressResponse response = interaction.response;
        // The eCPM level string is parsed as an int, so an empty or non-numeric level throws
        // NumberFormatException here. The value randomNearBase derives from that base is the price
        // passed to biddingSuccess.
        int randomECPM = AdLoader.randomNearBase(Integer.parseInt(response.getECPMLevel()));
        response.biddingSuccess(BiddingHelper.buildBidParams(StringDecoder.decode(new byte[]{}, 222), true, randomECPM),
                null);
        // The ad is shown only after biddingSuccess has been sent, so the SDK learns of the win
        // before the ad appears.
        interaction.loadListener.ad.showAd(interaction.nativeAd);
    }
}
