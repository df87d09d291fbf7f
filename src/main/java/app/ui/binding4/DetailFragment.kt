package app.ui.binding4

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.almanac.calendar.CalendarUtils
import app.almanac.model.Almanac
import app.core.bridge.BridgeCallback
import app.core.bridge.ServiceHolder
import app.core.bridge.ViewActivityResolver
import app.core2.FragmentUtils
import app.crypto.text.decryptString
import app.data.repository.TodayHistoryRepository
import app.fragment.cache.FragmentCache
import app.model.pair.IntPair
import app.ui.base.BaseBindingFragment
import app.ui.binding.layout3.BaseLayoutBinding
import app.ui.helper.DateFormatter
import app.words.store.WordStore
import calendar.detail.Sample
import com.strings.decoder.StringDecoder
import com.xxz.mfztfd.R

class DetailFragment : BaseBindingFragment<BaseLayoutBinding, DetailViewModel>(R.layout.lbd) {

    companion object {
        private fun renderHeader(fragment: DetailFragment, almanac: Almanac) {
            fragment.binding.noteText.text = almanac.getLunarDate()
                ?.replace(decryptString(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 127)) ?: ""
            fragment.binding.payText.text =
                "${fragment.binding.payText.text} ${almanac.getAvoid()}"
        }

        private fun renderDetail(fragment: DetailFragment, sample: Sample) {
            fragment.postDetail(sample)

            fragment.binding.userText.text =
                DateFormatter.format(sample.timestamp, StringDecoder.decode(byteArrayOf(), 178)) + decryptString(byteArrayOf(), 212) + CalendarUtils.getWeekdayLabel(sample.hour)

            fragment.binding.viewText.text = when {
                sample.title.isNotEmpty() -> sample.title
                sample.note.isNotEmpty() -> sample.note
                sample.label.isNotEmpty() -> sample.label
                else -> ""
            }

            fragment.binding.viewText.visibility =
                if (sample.title.isEmpty() && sample.note.isEmpty() && sample.label.isEmpty()) View.GONE else View.VISIBLE

            fragment.binding.payText.text =
                CalendarUtils.getWeekOfYear(sample.year, sample.month, sample.day).toString() +
                        StringDecoder.decode(byteArrayOf(), 234) + CalendarUtils.getWeekdayLabel(sample.hour)
        }
    }

    fun postDetail(sample: Sample) {
        TodayHistoryRepository.historyLiveData.postValue(IntPair(sample.month, sample.day))
    }

    override fun initViews() {
        FragmentUtils.replaceFragment(
            childFragmentManager, R.id.g4j,
            FragmentCache.getFragment(decryptString(byteArrayOf(), 236))
        )

        FragmentUtils.replaceFragment(
            childFragmentManager, R.id.daa,
            FragmentCache.getFragment(decryptString(byteArrayOf(), 146))
        )

        // the words of the day are the project's string resources (the in-code list held hidden text)
        if (WordStore.words.isEmpty()) WordStore.words.addAll(resources.getStringArray(R.array.words))
        binding.titleText.text = WordStore.instance.randomWord()

        onViewReady()
        loadContent()
    }

    @SuppressLint("")
    override fun onViewReady() {
        WordStore.instance.getTertiaryLive().observe(viewLifecycleOwner) { item ->
            renderDetail(this, item)
        }

        viewModel.infoLiveData.observe(viewLifecycleOwner) { data ->
            renderHeader(this, data)
        }
    }
    
    fun loadContent() {
        ServiceHolder.loadWhenResumed(
            lifecycle,
            ownerTag = ServiceHolder.serviceTag,
            key = ServiceHolder.key,
            resolver = ViewActivityResolver(binding.get),
            1,
            callback = object : BridgeCallback {

            }
        )
    }

    /* --------------------------
     * View 缓存
     * -------------------------- */
    private val viewCache22 = mutableMapOf<Int, View>()

    override fun createViewModel(): DetailViewModel =
        ViewModelProvider(this)[DetailViewModel::class.java]

    override fun findCachedView(id: Int): View? =
        viewCache22[id] ?: view?.findViewById<View>(id)?.also { viewCache22[id] = it }

    override fun clearViewCache() {
        viewCache22.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
