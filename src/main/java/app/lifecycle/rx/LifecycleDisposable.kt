/*
 * Mirrors a Disposable's disposed flag into an ObservableBoolean so that Rx streams can be cut off
 * when the flag becomes true. untilDisposed wraps that flag in a BooleanObservable, which emits
 * once and completes, and returns a transformer that ends any Rx type when that trigger fires.
 * When built with a LifecycleOwner, a StateObserver disposes the instance on ON_DESTROY and
 * resumes it on ON_CREATE, so the same instance can serve more than one create/destroy cycle.
 */
package app.lifecycle.rx

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.crypto.text.decryptString
import app.lifecycle.observer.addLifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleDisposable : Disposable {

    /**
     * The source of truth for isDisposed; compareAndSet on it decides which caller performs a
     * transition.
     */
    private val disposed = AtomicBoolean(false)
    /**
     * Mirror of disposed that subscriptions listen to; it changes only inside a successful
     * compareAndSet.
     */
    private val disposedState = ObservableBoolean(false)

    constructor()
    constructor(owner: LifecycleOwner) {
        observeLifecycle(owner)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        registerObserver(lifecycle)
    }

    private fun registerObserver(lifecycle: Lifecycle) {
        addLifecycleObserver(lifecycle, StateObserver())
    }

    override fun dispose() {
        // Only the call that flips false to true notifies listeners, so repeated dispose calls
        // trigger streams once.
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    // Transformer that ends the upstream once this disposable gets disposed.
    fun <T : Any> untilDisposed() = ComposerResult<T>(BooleanObservable(disposedState))

    /**
     * Reopens a disposed instance; streams already ended stay ended, and only subscriptions made
     * afterwards wait for the next dispose.
     */
    fun resume() {
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    // Emits true and completes as soon as the observed flag is set.
    class BooleanObservable(
        private val source: ObservableBoolean,
    ) : Observable<Boolean>() {

        /**
         * One per subscriber; on dispose it detaches its callback, which MainThreadDisposable runs
         * on the main thread.
         */
        inner class BooleanSubscription(
            val observer: Observer<in Boolean>,
        ) : MainThreadDisposable(), Runnable {

            private val callback = object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // Senders that are not ObservableBoolean are ignored.
                    val ob = sender as? ObservableBoolean ?: return
                    if (ob.get()) {
                        // The callback removes itself before emitting, so each subscription emits
                        // at most once even if the flag is later reset and set again.
                        source.removeOnPropertyChangedCallback(this)
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }

            public override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            /**
             * The callback is registered before the current value is read, so a flag that is
             * already true (for example, composing after dispose) emits at once.
             */
            override fun run() {
                source.addOnPropertyChangedCallback(callback)
                if (source.get()) {
                    callback.onPropertyChanged(source, 0)
                }
            }
        }

        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val subscription = BooleanSubscription(observer)
            // onSubscribe comes before run so the observer can dispose before any emission.
            observer.onSubscribe(subscription)
            subscription.run()
        }
    }

    class ComposerResult<T : Any>(
        private val trigger: Observable<*>,
    ) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>,
        CompletableTransformer {

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.takeUntil(trigger)

        /**
         * LATEST backpressure is enough because the trigger emits a single value.
         */
        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))

        /**
         * When the trigger fires, the Single fails with CancellationException instead of
         * succeeding.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.takeUntil(trigger.firstOrError())

        /**
         * When the trigger fires first, the Maybe completes empty.
         */
        override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream.takeUntil(trigger.firstElement())

        /**
         * Whichever source terminates first wins: normal completion, or the trigger's true mapped
         * to a CancellationException error.
         */
        override fun apply(upstream: Completable): CompletableSource = Completable.ambArray(
            upstream,
            trigger.flatMapCompletable {
                Completable.error(CancellationException())
            }
        )

        /**
         * Equal only when both wrap the same trigger; each untilDisposed call builds a new one, so
         * two calls give unequal transformers.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ComposerResult<*>
            return trigger == other.trigger
        }

        override fun hashCode(): Int = trigger.hashCode()

        override fun toString(): String = decryptString(byteArrayOf(), 103) + trigger + "}"

    }

    /**
     * Inner so it can call the enclosing instance's dispose and resume.
     */
    inner class StateObserver : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed) {
                        resume()
                    }
                }
                // The guard keeps an already disposed instance from being disposed again on
                // destroy.
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed) {
                    dispose()
                }
                else -> Unit
            }
        }
    }
}
