package util

import app.util.replaceWhere as replaceMatching

/**
 * A copy of this list with every element that matches [predicate] replaced by [replacement].
 */
fun <T> List<T>.replaceWhere(replacement: T, predicate: (T) -> Boolean): ArrayList<T> =
    replaceMatching(predicate, replacement)

/**
 * Replaces the whole content of this list with [items], keeping the same list instance.
 */
fun <T> MutableList<T>.replaceItems(items: List<T>) {
    clear()
    addAll(items)
}

/**
 * This list as an ArrayList (Serializable, for Intent extras); null stays null.
 */
fun <T> List<T>?.toSerializableList(): ArrayList<T>? = this?.let { ArrayList(it) }

/**
 * Replaces the whole content of [list] with [items], keeping the same list instance.
 */
fun <T> replaceContents(list: MutableList<T>, items: List<T>) = list.replaceItems(items)
