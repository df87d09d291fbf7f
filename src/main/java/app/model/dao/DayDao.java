/*
 * Room DAO that reads every row of the day table as a DayEntry.
 */
package app.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.data.db.entity.DayEntry;

@Dao
public interface DayDao {

    @Query("SELECT * FROM day")
    List<DayEntry> getAll();
}
