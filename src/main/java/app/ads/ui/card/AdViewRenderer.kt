/*
 * Builds an ad card from a GridCell. A subclass supplies the root and any optional child views;
 * createView fills each one it returns from the cell, stores its view id (and the layout id) in
 * the cell's extras, and collects it in registerViews. registerView hands that list to the cell's
 * view provider, so it must follow createView for the same cell. showConsumer reports when a group
 * is laid out.
 */
package app.ads.ui.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.util.text.StringDecoder

import java.lang.ref.SoftReference

import app.crypto.text.codec.impl.StringCipher
import app.data.state.ResultCallback
import app.overlay.base.GridCell
import app.image.loader.ImageLoaderFacade

abstract class AdViewRenderer : AdViewBinder {
    /**
     * Soft reference, so getView returns null before setView or after the collector reclaims the
     * view.
     */
    private var viewRef: SoftReference<View>? = null

    /**
     * Views bound by the latest createView; cleared at its start so no earlier cell's views
     * remain.
     */
    private val registerViews: MutableList<View> = mutableListOf()

    abstract fun getRoot(context: Context, parent: ViewGroup, cell: GridCell): android.view.View

    open fun getLayoutId(): Int {
        return 0
    }

    /**
     * These getters default to null, and createView skips every null view, so a card binds only
     * the parts its subclass provides.
     */
    open fun getMediaContainer(): ViewGroup? {
        return null
    }

    open fun getTitleView(): TextView? {
        return null
    }

    open fun getDescView(): TextView? {
        return null
    }

    open fun getActionButtonView(): TextView? {
        return null
    }

    open fun getLogoView(): ImageView? {
        return null
    }

    open fun getIconView(): ImageView? {
        return null
    }

    open fun getCloseView(): View? {
        return null
    }

    open fun getMarkView(): View? {
        return null
    }

    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun createView(context: Context, parent: ViewGroup, cell: GridCell): View? {
        registerViews.clear()
        // getRoot runs before the child getters, so a subclass can create the views they later
        // return.
        val view = getRoot(context, parent, cell)

        cell.putExtra(
            StringDecoder.decode(byteArrayOf(), 122), getLayoutId()
        )

        getMediaContainer()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringCipher.decryptString(byteArrayOf(), 69), it.id
            )

            it.apply {
                removeAllViews()

                // Detach the cell's view from any previous parent before adding it here
                (cell.view.parent as? ViewGroup)?.removeAllViews()

                // addView rejects a child that still has a parent, which the detach above
                // prevents.
                addView(cell.view)
            }
        }

        getTitleView()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringDecoder.decode(byteArrayOf(), 14), it.id
            )

            // The title shows rendererType, the description shows config and the action button
            // shows iconUrl.
            it.text = cell.rendererType
        }

        getDescView()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringCipher.decryptString(byteArrayOf(), 164), it.id
            )

            it.text = cell.config
        }

        getActionButtonView()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringDecoder.decode(byteArrayOf(), 61), it.id
            )

            it.text = cell.iconUrl
        }

        getIconView()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringDecoder.decode(byteArrayOf(), 32), it.id
            )

            ImageLoaderFacade.instance.loadIntoView(it, cell.banner)
        }

        getLogoView()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringCipher.decryptString(byteArrayOf(), 71), it.id
            )

            val bmp = cell.thumbnail
            // A missing or recycled bitmap leaves the logo's visibility unchanged, since drawing a
            // recycled bitmap fails.
            if (bmp == null || bmp.isRecycled) {
                return@let
            }

            it.visibility = View.VISIBLE

            it.setImageBitmap(bmp)
        }

        getMarkView()?.let {
            registerViews.add(it)

            cell.putExtra(
                StringCipher.decryptString(byteArrayOf(), 114), it.id
            )

            val note = cell.note
            // Shown only on an exact match with the decoded string; otherwise GONE, so it takes no
            // space.
            if (note == StringDecoder.decode(byteArrayOf(), 99)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        getCloseView()?.setOnClickListener(CloseClickListener(cell))

        return view
    }

    override fun registerView(context: Context, view: ViewGroup, cell: GridCell) {
        // Sends the views bound by the last createView; does nothing when the cell has no
        // viewProvider.
        cell.viewProvider?.accept(view, registerViews)
    }

    // Reports readiness at once if the group is already laid out, otherwise after its next layout pass
    override fun showConsumer(view: ViewGroup, callback: ResultCallback<Boolean>) {
        // Being laid out is not enough: a pending layout request may still change sizes, so that
        // case waits for the listener.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            callback.accept(true)
        } else {
            view.addOnLayoutChangeListener(LayoutChangeListener(callback))
        }
    }

    companion object {
        private val TAG: String = StringCipher.decryptString(byteArrayOf(), 6)
    }
}
