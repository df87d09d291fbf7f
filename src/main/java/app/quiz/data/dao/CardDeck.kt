/*
 * Singleton that passes through the DAO's getAllKnowledge result; the database instance is fetched
 * lazily on the first getAll call.
 */
package app.quiz.data.dao

import app.knowledge.dao.Knowledge
import app.knowledge.dao.KnowledgeDao
import com.app.database.IdiomDatabase

object CardDeck {
    private val dao: KnowledgeDao by lazy { IdiomDatabase.getInstance().idiomDao }

    fun getAll(): List<Knowledge> {
        return dao.getAllKnowledge()
    }
}
