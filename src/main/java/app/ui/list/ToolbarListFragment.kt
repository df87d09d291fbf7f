/*
 * Shows a screen with a toolbar and a vertical list; the list items come from one TimedCache entry
 * that is read once when the views are set up.
 */
package app.ui.list

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.layout2.ToolbarRecyclerBinding
import app.cache.TimedCache
import app.crypto.text.decryptString
import app.ui.base.BaseBindingFragment
import app.ui.home.list.ItemAdapter
import app.viewmodel.history.HistoryViewModel

import com.lib.strings.StringDecoder
import com.xxz.mfztfd.R

class ToolbarListFragment : BaseBindingFragment<ToolbarRecyclerBinding, HistoryViewModel>(
    R.layout.v45
) {

    /**
     * The adapter is created with the fragment instance, not with its view, so the same adapter is
     * attached again when the view is rebuilt.
     */
    @JvmField
    val adapter = ItemAdapter()

    override fun createViewModel(): HistoryViewModel {
        // The ViewModel is scoped to this fragment, not shared with the host activity.
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun initViews() {
        val toolbar = binding.toolbar
        toolbar.setTitle(decryptString(byteArrayOf(), 86))
        toolbar.setTitleSize(16.0f)
        toolbar.setOnBackClickListener {
            // Back closes the whole host activity instead of popping only this fragment.
            requireActivity().finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(toolbar.context)
        binding.recyclerView.adapter = adapter
        // Cached entry is only handed to the adapter when it is a list
        @Suppress("UNCHECKED_CAST")
        val list = TimedCache.instance.get(decryptString(byteArrayOf(), 77)) as? List<Nothing>
        // A missing entry gives null here; the types of the list's elements are never checked.
        adapter.setList(list)
    }

    companion object {
        init {
            // Runs once when the class is first initialized, and its result is thrown away.
            decryptString(byteArrayOf(), 67)
        }
    }
}
