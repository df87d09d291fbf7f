package com.app.database;

import androidx.room.RoomDatabase;

import app.cache.store.KeyValueDao;

/** The Room database of the key-value cache (app.cache.store.kv.RouteCompleter): one table of KeyValueEntity rows. */
public abstract class KvDatabase extends RoomDatabase {
    public abstract KeyValueDao kvDao();
}
