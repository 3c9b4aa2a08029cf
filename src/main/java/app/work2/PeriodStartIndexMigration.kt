/*
 * Room migration from schema 7 to 8 that indexes workspec by period_start_time.
 */
package app.work2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * This migration adds an index on `workspec[period_start_time]`.
 */
object PeriodStartIndexMigration : Migration(7, 8) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run without failing when the index is already present.
        db.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
        )
    }
}
