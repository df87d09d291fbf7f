/*
 * Shows cache entries in a vertical list, fetching them from CacheRepository in pages of 20 and
 * appending each page as the user scrolls down. Building the binding calls setupRecyclerView,
 * which attaches the adapter and scroll listener and then starts the first load. Each load runs in
 * a coroutine on scope and hands its results to the main thread, where they join items and the
 * whole adapter is refreshed. page and requestedAt are shared by the scroll listener and the
 * loader.
 */
package app.assets.picker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.picker.databinding.FragmentListBinding
import app.cache.db.CacheEntry
import app.cache.db.CacheRepository
import app.ui.dialog.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListFragment : BaseFragment() {

    /**
     * Built on first use in setupRecyclerView, and binds every CacheEntry row with TextItemBinder.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(CacheEntry::class, TextItemBinder())
        }
    }
    private var page = 1
    // the item count at which the next page was last asked for
    private var requestedAt = -1
    /**
     * Holds every loaded page in order, and the adapter is handed this same list.
     */
    private val items = ArrayList<CacheEntry>()
    lateinit var binding: FragmentListBinding

    companion object {
        @JvmStatic
        fun newInstance(): ListFragment {
            val args: Bundle = Bundle()
            val fragment = ListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentListBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding
    }

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls return early, so only downward movement can ask for more.
                if(dy < 0){
                    return
                }
                // 检查是否滑动到底部
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                // With 20 items, a load starts once position 16 is the last fully visible one;
                // requestedAt then becomes 20 and blocks repeats until the count changes, for
                // example to 40.
                if (lastVisibleItem == totalItemCount - 4 && totalItemCount != requestedAt) {
                    requestedAt = totalItemCount
                    loadPage(true) // 加载下一页
                }
            }
        })
        loadInitialPage() // 加载第一页数据
    }



    private fun loadInitialPage() {
        loadPage(false)
    }

    /**
     * true moves page forward before querying and false resets it to 1; both happen inside the
     * coroutine.
     */
    private fun loadPage(next: Boolean) {
        scope.launch {
            if(next){
                page++
            }else{
                page = 1
            }
            val list = CacheRepository.loadRange(page, 20)
            //切换到UI线程
            withContext(Dispatchers.Main) {
                // A null result leaves the shown list as it was.
                if (list != null) {
                    items.addAll(list)
                    // The full list is reassigned and every row redrawn, not just the new range.
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
