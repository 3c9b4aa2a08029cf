package app.work2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * This migration replaces `NULL` values in the `required_network_type` and
 * `content_uri_triggers` columns with `0` and an empty blob.
 */
object RequiredNetworkMigration : Migration(12, 13) {

    /**
     * Rows that already hold values are left untouched. The two updates are independent, so their
     * order does not matter.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "UPDATE workspec SET required_network_type = 0 " +
                "WHERE required_network_type IS NULL "
        )
        // x'' is an empty blob literal, not NULL.
        db.execSQL(
            "UPDATE workspec SET content_uri_triggers = x'' " +
                "WHERE content_uri_triggers is NULL"
        )
    }
}
