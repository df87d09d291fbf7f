package ui.adapter.base

/**
 * The editing operations of a list adapter's items.
 */
interface ItemCollection<T> {

    fun addItems(list: List<T>)

    fun clearItems()

    fun addItem(position: Int, item: T)

    fun insertItems(startPosition: Int, list: List<T>)

    fun replaceItems(list: MutableList<T>?)

    fun appendItem(item: T)

    fun remove(item: T?): T?

    fun remove(position: Int): T?
}
