/*
 * Static helpers for views: running code with a RecyclerView holder's position, detaching a view,
 * rewriting layout params, showing and hiding the soft keyboard, and toggling visibility. It can
 * also scroll a view when the keyboard covers part of the window. That scrolling hooks into the
 * view tree's global layout pass and repeats its check after every layout.
 */
package app.view.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.text.decryptString
import com.l.y.StringDecoder

object ViewUtils
{
    /**
     * Calls [func] with the holder's current adapter position, if it has one, and returns that position
     */
    @JvmStatic
    inline fun RecyclerView.ViewHolder.callWithAdapterPosition(func: (position: Int) -> Unit): Int
    {
        // When the holder is not bound, func is skipped and NO_POSITION is still returned.
        val position = adapterPosition
        if (position != RecyclerView.NO_POSITION)
        {
            func(position)
        }
        return position
    }
    
    @JvmStatic
    fun setBackground(view: View, drawable: android.graphics.drawable.Drawable) {
        view.background = drawable
    }

    @JvmStatic
    fun View.removeFromParent(): Boolean
    {
        val parent = this.parent
        // Only a ViewGroup parent can remove the view; any other parent, or none, returns false
        // and leaves the view where it is.
        if (parent != null && parent is ViewGroup)
        {
            parent.removeView(this)
            return true
        }
        return false
    }
    
    @JvmStatic
    inline fun View.updateLayoutParams(func: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams): ViewGroup.LayoutParams?
    {
        var params = layoutParams
        if (params != null)
        {
            // func may return the same object or a new one, and either is set back with a layout
            // request; without layout params nothing runs and null is returned.
            params = params.func()
            layoutParams = params
            requestLayout()
        }
        return params
    }
    
    @JvmStatic
    fun View.hideKeyboard()
    {
        (context.getSystemService(StringDecoder.decode(byteArrayOf(), 219)) as InputMethodManager).hideSoftInputFromWindow(
                windowToken,
                0)
    }
    
    @JvmStatic
    fun View.showKeyboard()
    {
        // The looked-up system service is cast to InputMethodManager, and flags 0 ask for no
        // special behaviour.
        val manager = context.getSystemService(decryptString(byteArrayOf(), 255)) as InputMethodManager
        manager.showSoftInput(this, 0)
    }
    
    @JvmStatic
    fun View.setVisible()
    {
        visibility = View.VISIBLE
    }
    
    @JvmStatic
    fun View.setGone()
    {
        visibility = View.GONE
    }
    
    @JvmStatic
    fun View.addKeyboardListener(parent: View, down: (() -> Unit)? = null, up: (() -> Unit)? = null)
    {
        viewTreeObserver.addOnGlobalLayoutListener { scrollForKeyboard(parent, down, up) }
    }
    
    private fun View.scrollForKeyboard(parent: View, down: (() -> Unit)?, up: (() -> Unit)?)
    {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        
        //rect.bottom is the position above soft keypad or device button.
        //if keypad is shown, the rect.bottom is smaller than that before.
        val keyboardHeight = rootView.height - rect.bottom
        
        // The keyboard counts as open when the visible frame ends more than a quarter of the root
        // height above the root's bottom, e.g. root 2000 and frame bottom 1200 give 800, which is
        // above 500.
        if (keyboardHeight > screenHeight / 4)
        {
            // keyboard is opened
            val location = IntArray(2)
            parent.getLocationInWindow(location)
            val yPos = location[1]
            // Scrolls by how far the parent's bottom lies below the visible frame, e.g. parent top
            // 1000 and height 400 against bottom 1200 scroll by 200.
            val scrollAmount = yPos + parent.height - rect.bottom
            
            scrollTo(0, scrollAmount)
            
            down?.invoke()
        }
        else
        {
            // keyboard is closed
            up?.invoke()
            
            scrollTo(0, 0)
        }
    }
}
