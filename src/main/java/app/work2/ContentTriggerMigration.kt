package app.work2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * This migration adds the `trigger_content_update_delay` and `trigger_max_content_delay`
 * columns to the `workspec` table.
 */
object ContentTriggerMigration : Migration(4, 5) {

    /**
     * Existing rows get -1 in both new columns. SQLite rejects a NOT NULL column added without a
     * default.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` " +
                "INTEGER NOT NULL DEFAULT -1"
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` " +
                "INTEGER NOT NULL DEFAULT -1"
        )
    }
}
