package com.app.database;

import androidx.room.RoomDatabase;

import app.cache.db.WorkLogDao;

/** The Room database of the cache log (app.cache.db.CacheRepository); Room's code for it is WorkDatabase_Impl. */
public abstract class WorkDatabase extends RoomDatabase {
    public abstract WorkLogDao workDao();
}
