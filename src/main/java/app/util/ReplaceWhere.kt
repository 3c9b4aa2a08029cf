package app.util

/**
 * A copy of this list in which every element that matches predicate is replaced by replacement.
 * Order and size stay the same.
 */
fun <T> List<T>.replaceWhere(predicate: (T) -> Boolean, replacement: T): ArrayList<T> =
    mapTo(ArrayList(size)) { if (predicate(it)) replacement else it }
