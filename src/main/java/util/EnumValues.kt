package util

/**
 * The tutorial feedback votes as int values: 1 is positive, 2 is negative (0 is none), stored
 * by name.
 */
object EnumValues {
    private val names = arrayOf("POSITIVE", "NEGATIVE")

    /** The values 1..[count]. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The stored name of a value from [values]. */
    @JvmStatic
    fun name(value: Int): String = names[value - 1]
}
