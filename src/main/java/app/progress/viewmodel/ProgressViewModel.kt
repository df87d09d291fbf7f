/*
 * Drives a 0–100 progress value through an ordered list of waiting steps and reports whether all
 * of them passed. runSteps builds step factories from CountdownHelper, creates each state in turn,
 * and animates progress toward that step's share while waitForStep suspends on the step's flow.
 * After each step the share is committed to progress. The shared animator is replaced for every
 * step and cancelled in onCleared.
 */
package app.progress.viewmodel

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ads.launch2.CountdownHelper
import app.ads.launch2.FlowState
import app.crypto.text.decryptString
import app.log.AppLogger
import app.ui.binding5.BaseViewModel
import app.wallpaper.controller.WallpaperController
import com.l.y.StringDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class ProgressViewModel : BaseViewModel() {
    private var animator: ValueAnimator? = null
    /**
     * This is a getter, so a tagged logger is fetched on every access rather than stored once.
     */
    val logger get() = AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 191))

    val progress = MutableLiveData(0f)
    private val maxProgress = 100f

    private val stepProvider = CountdownHelper()

    /**
     * A timeout of -1 means waiting without limit for the first emission. Otherwise
     * withTimeoutOrNull yields null only when the time runs out, which selects the second log
     * branch.
     */
    private suspend fun waitForStep(step: FlowState) {
        if (step.timeout != -1L) {
            withTimeoutOrNull(step.timeout) {
                val result = step.flow.first()
                logger.verbose(decryptString(byteArrayOf(), 144) + step.label + StringDecoder.decode(byteArrayOf(), 243) + result)
            } ?: run {
                logger.verbose(StringDecoder.decode(byteArrayOf(), 18) + step.label)
            }
        } else {
            val result = step.flow.first()
            logger.verbose(StringDecoder.decode(byteArrayOf(), 113) + step.label + decryptString(byteArrayOf(), 117) + result)
        }
    }

    /**
     * Step order matters: when hasExtra is true, the fragment, countdown and watcher steps are
     * left out. Returns false as soon as a cached step's first value is false.
     */
    suspend fun runSteps(fragment: Fragment): Boolean {
        val steps = mutableListOf<() -> FlowState>().apply {
            add(stepProvider.defaultConfigFactory())
            add(stepProvider.resumedFactory(fragment.requireActivity()))
            if (!stepProvider.hasExtra(fragment.requireActivity())) {
                add(stepProvider.fragmentFactory(fragment))
            }
            add(stepProvider.clockFactory())
            add(stepProvider.zeroFactory())
            add(stepProvider.defaultFactory(fragment.requireContext()))
            if (!stepProvider.hasExtra(fragment.requireActivity())) {
                add(stepProvider.createCountdownFactory(fragment.requireActivity()))
                add(stepProvider.fragmentWatcherFactory(fragment))
                add(stepProvider.activityWatcherFactory(fragment.requireActivity()))
            } else {
                // The wallpaper service is switched off only in the hasExtra case.
                WallpaperController.instance.setServiceEnabled(false)
            }
            add(stepProvider.activityFactory(fragment.requireActivity()))
        }

        // Without the extra there are 10 steps, so each adds 10. With it there are 6, so each adds
        // about 16.67.
        val increment = maxProgress / steps.size
        var currentProgress = 0f

        steps.forEach { factory: () -> FlowState ->
            val state = factory()

            // steps without a timeout are animated over a default duration
            val duration = if (state.timeout == -1L) 15000L else state.timeout
            if (duration > 0L) {
                animateProgress(currentProgress, currentProgress + increment, duration)
            }

            logger.verbose(StringDecoder.decode(byteArrayOf(), 113) + state.label)
            waitForStep(state)
            logger.verbose(decryptString(byteArrayOf(), 98) + state.label)

            if (state.cached) {
                // A non-Boolean value here throws ClassCastException. Returning false leaves
                // progress at its current value.
                val result = state.flow.first() as Boolean
                if (!result) return false
            }

            currentProgress += increment
            // Clamps float rounding so the sum never exceeds 100.
            if (currentProgress > maxProgress) {
                currentProgress = maxProgress
            }
            progress.value = currentProgress
        }

        progress.value = maxProgress
        return true
    }

    private fun animateProgress(from: Float, to: Float, duration: Long) {
        // Listeners are removed before end(), so ending the old animation cannot jump progress to
        // its target.
        animator?.removeAllUpdateListeners()
        animator?.end()
        animator = ValueAnimator.ofFloat(from, to).setDuration(duration).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as? Float
                // Progress only moves forward, so an animation never undoes progress already
                // committed.
                if (value != null && value > (progress.value ?: 0f)) {
                    progress.value = value
                }
            }
        }
        animator?.start()
    }

    override fun onCleared() {
        super.onCleared()
        animator?.cancel()
        animator = null
    }
}
