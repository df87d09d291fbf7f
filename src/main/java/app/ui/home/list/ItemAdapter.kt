/*
 * Binds each StringPair to one row from the two_text layout, putting the key's text in valueView
 * and the value in nameView.
 */
package app.ui.home.list

import app.binding.layout2.TwoTextBinding
import app.model.pair.StringPair
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xxz.mfztfd.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ItemAdapter : BaseQuickAdapter<StringPair, BaseDataBindingHolder<TwoTextBinding>>(R.layout.two_text) {

    override fun convert(holder: BaseDataBindingHolder<TwoTextBinding>, item: StringPair) {
        // If the holder has no data binding, the row is left unset.
        holder.dataBinding?.run {
            valueView.setText(item.key.toString())
            nameView.setText(item.value)
        }
    }
}
