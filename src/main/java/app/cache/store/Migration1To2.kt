/*
 * Room migration from schema version 1 to 2 that runs a single SQL statement produced by
 * TextDecoder.
 */
package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.crypto.text.TextDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(TextDecoder.decode(byteArrayOf(), 60))
    }
}
