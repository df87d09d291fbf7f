package ui.adapter.base

/**
 * A view holder that shows one item of type [Data] at a position.
 */
interface ItemBinder<Data> {

    fun bind(itemData: Data, position: Int)
}
