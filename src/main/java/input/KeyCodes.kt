package input

/**
 * Key identifiers from Android key codes.
 */
object KeyCodes {
    /** The key id of [keyCode]: the code itself, widened. */
    fun toKey(keyCode: Int): Long = keyCode.toLong()
}
