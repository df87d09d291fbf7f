/*
 * Runs countdowns with RxJava that are bound to a lifecycle. Both public methods build an interval
 * observable and pass it through a composer from a LifecycleDisposable, which is created lazily
 * for the given LifecycleOwner. startCountdown maps ticks to remaining counts and delivers them on
 * the main thread to optional callbacks. countdownObservable returns the raw ascending ticks for
 * the caller to subscribe to.
 */
package app.ui.timer

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.rx.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(
    private val lifecycleOwner: LifecycleOwner
) {
    private val scheduler: LifecycleDisposable by lazy {
        LifecycleDisposable(lifecycleOwner)
    }

    private fun <T : Any> getComposer(): LifecycleDisposable.ComposerResult<T> {
        return scheduler.untilDisposed()
    }

    private fun remainingSeconds(intervalSeconds: Long, tick: Long): Long {
        return intervalSeconds - tick
    }

    fun startCountdown(
        intervalSeconds: Long,
        timeUnit: TimeUnit,
        onTickChange: Consumer<Long>? = null,
        onTickFinish: Consumer<Long>? = null,
    ): Disposable {
        return Observable.interval(
            /* initialDelay = */ 0,
            /* period = */ 1,
            /* unit = */ timeUnit
        )
            .take(intervalSeconds + 1)
            .map { tick -> remainingSeconds(intervalSeconds, tick) }
            .compose(getComposer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { tick ->
                    onTickChange?.accept(tick)
                    if (tick == 0L) {
                        // Fires once with 0 on the final emission, right after onTickChange has
                        // also received 0.
                        onTickFinish?.accept(tick)
                    }
                }
            )
    }

    /**
     * Emits [intervalSeconds] ticks counting up from 0, one per [timeUnit];
     * the first tick is emitted immediately.
     *
     * @param timeUnit       the unit of time between each emission.
     * @param intervalSeconds the number of ticks to emit.
     */
    fun countdownObservable(
        timeUnit: TimeUnit,
        intervalSeconds: Long,
    ): Observable<Long> {
        return Observable.interval(
            /*initialDelay =*/ 0,
            /*period =*/ 1,
            /*unit =*/ timeUnit,
        )
            .take(intervalSeconds)
            .compose(getComposer())
    }

}
