package app.binding3

/**
 * Interface for binding objects.
 *
 */
interface Binder {
    /**
     * The key's type parameter fixes what type of value it accepts.
     */
    fun <T> bind(key: BindingKey<T>, value: T)
}
