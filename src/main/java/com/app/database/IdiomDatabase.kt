package com.app.database

import android.content.Context
import app.core2.FragmentUtils
import app.knowledge.dao.Knowledge
import app.knowledge.dao.KnowledgeDao
import com.xxz.mfztfd.R

/**
 * The quiz cards. Their database is not in the project (no asset, and the generated DAO's SQL is hidden text), so
 * the cards are the project's resources: parallel string arrays of titles, right and wrong answers and explanations.
 */
class IdiomDatabase private constructor(private val context: Context) {

    val idiomDao: KnowledgeDao = KnowledgeDao {
        val res = context.resources
        val titles = res.getStringArray(R.array.quiz_titles)
        val right = res.getStringArray(R.array.quiz_right)
        val wrong = res.getStringArray(R.array.quiz_wrong)
        val explain = res.getStringArray(R.array.quiz_explain)
        titles.indices.map { Knowledge(it + 1, titles[it], right[it], wrong[it], explain[it]) }
    }

    companion object {
        @Volatile
        private var instance: IdiomDatabase? = null

        @JvmStatic
        fun getInstance(): IdiomDatabase =
            instance ?: synchronized(this) {
                instance ?: IdiomDatabase(FragmentUtils.getApplication()).also { instance = it }
            }
    }
}
