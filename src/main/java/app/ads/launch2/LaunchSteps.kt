package app.ads.launch2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.launch.LaunchGate
import app.ads.launch.SplashGate
import app.ads.loader.AdManager
import app.ads.loader.ConfigManager
import app.cache.pages.AdEventType
import app.ui.dialog2.LaunchGate as PlacementGate

// The cold-start steps that AdSession names and the launch2 package did not hold: the config wait,
// the launch and splash gates (each with its own timeout) and the splash placement.

/** Waits for the ad config session, up to the launch gate's delay. */
object DefaultStateLambda : () -> FlowState {
    override fun invoke(): FlowState {
        return FlowState(
            ConfigManager::class.java.simpleName,
            LaunchGate.getInstance().getDelayMillis(),
            false,
            ConfigManager.instance.sessionLiveData.asFlow()
        )
    }
}

/** Runs the launch gate: it answers when the launch data arrives or after its own timeout. */
class ObserveStateLambda(
    private val activity: FragmentActivity,
    private val helper: CountdownHelper
) : () -> FlowState {
    override fun invoke(): FlowState {
        val gate = MutableLiveData<Boolean>()
        activity.lifecycleScope.launchWhenResumed {
            LaunchGate.getInstance().start(activity) { passed -> gate.value = passed }
        }
        return FlowState(LaunchGate::class.java.simpleName, -1, false, gate.asFlow())
    }
}

/** Runs the splash gate, then the splash placement; answers once the placement is done with. */
class ResumeStateLambda(
    private val activity: FragmentActivity,
    private val helper: CountdownHelper
) : () -> FlowState {
    override fun invoke(): FlowState {
        val done = MutableLiveData<Boolean>()
        activity.lifecycleScope.launchWhenResumed {
            SplashGate.getInstance().start(activity) {
                // as the hot start does: the placement page opens only when the placement has ads; the launch goes
                // on once the page ends
                if (!PlacementGate.isEnabled(AdManager.LABEL)) {
                    done.value = true
                } else {
                    PlacementGate.openByNameSimple(activity, AdManager.LABEL) { event ->
                        when (event) {
                            AdEventType.CLOSED, AdEventType.FAILED, AdEventType.UNAVAILABLE, AdEventType.DISMISSED,
                            AdEventType.FULL_CLOSED, AdEventType.FULL_FAILED -> done.value = true
                            else -> {}
                        }
                    }
                }
            }
        }
        return FlowState(SplashGate::class.java.simpleName, -1, false, done.asFlow())
    }
}
