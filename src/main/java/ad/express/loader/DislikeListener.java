/*
 * Closes and destroys the slot when the user picks a dislike reason on a Baidu express ad; the
 * dislike window's show and close callbacks only log.
 */
package ad.express.loader;

import static app.util.LogUtil.logDebug;
import static ad.express.loader.ExpressAdLoader.getLogTag;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lib.strings.StringDecoder;

import ad.banner.BannerManager;
import app.crypto.text.StringDecryptKt;

public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final InteractionListener interaction;
    
    public DislikeListener(InteractionListener interaction) {
        this.interaction = interaction;
    }
    
    @Override
    public void onDislikeItemClick(String s) {
        logDebug(getLogTag(interaction.loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 74) + s);
        // Only a slot whose ad style equals this fixed style string gets onClose first; every
        // slot, matching or not, then goes through closeAdInstance and destroy.
        if (interaction.loadListener.ad.getAdStyle().equals(StringDecoder.decode(new byte[]{}, 172))) {
            interaction.loadListener.ad.onClose();
        }
        BannerManager.getPlugin().closeAdInstance(interaction.loadListener.ad);
        // destroy runs after the plugin has been told to close this instance, so the slot is torn
        // down last.
        interaction.loadListener.ad.destroy();
    }

    @Override
    public void onDislikeWindowClose() {
        logDebug(getLogTag(interaction.loadListener.loader), StringDecoder.decode(new byte[]{}, 81));
    }

    @Override
    public void onDislikeWindowShow() {
        logDebug(getLogTag(interaction.loadListener.loader), StringDecryptKt.decrypt(new byte[]{}, 108));
    }
}
