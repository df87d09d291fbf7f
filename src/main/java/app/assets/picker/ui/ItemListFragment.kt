/*
 * Shows a vertical list of rows whose content loads asynchronously, and each row refreshes on its
 * own when its load finishes. A subclass supplies the RecyclerView and a suspend loadItems. After
 * the activity is created, the fragment builds an ItemAdapter over the returned list and then
 * launches one coroutine per item to run its load. Items registered through addItemToList get
 * their list index and the shared change listener, so calling notifyChanged on an item makes the
 * adapter rebind just that row. AsyncListItem fetches its subtitle on the IO dispatcher before
 * notifying.
 */
package app.assets.picker.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.picker.databinding.ItemBinding
import app.base.AppHolder
import app.base.ScreenUtil
import app.crypto.text.decryptString
import app.ui.dialog.BaseFragment
import app.view.drawable.InsetRectDrawable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.toast.DensityUtils as DimensionUtils
import ui.adapter.base.BaseListAdapter
import ui.adapter.base.BindingViewHolder

abstract class ItemListFragment : BaseFragment() {
    /**
     * Depends on position having been set by addItemToList. An item that was not added that way
     * keeps position -1 and has no listener, so it never reaches this consumer.
     */
    private val itemChangeListener: Consumer<ListItem> = Consumer { listItem: ListItem? ->
        if (listItem == null) {
            return@Consumer
        }
        adapter.notifyItemChanged(listItem.position)
    }
    lateinit var adapter: BaseListAdapter<ItemViewHolder, ListItem>

    protected abstract val recyclerView: RecyclerView

    abstract suspend fun loadItems(): ArrayList<ListItem>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // adapter is lateinit and is assigned only inside this coroutine, so touching it before
        // loadItems returns throws.
        scope.launch(block = {
            val loadItems = loadItems()
            adapter = ItemAdapter(requireContext(), loadItems)
            val recyclerView = this@ItemListFragment.recyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
            recyclerView.setAdapter(adapter)
            val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            val insetRectDrawable = InsetRectDrawable(1)
            insetRectDrawable.setFillColor(-1447447)
            dividerItemDecoration.setDrawable(insetRectDrawable)
            recyclerView.addItemDecoration(dividerItemDecoration)
            // Each item loads its own content in a separate coroutine.
            val iterator: Iterator<ListItem> = loadItems.iterator()
            while (iterator.hasNext()) {
                val listItem = iterator.next()
                // Loads are launched only after the adapter is attached, so a notifyChanged that
                // fires early still finds an adapter to refresh. Loads run concurrently and can
                // finish in any order.
                scope.launch {
                    listItem.load()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun addItem(listItem: ListItem, list: MutableList<ListItem>) {
        addItemToList(list, listItem)
    }

    fun addItemToList(list: MutableList<ListItem>, listItem: ListItem) {
        // position is the index the item is about to take. For example, on a list of 3 items the
        // new item gets 3. Inserting anywhere other than the end breaks this match.
        listItem.position = list.size
        listItem.changeListener = itemChangeListener
        list.add(listItem)
    }

    override val itemWidth: Int
        get() {
            val screenWidth = ScreenUtil.getScreenWidth()
            val context = context
            // Subtracts a 48 dp margin, and falls back to 48 raw pixels when the fragment has no
            // context.
            return screenWidth - (if (context == null) 48 else DimensionUtils.dpToPx(context, 48))
        }

    override val itemHeight: Int
        get() = (ScreenUtil.getScreenHeight() * 0.85f).toInt()

    class ItemAdapter(context: Context, list: MutableList<ListItem>?) :
        BaseListAdapter<ItemViewHolder, ListItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val inflate = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position) ?: return
            holder.bind(item, position)
        }
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<ListItem, ItemBinding>(binding),
        View.OnClickListener {
        override fun bind(item: ListItem, position: Int) {
            binding.setItem(item)
            val root = binding.getRoot()
            root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // NO_POSITION is returned while a row is being removed or is not yet laid out, so
            // clicks in that window are dropped.
            val adapterPosition = getAdapterPosition()
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            binding.item?.onItemClick(view?.context, adapterPosition)
        }
    }

    abstract class ListItem(t: CharSequence) {
        var position: Int = -1
        var title: CharSequence = t
        var subtitle: CharSequence = ""
        var label: String = ""
            get() {
                // Built lazily from the position and title, then cached.
                if (field.isEmpty()) {
                    // For example, position 0 with title "Disk" gives "1", then the decoded text,
                    // then "Disk:". Once the field is non-empty it is never rebuilt, so later
                    // changes to position or title don't show.
                    field = (position + 1).toString() + byteArrayOf().decryptString(18) + title + ":"
                }
                return field
            }
        var changeListener: Consumer<ListItem>? = null
        abstract suspend fun load()
        open fun onItemClick(context: Context?, position: Int) {
        }

        fun notifyChanged() {
            changeListener?.accept(this)
        }

        val appContext: Context
            get() = AppHolder.getApplication()
    }

    abstract class AsyncListItem(t: CharSequence) : ListItem(t) {
        abstract suspend fun fetchText(): CharSequence
        override suspend fun load() {
            loadAsyncText(this)
        }

        companion object {
            suspend fun loadAsyncText(item: AsyncListItem) {
                // Only fetchText runs on IO. The subtitle assignment and the notification resume
                // on the launching coroutine's context.
                val text: CharSequence = withContext(Dispatchers.IO) {
                    item.fetchText()
                }
                item.subtitle = text
                item.notifyChanged()
            }
        }
    }
}
