/*
 * Shows up to two entries from HistoryViewModel in a list. History updates from
 * TodayHistoryRepository go to the view model's findMatchingEntry, and entriesLiveData then
 * refills the adapter and logs the list. Tapping the title stores parsedEntries in
 * TimedCache.ArgsHolder under a decrypted key, then opens a page named by another decrypted
 * string.
 */
package app.ui.home.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.text.cipher.core.decryptString
import app.log.AppLogger
import app.ui.base.BaseBindingFragment
import app.ui.binding3.navigation.NavigationUtils
import app.cache.TimedCache
import app.data.repository.TodayHistoryRepository
import app.binding.layout2.RecyclerTextBinding
import app.model.pair.StringPair
import app.viewmodel.history.HistoryViewModel
import com.lib.strings.StringDecoder
import com.xxz.mfztfd.R

class ListFragment : BaseBindingFragment<RecyclerTextBinding, HistoryViewModel>(R.layout.recycler_text) {

    val adapter by lazy {
        ItemAdapter()
    }

    override fun createViewModel(): HistoryViewModel {
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    // Only the first two entries are shown.
    private fun submitItems(list: List<StringPair>) {
        // For example, a list of five gives a two-item subList view, a list of two or fewer is
        // passed unchanged, and an empty list clears the rows.
        adapter.setList(if (list.size > 2) list.subList(0, 2) else list)
    }

    override fun initViews() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            NavigationUtils.setOnClick(titleView) { _: View ->
                TimedCache.ArgsHolder.getInstance().put(decryptString(byteArrayOf(), 77), viewModel.parsedEntries)
                NavigationUtils.openPage(requireActivity(), decryptString(byteArrayOf(), 26))
            }
        }
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        TodayHistoryRepository.historyLiveData.observe(viewLifecycleOwner) {
            viewModel.findMatchingEntry(it)
        }
        viewModel.entriesLiveData.observe(viewLifecycleOwner) { list ->
            submitItems(list)
            AppLogger.logWarning(
                decryptString(byteArrayOf(), 208),
                StringDecoder.decode(byteArrayOf(), 176) + list
            )
        }
    }
}
