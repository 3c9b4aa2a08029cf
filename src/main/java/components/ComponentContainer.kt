package components

/**
 * Hands out the instances a component depends on, by type.
 */
interface ComponentContainer {
    fun <T> get(type: Class<T>): T
}
