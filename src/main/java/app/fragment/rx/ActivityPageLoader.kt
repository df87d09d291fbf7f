/*
 * Turns a remote SDK tab configuration into an observable that emits one fragment or fails. The
 * when block checks in order that a tab exists, that its type matches an expected value, and that
 * three environment checks on the network utility all return false. Each failing check logs a
 * detail and returns an error observable. Only when every guard passes does it look up a provider
 * through the router and map the tab first to a controller and then to that controller's fragment.
 */
package app.fragment.rx

import androidx.fragment.app.Fragment
import com.text.decode.StringDecoder
import io.reactivex.rxjava3.core.Observable
import app.log.AppLogger
import app.base.AppHolder
import app.base.BaseActivity
import app.base.common.text.messages.ErrorMessages
import app.model.ResourceEntry
import app.live.router.LiveProvider
import app.live.router.VideoController
import app.runtime.env.check.NetworkUtil as AppConstants
import ads.config.remote.SdkConfig.SdkTab
import com.alibaba.android.arouter.launcher.ARouter
import app.security.strings.cipher.impl.StringCipher

/**
 * Keeps the activity because it both binds the stream and is passed to controller creation. A null
 * tab does not throw here; it is reported later as an error observable.
 */
internal class ActivityPageLoader(private val activity: BaseActivity, private val request: SdkTab?) :
    FragmentProvider {

    override fun fragmentStream(): Observable<Fragment> {
        // Every branch returns from fragmentStream directly, so let and when only choose the
        // branch, and the first matching case wins.
        return request.let {
            when {
                it == null -> {
                    AppLogger.logErrorMessage(StringDecoder.decode(byteArrayOf(), 164))
                    return Observable.error<Fragment>(NullPointerException(ErrorMessages.errorMessage()))
                }
                // A tab of any other type is rejected, and its actual type is logged between the
                // decoded prefix and a closing bracket.
                it.type != StringCipher.decryptString(byteArrayOf(), 26) -> {
                    AppLogger.logErrorMessage(StringDecoder.decode(byteArrayOf(), 14) + it.type +"]")
                    return Observable.error<Fragment>(IllegalStateException(ErrorMessages.errorMessage()))
                }
                // Each environment guard first calls its utility method with 4, then logs and
                // fails. Because the checks run in this order, a supported result hides the
                // offline and test mode checks.
                AppConstants.isSupported(AppHolder.application) -> {
                    AppConstants.clearCounter(4)
                    AppLogger.logErrorMessage(StringDecoder.decode(byteArrayOf(), 36) + ErrorMessages.supportedDetail())
                    return Observable.error<Fragment>(IllegalStateException(ErrorMessages.errorMessage()))
                }
                AppConstants.isOffline() -> {
                    AppConstants.setTimeout(4)
                    AppLogger.logErrorMessage(StringDecoder.decode(byteArrayOf(), 134) + ErrorMessages.offlineDetail())
                    return Observable.error<Fragment>(IllegalStateException(ErrorMessages.errorMessage()))
                }
                AppConstants.isTestMode() -> {
                    AppConstants.setRetryCount(4)
                    AppLogger.logErrorMessage(StringDecoder.decode(byteArrayOf(), 160) + ErrorMessages.testModeDetail())
                    return Observable.error<Fragment>(IllegalStateException(ErrorMessages.errorMessage()))
                }
                else -> {
                    // The router returns an untyped object. Anything that is not a LiveProvider,
                    // including null, becomes null below and leads to the error branch.
                    val target =
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 135))
                            .navigation()
                    val POIdentifier: LiveProvider? =
                        if (target is LiveProvider) target else null
                    return POIdentifier.let { _navigator ->
                        if (_navigator != null) {
                            // Nothing runs until subscription. The tab is emitted once and passed
                            // through the activity's transformer before the two map steps.
                            Observable.just<SdkTab>(it)
                                .compose(activity.createResult<SdkTab>())
                                .map(object : io.reactivex.rxjava3.functions.Function<SdkTab, VideoController> {
                                    override fun apply(tab: SdkTab): VideoController {
                                        // Any throwable from controller creation is wrapped in a
                                        // RuntimeException that keeps the original as its cause,
                                        // so it reaches the subscriber's error callback.
                                        return try {
                                            _navigator.createController(
                                                activity,
                                                ResourceEntry(
                                                    tab.sdkAppid,
                                                    tab.sdkCode,
                                                    tab.promoteId
                                                )
                                            )
                                        } catch (__caught: Throwable) {
                                            throw RuntimeException(
                                                StringDecoder.decode(byteArrayOf(), 109),
                                                __caught
                                            )
                                        }
                                    }
                                })
                                .map<Fragment>(object : io.reactivex.rxjava3.functions.Function<VideoController, Fragment> {
                                    // The fragment comes from the controller, and the stream emits
                                    // it as its only item.
                                    override fun apply(oo: VideoController): Fragment {
                                        return oo.getFragment()
                                    }
                                })
                        } else {
                            Observable.error<Fragment>(IllegalStateException(StringCipher.decryptString(byteArrayOf(), 179)))
                        }
                    }
                }
            }
        }
    }
}
