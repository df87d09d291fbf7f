/*
 * Abstract dialog fragment that inflates a data-binding layout through createBinding, sizes and
 * styles its window when the dialog is created, and reports results through a lazily created
 * DialogResultObservable. showForResult shows the fragment and returns the observable, and
 * emitResult pushes values to its current subscriber. One frame after onActivityCreated, the
 * binding gets the fragment as its lifecycle owner and then onBindingReady runs. onDestroyView
 * unbinds and clears the view cache used by findCachedView. Subclasses tune the size, gravity,
 * elevation and background, and can finish window setup in configureWindow.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt
import app.ui.toast.DensityUtils as DimensionUtils
import app.view.drawable.RoundRectDrawable
import app.base.BaseDialogFragment
import app.base.ScreenUtil

/**
 * Dialog fragment built on a data-binding layout that reports results of type [T]
 * through a [DialogResultObservable].
 */
abstract class BindingDialogFragment<T : Any> : BaseDialogFragment() {

	private var dialogResult: DialogResultObservable<T>? =
			null
	/**
	 * Views found by findCachedView, keyed by view id; emptied in onDestroyView so views from a
	 * destroyed hierarchy are not returned.
	 */
	val viewCache18: MutableMap<Int, View> = mutableMapOf()
	open val defaultHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
	/**
	 * When above zero, the height is the width divided by this ratio: a width of 1000 with ratio
	 * 2.0 gives a height of 500. Zero keeps defaultHeight.
	 */
	var widthRatio: Float = 0f
	private var binding: ViewDataBinding? = null

	abstract fun createDialogResult(): DialogResultObservable<T>

	/**
	 * Created on first use, so showForResult and emitResult share one instance per fragment.
	 */
	private fun getOrCreateResult(): DialogResultObservable<T>? {
		if(dialogResult == null) {
			dialogResult = createDialogResult()
		}
		return dialogResult
	}

	/**
	 * Reaches only the observer of the latest show call; if nothing has subscribed yet, the value
	 * is dropped.
	 */
	open fun emitResult(result: T){
		getOrCreateResult()?.emit(result)
	}

	override fun createView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = createBinding(inflater, group)
		return binding?.root
	}

	abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding?

	override fun onDestroyView() {
		super.onDestroyView()
		binding?.apply {
			unbind()
			setLifecycleOwner(null)
		}
		clearViews()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BindingDialog(requireContext(), theme)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Theme 0 keeps the default theme and only removes the title bar.
		setStyle(STYLE_NO_TITLE, 0)
	}

	open val elevation: Int = -1

	open val backgroundDrawable: Drawable by lazy {
		RoundRectDrawable(context, Color.WHITE).apply {
			DimensionUtils.dpToPx(context ?: return@apply, 8).toFloat().let {
				setRadius(it)
			}
		}
	}

	/**
	 * Screen width minus a 72dp margin, for example 1080 - 216 = 864 at density 3. Without a
	 * context, the margin falls back to 72 raw pixels.
	 */
	open val dialogWidth: Int get() = ScreenUtil.getScreenWidth() - (context?.let { DimensionUtils.dpToPx(it, 72) } ?: 72)

	open val gravity: Int get() = Gravity.NO_GRAVITY

	inner class BindingDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

		override fun onCreate(savedInstanceState: Bundle?) {
			super.onCreate(savedInstanceState)
			window?.apply {
				setBackgroundDrawable(backgroundDrawable)
				val width = dialogWidth
				// A non-positive width, such as MATCH_PARENT or WRAP_CONTENT, skips the ratio and
				// uses defaultHeight.
				val height = if(widthRatio > 0 && width > 0) {
					(width / widthRatio).roundToInt()
				} else defaultHeight
				setLayout(width, height)
				if(Build.VERSION.SDK_INT >= 22){
					setClipToOutline(true)
				}
				// The default of -1 leaves the platform elevation unchanged.
				if (this@BindingDialogFragment.elevation >= 0){
					decorView.elevation = this@BindingDialogFragment.elevation.toFloat()
				}
				if(this@BindingDialogFragment.gravity != Gravity.NO_GRAVITY) {
					setGravity(this@BindingDialogFragment.gravity)
				}

				configureWindow(this)
			}
		}
		override fun onStart() {
			super.onStart()
			// Remove the default window padding after the window has been displayed.
			window?.decorView?.setPadding(0, 0, 0, 0)
		}
	}
	open fun configureWindow(window: Window) {

	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		postBindingCallback()
	}

	/**
	 * Deferred to the next frame; inside the lambda, this is the fragment, so LiveData in the
	 * binding follows the fragment's lifecycle before the subclass hook runs.
	 */
	fun postBindingCallback() {
		Choreographer.getInstance().postFrameCallback { frame ->
			binding?.lifecycleOwner = this
			onBindingReady()
		}
	}

	open fun onBindingReady() {

	}

	/**
	 * Unlike onDestroyView, this also drops the reference, so a pending frame callback finds no
	 * binding.
	 */
	fun unbindBinding(){
		binding?.apply {
			unbind()
			setLifecycleOwner(null)
		}
		binding = null
	}

	/**
	 * If a fragment with this tag is already added, the returned observable emits the default
	 * result and the dialog is not shown.
	 */
	fun showForResult(manager: FragmentManager, tag: String?): Observable<T> {
		return getOrCreateResult()!!.showDialog(manager, tag, this)
	}

	override fun clearViews() {
		viewCache18.clear()
	}

	/**
	 * Only hits are cached, so an id that is not found yet is looked up again on the next call.
	 */
	override fun findCachedView(id: Int): View? {
		var view = viewCache18[id]
		if(view == null){
			view = getView()?.findViewById(id)
			if(view != null){
				viewCache18[id] = view
			}
		}
		return view
	}
}
