/*
 * Hosts a data-binding layout inside a dialog window and shapes that window. onCreateView inflates
 * the Binding class named by the subclass's type argument through reflection. onViewCreated then
 * blocks cancelling and applies background, gravity, size and animation from the overridable
 * getters to the dialog window. viewCreated is true only between onViewCreated and onDestroyView,
 * and the view-id cache is emptied once the view is destroyed. A dismiss callback, if set, runs
 * once on dismissal and is then dropped.
 */
package app.ui.binding5

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.reflect.ColorCompat
import com.lib.strings.StringDecoder
import com.xxz.mfztfd.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> :
    DialogFragment(),
    View.OnClickListener {

    /**
     * Only onDismiss is invoked by this class; the other hooks take the fragment plus free-form
     * arguments from whoever calls them.
     */
    abstract class DialogCallback {

    open fun onDismiss() {}
    open fun onHide(fragment: BaseBindingDialogFragment<*>, vararg args: Any?) {}
    open fun onShow(fragment: BaseBindingDialogFragment<*>, vararg args: Any?) {}
    open fun onUpdate(fragment: BaseBindingDialogFragment<*>, vararg args: Any?) {}
    }

    class BackKeyListener : DialogInterface.OnKeyListener {

    open override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?,
        ): Boolean {
        //获取back键信息
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the event, so both the down and up events of the back key
            // are swallowed and the dialog stays open; other keys return false and get normal
            // handling.
            true
        } else {
            false
        }
    }
    }

    /**
     * windowAnimations
     */
    private var windowAnimations = 0
    private var dismissCallback: DialogCallback? = null

    /**
     * Get or set Binding.
     */
    lateinit var binding: Binding
    private var viewCreated = false
    /**
     * Maps view ids to views found under the fragment's root; it is filled by findCachedView and
     * emptied in onDestroyView.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val nonCancelable = true
    /**
     * Built once on first read, which happens in applyWindowLayout after the fragment is attached,
     * and reused by every later call.
     */
    private val backgroundDrawableLazy = lazy { ColorDrawable(ColorCompat.getFragmentColor(this, R.color.vqh)) }
    private val gravity = Gravity.CENTER

    /**
     * Returns the cached view for id, else searches the current root view and caches a hit;
     * returns null when there is no root view or no view with that id, and misses are not cached.
     */
    open fun findCachedView(id: Int): View? {
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it } ?: return null
    return viewCache[id]
    }

    /** Override this to provide a custom clear view cache implementation. */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Layout width.
     */
    open fun getLayoutWidth() :Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Layout height.
     */
    open fun getLayoutHeight() :Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Window gravity.
     */
    open fun getGravity(): Int {
        return gravity
    }

    /**
     * Target Window animation, 0 keeps the default.
     */
    open fun getWindowAnimations(): Int {
        return windowAnimations
    }

    /**
     * Whether the dialog ignores cancel, outside touches and the back key.
     */
    open fun isNonCancelable(): Boolean {
        return nonCancelable
    }

    /**
     * Whether the view is created.
     */
    fun isViewCreated(): Boolean {
        val viewCreated_ = viewCreated
        return viewCreated_
    }

    /**
     * Window background drawable.
     */
    open fun getBackgroundDrawable(): Drawable {
        return backgroundDrawableLazy.value
    }

    /**
     * Get or set Dialog dismiss callback.
     */
    fun getDismissCallback(): DialogCallback? {
        return dismissCallback
    }
    fun setDismissCallback(dismissCallback: DialogCallback?) {
        this.dismissCallback = dismissCallback
    }

    /**
     *
     * @see DialogFragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which happens after onCreate; theme 0 keeps the
        // default dialog theme while the title area is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     *
     * @see DialogFragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
        return this.inflateBinding(inflater, container)
    }

    /**
     *
     * @see DialogFragment.onViewCreated
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
        ) {
        super.onViewCreated(view, savedInstanceState)
        if (isNonCancelable()) {
            disableCancel()
        }
        applyWindowLayout()
        this@BaseBindingDialogFragment.viewCreated = true
    }

    /**
     *
     * @see DialogFragment.onDestroyView
     */
    override fun onDestroyView() {
        // Cleared before super so isViewCreated already reports false while the hierarchy is torn
        // down; the cache is emptied afterwards so no view from the destroyed hierarchy is
        // returned later.
        viewCreated = false
        super.onDestroyView()
        clearViewCache()
    }

    /**
     *
     * @see DialogFragment.onDismiss
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissCallback?.onDismiss()
        // Dropping the reference makes the callback fire at most once per setDismissCallback call
        // and releases whatever it holds.
        dismissCallback = null
    }

    override fun onClick(v: View) {}

    /**
     * Disabled the BackKey
     */
    private fun disableCancel() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // The key listener stops the back key before the dialog's own cancel handling sees it.
        dialog?.setOnKeyListener(BackKeyListener())
    }

    /**
     * Perform layout.
     */
    private fun applyWindowLayout() {
        dialog?.window?.run {
            setBackgroundDrawable(getBackgroundDrawable())
            // Assigning the modified attributes back to the window is what makes the new gravity,
            // size and animation take effect; with the defaults the window is centred and
            // WRAP_CONTENT in both directions.
            attributes = attributes.apply {
                gravity = getGravity()
                width = getLayoutWidth()
                height = getLayoutHeight()
                // A value of 0 leaves the theme's window animation in place.
                if (getWindowAnimations() != 0) {
                    windowAnimations = getWindowAnimations()
                }
            }
        }
    }

    /**
     * Inflates the Binding of the generic type argument by reflection and returns its root view.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) : View? {
        // The concrete class must extend this class directly with a concrete Binding class as its
        // type argument; otherwise this cast or the one below throws ClassCastException, which
        // none of the catch clauses handle.
        val type = javaClass.genericSuperclass as ParameterizedType
        return try {
            val typeArg = type.actualTypeArguments[0] as Class<*>
            // Looks up a method of the Binding class whose name is decoded at runtime and whose
            // parameters are LayoutInflater, ViewGroup and Boolean.
            val method = typeArg.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 125), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            @Suppress("UNCHECKED_CAST")
            val obj = method.invoke(null, inflater, container, false) as Binding
            binding = obj
            // Ties observation in the layout to the view's lifecycle rather than the fragment's,
            // so observers stop when the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.root
        } catch (e: NoSuchMethodException) {

            // On a reflection failure the trace is printed and null is returned, so the fragment
            // has no view and binding stays uninitialised; reading it then throws
            // UninitializedPropertyAccessException.
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {

            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {

            e.printStackTrace()
            null
        }
    }
}
