package app.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.entry.model.ActionModel
import com.xxz.mfztfd.R

/**
 * Rows of the tools home list: icon, title, value (e.g. the cache size) and an arrow on enabled rows.
 */
class ItemAdapter(layoutResId: Int) : BaseQuickAdapter<ActionModel, BaseViewHolder>(layoutResId) {

    fun setItems(items: List<ActionModel>) {
        setList(items)
    }

    override fun convert(holder: BaseViewHolder, item: ActionModel) {
        holder.setImageResource(R.id.rowIcon, item.actionId)
        holder.setText(R.id.rowTitle, item.label)
        holder.setText(R.id.rowValue, item.description)
        holder.setGone(R.id.rowArrow, !item.enabled)
    }
}
