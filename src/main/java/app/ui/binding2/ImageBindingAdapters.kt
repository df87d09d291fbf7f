/*
 * Data-binding adapters that map layout attributes onto views: visibility, selected and activated
 * state, theme text colours, backgrounds chosen by an enabled flag, a vertical RecyclerView setup,
 * and two URL image loaders. Each adapter acts on its own view when binding sets its attributes,
 * and no state is shared between them. Both image loaders follow the same path: look up the
 * request manager for the view, build a load for the URL, attach placeholder or error images and a
 * crop or corner transformation, then start it with into(this).
 */
package app.ui.binding2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.battery.receiver.ThemeColors
import app.crypto.text.decryptString
import app.image.okhttp.RequestManagers
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.log.AppLogger
import com.text.decoder.StringDecoder

@BindingAdapter("isGone")
fun setGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("isSelected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("isActive")
fun setActive(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter("android:src")
fun setImageResource(view: ImageView, resource: Int) {
    view.setImageResource(resource)
}

@BindingAdapter("isAnimGone")
fun setAnimGone(view: View, gone: Boolean) {
    val newVisibility = if (gone) View.GONE else View.VISIBLE
    // The visibility is written only when it actually changes, so a rebind with the same value
    // starts no transition.
    if (view.visibility != newVisibility) {
        (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        view.visibility = newVisibility
    }
}

@BindingAdapter("isDataTextColor")
fun setDataTextColor(view: TextView, isDataTextColor: Boolean) {
    if (isDataTextColor) {
        view.setTextColor(ThemeColors.getPrimaryColor(view.context))
    } else {
        view.setTextColor(ThemeColors.getAccentColor(view.context))
    }
}

@BindingAdapter("android:src")
fun setImageBitmap(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}

/**
 * With requireAll false, any subset of these attributes can be bound, and an unbound resource
 * arrives as 0. setBackgroundResource(0) removes the background.
 */
@BindingAdapter(value = ["enable", "enableBackground", "disEnableBackground"], requireAll = false)
fun setEnableBackground(
    view: View,
    enable: Boolean,
    @DrawableRes enableBackground: Int = 0,
    @DrawableRes disEnableBackground: Int = 0,
) {
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter(
    value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false
)
fun setVerticalLayout(
    view: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false
) {
    // A null adapter returns early and leaves the RecyclerView's current layout manager and
    // adapter in place.
    if (adapter == null) {
        return
    }
    // A new layout manager is built on every call. With stackFromEnd true, the items are anchored
    // to the bottom of the list.
    val linearLayoutManager = LinearLayoutManager(view.context).apply {
        this.stackFromEnd = stackFromEnd
        this.orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
    }
    view.apply {
        // 设置布局管理器
        layoutManager = linearLayoutManager
        // 设置动画
        itemAnimator = DefaultItemAnimator()
        this.adapter = adapter
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}

@BindingAdapter("isDataHintColor")
fun setDataHintColor(view: TextView, isDataHintColor: Boolean) {
    // true uses the theme accent colour; false uses a fixed colour parsed from a string.
    if (isDataHintColor) {
        view.setTextColor(ThemeColors.getAccentColor(view.context))
    } else {
        view.setTextColor(Color.parseColor(decryptString(byteArrayOf(), 146)))
    }
}

@BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
fun ImageView.setImageFromUrl(
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {
    // A null or empty URL shows the placeholder and starts no request. A null placeholder clears
    // the image.
    if (url.isNullOrEmpty()) {
        setImageDrawable(placeHolder)
        return
    }
    // If the request manager lookup throws, the message is logged and the view keeps whatever
    // image it already had.
    val requestManager = try {
        RequestManagers[this]
    } catch (e: Throwable) {
        AppLogger.setTag(StringDecoder.decryptString(byteArrayOf(), 132) + e.message)
        return
    }
    val loader = requestManager.load(url)
    // One drawable serves both the loading and the failure states.
    val options = if (placeHolder != null) {
        loader.placeholder(placeHolder).error(placeHolder)
    } else loader
    // circleCrop is nullable, so only an explicit true picks the circle crop. Both null and false
    // use defaultCrop.
    if (circleCrop == true) {
        options.circleCrop()
    } else {
        options.defaultCrop()
    }.into(this)
}

@BindingAdapter(
    value = [
        "url", "circle", "corners",
        "leftTopCorners", "leftBottomCorners",
        "rightBottomCorners", "rightTopCorners",
        "defResId", "errResId", "thumbnail"
    ],
    requireAll = false
)
fun ImageView.loadImage(
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorner: Int = 0,
    leftBottomCorner: Int = 0,
    rightBottomCorner: Int = 0,
    rightTopCorner: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1F,
) {
    // 按 scaleType 选择默认变换
    val transform = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }
    // The check returns early only when the view's context is itself an Activity that has been
    // destroyed.
    if ((this.context as? Activity)?.isDestroyed == true) {
        return
    }
    val requestManager = try {
        RequestManagers[this]
    } catch (e: Throwable) {
        AppLogger.setTag(StringDecoder.decryptString(byteArrayOf(), 35) + e.message)
        return
    }
    // 构建到Drawable类型的基础请求
    val builder = requestManager.load(url)
    // 组合所有变换
    val transformations: Array<out BitmapTransformation> = when {
        circle -> arrayOf(CircleCrop())
        corners > 0 -> arrayOf(RoundedCorners(corners))
        leftTopCorner > 0 || leftBottomCorner > 0 || rightTopCorner > 0 || rightBottomCorner > 0 ->
            arrayOf(
                RoundedCornersTransformation(
                    context,
                    leftTopCorner.toFloat(),
                    leftBottomCorner.toFloat(),
                    rightTopCorner.toFloat(),
                    rightBottomCorner.toFloat(),
                )
            )
        else -> arrayOf(transform)
    }
    // errResId defaults to defResId, so one resource covers both states unless an error image is
    // bound.
    builder.transforms(*transformations)
        .placeholder(defResId)
        .error(errResId)
        .into(this)
}
