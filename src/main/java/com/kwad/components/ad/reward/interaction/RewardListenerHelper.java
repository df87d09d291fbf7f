/*
 * Static helpers around the listener's extra reward verify callback: delivering it, building the
 * default state, and checking by reflection whether a listener has a public method with a given
 * name.
 */
package com.kwad.components.ad.reward.interaction;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.strings.decode.StringDecoder;

import java.lang.reflect.Method;

public final class RewardListenerHelper {
    public static void notifyExtraRewardVerify(final RewardEvent rewardEvent, final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null || rewardEvent == null) {
            return;
        }
        // Any Throwable from the listener is swallowed, so a failing callback cannot break the
        // state update that calls this.
        try {
            rewardAdInteractionListener.onExtraRewardVerify(rewardEvent.getType());
        } catch (Throwable t) {
        }
    }

    public static RewardEvent createDefaultState() {
        return new RewardEvent(1);
    }

    public static boolean hasExtraRewardMethod(final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // Look the callback up by name on the listener's public methods
            for (Method method : rewardAdInteractionListener.getClass().getMethods()) {
                if (StringDecoder.decodeString(new byte[]{}, 4).equals(method.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }
}
