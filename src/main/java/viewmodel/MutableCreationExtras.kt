/*
 * Gives CreationExtras that start as a copy of another set's entries and can change afterwards;
 * set overwrites a key.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    fun <T> set(key: Key<T>, value: T?) {
        extras[key] = value
    }
}
