package app.cache.db;

import java.util.List;

/** The DAO of WorkDatabase: CacheEntry rows, newest first. Room's code for it is WorkLogDaoImpl. */
public interface WorkLogDao {
    void insert(CacheEntry entry);

    CacheEntry queryLatest();

    /** One page of rows from the given row offset. */
    List<CacheEntry> queryPage(int offset);
}
