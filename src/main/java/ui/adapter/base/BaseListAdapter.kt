/*
 * Base RecyclerView adapter over a list that may be null, implementing ItemCollection so callers
 * edit items through it. Each mutation edits items first and then sends the matching notify call.
 * A null list counts as empty: bulk inserts into it adopt a copy of the given list, while
 * single-item adds create a new list.
 */
package ui.adapter.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<Holder : RecyclerView.ViewHolder, T>
constructor(
    val context: Context,
    items: MutableList<T>?
) : RecyclerView.Adapter<Holder>(),
    ItemCollection<T> {

    /**
     * Holds the caller's list itself, not a copy, so outside edits to it skip the notify calls.
     */
    var items: MutableList<T>? = items
        private set
    
    var inflater: LayoutInflater = LayoutInflater.from(context)
    
    
    /**
     * 添加item
     */
    override fun addItems(list: List<T>) {
        items?.let {
            // Size before adding is the first new position, e.g. 3 items plus 2 notifies range (3,
            // 2).
            val size = it.size
            it.addAll(list)
            notifyItemRangeInserted(size, list.size)
        } ?: list.toMutableList().let {
            items = it
            notifyItemRangeInserted(0, it.size)
        }
    }
    
    /**
     * list指定位置插入
     */
    fun insertItemsAt(positionStart: Int, list: List<T>) {
        items?.let {
            // Unlike insertItems, positionStart is not clamped, so a value past the size makes
            // addAll throw IndexOutOfBoundsException.
            it.addAll(positionStart, list)
            notifyItemRangeInserted(positionStart, list.size)
        } ?: list.toMutableList().let {
            items = it
            notifyItemRangeInserted(0, it.size)
        }
    }
    
    /**
     * @param position
     * 获取指定item
     * @return T
     */
    fun getItem(position: Int): T? {
        val size = items?.size ?: 0
        // Out-of-range positions, including any on a null list, give null instead of throwing.
        if (position in 0 until size) {
            return items?.get(position)
        }
        return null
    }
    
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
    
    override fun clearItems() {
        items?.let {
            it.clear()
        }
        notifyDataSetChanged()
    }
    
    fun isEmpty(): Boolean {
        return itemCount == 0
    }
    
    override fun addItem(position: Int, item: T) {
        (items ?: mutableListOf<T>().also { items = it }).let {
            it.add(position, item)
        }
        notifyItemInserted(position)
    }
    
    override fun insertItems(startPosition: Int, list: List<T>) {
        items?.let {
            var position = startPosition
            // Positions past the end append to the list
            if (position >= it.size) {
                position = it.size
                it.addAll(list)
            } else {
                it.addAll(position, list)
            }
            notifyItemRangeInserted(position, list.size)
        }?: kotlin.run {
            list.toMutableList().let {
                items = it
                notifyItemRangeInserted(
                    0, list.size
                )
            }
        }
    }
    
    override fun replaceItems(list: MutableList<T>?) {
        // The same instance is kept; otherwise the old list is emptied before the new one replaces
        // it, which also empties it for any outside holder.
        if (items != list) {
            items?.clear()
            items = null
            items = list
        }
        notifyDataSetChanged()
    }
    
    override fun appendItem(item: T) {
        (items ?: mutableListOf<T>().also { items = it }).let {
            it.add(item)
            notifyItemInserted(it.size - 1)
        }
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun remove(item: T?): T? {
        items?.let { list ->
            list.indexOf(item as T).takeIf {
                it >= 0
            }?.let {
                list.removeAt(it)
                notifyItemRemoved(it)
            }
        }
        return item
    }
    
    override fun remove(position: Int): T? {
        items?.let {
            if (position >= 0 && position < it.size) {
                return it[position].apply {
                    it.removeAt(position)
                    notifyItemRemoved(position)
                }
            }
        }
        return null
    }
}
