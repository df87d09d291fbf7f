/*
 * Records a show event for the slot when the native ad view registers its container; the binder,
 * click views and layout params it receives are not used.
 */
package ad.express.loader;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;

public class ShowEventListener implements AdClickView.AdContainerCallback {
    public final InteractionListener interaction;
    
    public ShowEventListener(InteractionListener interaction) {
        this.interaction = interaction;
    }
    
    @Override
    public void registerAd(AdViewBinder binder, List<View> clickViewList, FrameLayout.LayoutParams adLp) {
        Inspent.tjShowEvent(interaction.loadListener.ad);
    }
}
