/*
 * A SQLite database contract: transactions, compiled statements, raw SQL, and queries returning a
 * Cursor, optionally with cancellation.
 */
package app.sqlite

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SupportDatabase : Closeable {
    fun beginSharedTransaction()

    fun beginTransaction()

    fun endTransaction()

    fun setTransactionSuccessful()

    fun isOpen(): Boolean

    fun inTransaction(): Boolean

    val isDbLockedByCurrentThread: Boolean

    fun compileStatement(sql: String): SupportStatement

    fun query(query: SupportQuery, cancellationSignal: CancellationSignal?): Cursor

    fun query(query: SupportQuery): Cursor

    fun execSQL(sql: String)

}
