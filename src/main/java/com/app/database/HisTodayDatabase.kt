package com.app.database

import android.content.Context
import app.data.db.entity.DayEntry
import app.model.dao.DayDao
import com.xxz.mfztfd.R

/**
 * The "today in history" entries. Their database is not in the project (no asset, and the generated DAO's SQL is
 * hidden text), so the entries are the project's resources: parallel string arrays of month, day and notes.
 */
class HisTodayDatabase private constructor(private val context: Context) {

    val hisTodayDao: DayDao = DayDao {
        val res = context.resources
        val months = res.getStringArray(R.array.history_month)
        val days = res.getStringArray(R.array.history_day)
        val notes = res.getStringArray(R.array.history_notes)
        months.indices.map { DayEntry(months[it], days[it], notes[it]) }
    }

    companion object {
        @Volatile
        private var instance: HisTodayDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): HisTodayDatabase =
            instance ?: synchronized(this) {
                instance ?: HisTodayDatabase(context.applicationContext).also { instance = it }
            }
    }
}
