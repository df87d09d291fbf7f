/*
 * Room data access interface whose one query returns every knowledge row.
 */
package app.knowledge.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface KnowledgeDao {

    @Query("SELECT * FROM knowledge")
    List<Knowledge> getAllKnowledge();

}
