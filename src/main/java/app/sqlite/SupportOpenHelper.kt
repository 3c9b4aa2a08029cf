/*
 * Configuration bundles a context, name, Callback and flags. A Factory turns it into a helper,
 * which opens a writable SupportDatabase.
 */
package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.sqlite.SupportDatabase
import java.io.Closeable
import java.io.File

interface SupportOpenHelper : Closeable {
    val databaseName: String

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    val writableDatabase: SupportDatabase

    override fun close()

    /**
     * The version is the schema number that onUpgrade and onDowngrade compare against the stored
     * version.
     */
    abstract class Callback(
        val version: Int,
    ) {

        abstract fun onConfigure(db: SupportDatabase)

        abstract fun onCreate(db: SupportDatabase)

        abstract fun onUpgrade(db: SupportDatabase, oldVersion: Int, newVersion: Int)

        abstract fun onDowngrade(db: SupportDatabase, oldVersion: Int, newVersion: Int)

        abstract fun onOpen(db: SupportDatabase)

        companion object {
            /**
             * Deletes the database file unless the path is in-memory or blank.
             *
             * @param databaseFilePath The database file path.
             */
            @JvmStatic
            fun deleteDatabaseFile(databaseFilePath: String) {
                // ":memory:" has no file to delete. Characters at or below space are trimmed
                // first, so a whitespace-only path is skipped too.
                if (":memory:" == databaseFilePath || databaseFilePath.trim { it <= ' ' }.isEmpty()) {
                    return
                }

                // Any exception is swallowed, so the caller cannot tell whether the file was
                // removed.
                try {
                    @Suppress("DEPRECATION")
                    SQLiteDatabase.deleteDatabase(File(databaseFilePath))
                } catch (e: Exception) {
                    // Deletion failures are ignored.
                }
            }
        }
    }

    class Configuration(
        val context: Context,
        val name: String?,
        val callback: Callback,
        @JvmField
        val useNoBackupDirectory: Boolean,
        @JvmField
        val allowDataLossOnRecovery: Boolean,
    ) {

    }

    interface Factory {
        fun create(configuration: Configuration): SupportOpenHelper
    }

}
