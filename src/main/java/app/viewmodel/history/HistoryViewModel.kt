/*
 * Caches all day entries from the repository once, finds the one whose date and summary match an
 * IntPair, and splits its notes into StringPair rows published through entriesLiveData.
 * findMatchingEntry launches on the main dispatcher and awaits loadHistory, whose query runs on
 * Dispatchers.Default. It then parses back on the main thread, where setting LiveData.value is
 * allowed.
 */
package app.viewmodel.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core2.Logger
import app.crypto.text.decryptString
import app.data.db.entity.DayEntry
import app.data.repository.TodayHistoryRepository
import app.log.AppLogger
import app.model.pair.IntPair
import app.model.pair.StringPair
import app.ui.binding3.navigation.NavigationUtils
import app.ui.binding.viewmodel.BaseViewModel
import com.app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 今日历史 ViewModel：管理今日条目的查询与解析。
 */
class HistoryViewModel : BaseViewModel() {

    /** 原始条目列表 */
    private val historyItems = mutableListOf<DayEntry>()

    /** 解析后的条目列表 */
    val parsedEntries = ArrayList<StringPair>()

    /** 解析后的条目 LiveData */
    val entriesLiveData = MutableLiveData<List<StringPair>>()

    /**
     * Rebuilds parsedEntries from empty on each call; null notes leave the list and LiveData
     * unchanged, and exceptions are logged, not thrown.
     */
    fun parseEntries(entry: DayEntry) {
        try {
            entry.notes?.let { note ->
                val undoString = NavigationUtils.stripPattern(note)
                parsedEntries.clear()
                val pattern = Regex(StringDecoder.decode(byteArrayOf(), 194))
                val entries = undoString.split(pattern)
                entries.forEach { entryContent ->
                    val separatorIndex = entryContent.indexOf(decryptString(byteArrayOf(), 134))
                    if (entryContent.isNotEmpty()) {
                        val segmentKeyTemp = entryContent.substring(0, separatorIndex)
                        val segmentKey = if (segmentKeyTemp.endsWith(StringDecoder.decode(byteArrayOf(), 254))) {
                            segmentKeyTemp
                        } else {
                            "$segmentKeyTemp"
                        }
                        // The first value of each row is the key text followed by the entry's date
                        // and summary; the second keeps the whole piece.
                        val segmentValue = entry.date + entry.summary
                        parsedEntries.add(StringPair("$segmentKey$segmentValue", entryContent))
                    }
                }
                entriesLiveData.value = parsedEntries
            }
        } catch (e: Exception) {
            AppLogger.logWarning(decryptString(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 127) + e)
        }
    }

    suspend fun loadHistory() {
        Logger.logDebug(decryptString(byteArrayOf(), 141))
        withContext(Dispatchers.Default) {
            // The query runs only while the cache is empty, so later calls reuse the first result,
            // and a failed or empty query is retried next time.
            if (historyItems.isEmpty()) {
                try {
                    val entries = TodayHistoryRepository.queryTodayHistory()
                    historyItems.addAll(entries)
                } catch (e: Exception) {
                    Logger.logDebug(decryptString(byteArrayOf(), 23) + e)
                }

            }
        }
    }

    fun findMatchingEntry(intPair: IntPair) {
        // 核心逻辑：在 viewModelScope 中切换到 Main 执行 UI 更新
        viewModelScope.launch(Dispatchers.Main) {
            loadHistory()
            // The numbers are compared as text: a pair of 5 and 12 matches an entry with date "5"
            // and summary "12".
            val targetDate = intPair.first.toString()
            val targetSummary = intPair.second.toString()
            val match = historyItems.firstOrNull { it.date == targetDate && it.summary == targetSummary }
            match?.let { parseEntries(it) }
        }
    }
}
