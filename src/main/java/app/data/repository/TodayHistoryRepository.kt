/*
 * Gives shared access to one database instance, created from the application on first use, and
 * reads every day entry through its hisTodayDao; historyLiveData is a shared holder for an
 * IntPair.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import app.core2.FragmentUtils
import app.data.db.entity.DayEntry
import app.model.pair.IntPair
import com.app.database.HisTodayDatabase

/**
 * 历史上的今天数据仓库
 * 负责从数据库读取今日历史数据
 */
object TodayHistoryRepository {

    /** 懒加载数据库实例 */
    private val databaseLazy: Lazy<HisTodayDatabase> = lazy {
        HisTodayDatabase.getInstance(FragmentUtils.getApplication())
    }

    /** 获取数据库实例 */
    val database: HisTodayDatabase
        get() = databaseLazy.value

    /** 查询所有今日历史数据 */
    fun queryTodayHistory(): List<DayEntry> {
        return database.hisTodayDao.getAll()
    }

    /** 历史数据 LiveData */
    val historyLiveData = MutableLiveData<IntPair>()
}
