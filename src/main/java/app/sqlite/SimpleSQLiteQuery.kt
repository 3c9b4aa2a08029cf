/*
 * Wraps a fixed SQL string as a SupportQuery with no arguments, so bindTo binds nothing. ArgBinder
 * separately binds an array of values to a SupportProgram by their Kotlin type.
 */
package app.sqlite

import android.annotation.SuppressLint

class SimpleSQLiteQuery(query: String) : SupportQuery {

    override fun getSql(): String {
        return query
    }

    override fun bindTo(statement: SupportProgram) {
    }

    val query: String

    object ArgBinder {

        @SuppressLint("SyntheticAccessor")
        fun bind(statement: SupportProgram, bindArgs: Array<Any?>?) {
            // A null array binds nothing.
            if (bindArgs == null) {
                return
            }
            val limit = bindArgs.size
            for (i in 0 until limit) {
                val arg = bindArgs[i]
                // Parameters are 1-based, so element 0 goes to index 1.
                val index = i + 1
                // Int, Short, Byte and Boolean widen to long, with true as 1 and false as 0. Float
                // widens to double. The bindLong and bindDouble calls take the value first. Any
                // other type throws, leaving earlier arguments already bound.
                when (arg) {
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(arg.toDouble(), index)
                    is Double -> statement.bindDouble(arg, index)
                    is Long -> statement.bindLong(arg, index)
                    is Int -> statement.bindLong(arg.toLong(), index)
                    is Short -> statement.bindLong(arg.toLong(), index)
                    is Byte -> statement.bindLong(arg.toLong(), index)
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong((if (arg) 1 else 0).toLong(), index)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index
                            + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
                    )
                }
            }
        }
    }

    init {
        this.query = query
    }
}
