/*
 * Hands its content out once, and later getContentIfNotHandled calls return null.
 */
package livedata

class ConsumableEvent<T>(val content: T) {
    var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
