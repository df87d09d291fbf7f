/*
 * Holds the result channel for one shown dialog or fragment at a time. Each show call disposes the
 * previous ResultObservable and stores a new one. It then either shows the fragment or, when the
 * tag is already in the FragmentManager, returns Observable.just(defaultResult). Subscribing
 * stores a ResultDisposable, through which emit forwards values and dispose completes and then
 * disposes. The lifecycle constructor disposes the channel on ON_DESTROY.
 */
package app.ui.dialog

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lib.strings.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import app.security.strings.codec.cipher.StringCipher
import app.log.AppLogger
import app.base.BaseFragment

abstract class DialogResultObservable<R : Any> : Disposable, LifecycleObserver {

	/**
	 * Only the latest show call's observable is kept; earlier observers stop receiving values
	 * after the next show.
	 */
	private var currentObservable: ResultObservable? = null

	constructor()

	constructor(lifecycleOwner: LifecycleOwner){
		lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver{
			override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
				if(event == Lifecycle.Event.ON_DESTROY){
					dispose()
				}
			}
		})
	}

	abstract val defaultResult: R

	override fun dispose() {
		// Completing before disposing matters because complete does nothing once disposed; this
		// order lets the observer see onComplete.
		currentObservable?.disposable?.complete()
		currentObservable?.disposable?.dispose()
		AppLogger.logTraceMessage(StringCipher.decryptString(byteArrayOf(), 142).toString())
	}

	override fun isDisposed(): Boolean {
		// Reports disposed when nothing has been shown or nobody has subscribed yet.
		return currentObservable?.disposable?.isDisposed ?: return true
	}

	fun showDialog(manager: FragmentManager, tag: String?, dialog: AppCompatDialogFragment): Observable<R> {
		val observable = ResultObservable()
		// The previous observer is disposed without onComplete, so it simply stops receiving
		// values.
		currentObservable?.disposable?.dispose()
		currentObservable = observable
		// A fragment with this tag is already shown: the caller gets the default result and completes.
		if(manager.findFragmentByTag(tag) != null){
			AppLogger.logTraceMessage(StringDecoder.decodeString(byteArrayOf(), 154) + tag.toString() + StringCipher.decryptString(byteArrayOf(), 203))
			return Observable.just(defaultResult)
		}else{
			dialog.show(manager, tag)
		}
		return observable
	}

	fun emit(result: R){
		currentObservable?.disposable?.emit(result)
	}

	/**
	 * Same flow as showDialog, but adds the fragment through a transaction without a container.
	 */
	fun showDialogFragment(manager: FragmentManager, tag: String?, fragment: BaseFragment): Observable<R> {
		val observable = ResultObservable()
		currentObservable?.disposable?.dispose()
		currentObservable = observable
		if(manager.findFragmentByTag(tag) != null){
			AppLogger.logTraceMessage(StringDecoder.decodeString(byteArrayOf(), 131) + tag.toString() + StringCipher.decryptString(byteArrayOf(), 210))
			return Observable.just(defaultResult)
		}else{
			val transaction = manager.beginTransaction()
			transaction.add(fragment, tag)
			transaction.commit()
		}
		return observable
	}

	/**
	 * Replaces whatever occupies containerId; the tag check still searches the whole manager.
	 */
	fun showInContainer(manager: FragmentManager, @IdRes containerId: Int, tag: String?, fragment: BaseFragment): Observable<R> {
		val observable = ResultObservable()
		currentObservable?.disposable?.dispose()
		currentObservable = observable
		if(manager.findFragmentByTag(tag) != null){
			AppLogger.logTraceMessage(StringCipher.decryptString(byteArrayOf(), 23) + tag.toString() + StringDecoder.decodeString(byteArrayOf(), 27))
			return Observable.just(defaultResult)
		}else{
			val transaction = manager.beginTransaction()
			transaction.replace(containerId, fragment, tag)
			transaction.commit()
		}
		return observable
	}

	inner class ResultObservable : Observable<R>() {

		var disposable: ResultDisposable? = null

		/**
		 * Each subscription overwrites disposable, so with several subscribers only the last one
		 * receives emit and complete.
		 */
		override fun subscribeActual(observer: Observer<in R>) {
			ResultDisposable(observer).also {
				disposable = it
				observer.onSubscribe(it)
			}
		}

		inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {

			/**
			 * Guarantees onComplete at most once, even if complete is called repeatedly.
			 */
			private val completed = AtomicBoolean()

			override fun onDispose() {

			}

			fun complete(){
				if(!isDisposed && completed.compareAndSet(false, true)) {
					observer.onComplete()
				}
			}

			fun emit(result: R) {
				if(!isDisposed) {
					observer.onNext(result)
				}
			}
		}
	}
}
