/*
 * Turns a dialog's outcome into an Observable: showDialog shows the fragment and returns a fresh
 * ResultObservable, stored as currentResult, which hands each subscriber a ResultDisposable.
 * emitResult pushes a value to that subscriber's observer, and dispose completes it once and then
 * disposes it; the lifecycle constructor calls dispose on ON_DESTROY. Only the most recent
 * ResultObservable and its latest subscriber are reachable, so emitResult and dispose do nothing
 * before anyone subscribes.
 */
package app.rx.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @param R type of dialog's result
 */
abstract class DialogResultObservable<R : Any> : Disposable, LifecycleObserver {
    //从观察，开始回调，到dispose释放掉的整个期间。每点击一次showDialog，就会生成一个currentResult实例。
    var currentResult: ResultObservable? = null

    constructor() {}

    constructor(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }

        })
    }

    abstract fun getDialogResult(): R

    /**
     * Completes before disposing, because completeOnce does nothing once the disposable is
     * disposed; with no subscriber nothing happens.
     */
    override fun dispose() {
        currentResult?.disposable?.apply {
            completeOnce()
            dispose()
        }

    }

    /**
     * Reports disposed when no dialog was shown or nobody has subscribed yet, so only a live
     * subscriber counts as not disposed.
     */
    override fun isDisposed(): Boolean {
        currentResult?.apply {
            return disposable?.isDisposed ?: true
        }

        return true
    }

    fun emitResult(result: R) {
        currentResult?.disposable?.emitValue(result)
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String?, appCompatDialogFragment: AppCompatDialogFragment): Observable<R> {
        val tempCurrentResult = ResultObservable()

        // The previous subscriber is disposed without onComplete, so it simply stops receiving
        // values.
        currentResult?.disposable?.dispose()
        currentResult  = tempCurrentResult


        if (fragmentManager.findFragmentByTag(tag) != null) {
            // A dialog with this tag is already shown: the caller gets the default result and completes.
            return Observable.just(getDialogResult())

        } else {
            appCompatDialogFragment.show(fragmentManager, tag)
        }

        return tempCurrentResult
    }


    // inner so that the outer type parameter R can be used
    inner class ResultObservable: Observable<R>() {
        /**
         * Overwritten on each subscribe, so only the latest observer receives emitted results.
         */
        var currentDisposable: ResultDisposable? = null
        val disposable: ResultDisposable? get() = currentDisposable

        override fun subscribeActual(observer: Observer<in R>) {
            val resultDisposable = ResultDisposable(observer)
            currentDisposable = resultDisposable

            observer.apply {
                onSubscribe(resultDisposable)
            }
        }

        inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {

            /**
             * Guards against a second onComplete if completeOnce runs more than once.
             */
            val completed = AtomicBoolean()

            fun emitValue(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }

            fun completeOnce() {
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            override fun onDispose() {}
        }

    }

}
