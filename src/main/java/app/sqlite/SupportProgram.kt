package app.sqlite

import java.io.Closeable

/**
 * Binds values to a compiled statement.
 */
interface SupportProgram : Closeable {
    /**
     * Bind a NULL value to this statement.
     *
     * @param index The 1-based index to the parameter to bind null to
     */
    fun bindNull(index: Int)

    /**
     * Bind a long value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    fun bindLong(value: Long, index: Int)

    /**
     * Bind a double value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    fun bindDouble(value: Double, index: Int)

    /**
     * Bind a String value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    fun bindString(index: Int, value: String)

    /**
     * Bind a byte array value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    fun bindBlob(index: Int, value: ByteArray)
}
