/*
 * Fills a list of rows with badge styles, setting each row's image from its style's icon resource.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.ui.binding6.ImageBinding
import com.xxz.mfztfd.R

class ImageAdapter : BaseQuickAdapter<BadgeStyle, BaseDataBindingHolder<ImageBinding>>(R.layout.cot) {

    override fun convert(
        holder: BaseDataBindingHolder<ImageBinding>,
        item: BadgeStyle
    ) {
        // If the holder has no data binding, the chain stops and that row's image is left as it
        // was.
        holder.dataBinding
            ?.imageView
            ?.setImageResource(item.iconRes)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ImageBinding> {
        return BaseDataBindingHolder(view)
    }
}
