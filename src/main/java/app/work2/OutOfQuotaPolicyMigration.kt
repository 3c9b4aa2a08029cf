package app.work2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * This migration adds the `out_of_quota_policy` column to the `workspec` table.
 */
object OutOfQuotaPolicyMigration : Migration(11, 12) {

    /**
     * SQLite needs a default to add a NOT NULL column to existing rows. Those rows get 0.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
