/*
 * Walks a PersistentSet's chain by following each element's next link from the first element. It
 * stops after as many steps as the map has entries.
 */
package persistent

import java.util.ConcurrentModificationException

class PersistentSetIterator<E>(var next: Any?, val map: Map<E, Pair>) : Iterator<E> {
    var index: Int = 0

    override operator fun hasNext(): Boolean {
        return index < map.size
    }

    override operator fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = next as E
        // A failed lookup means the element can no longer be found by its hash, so the chain
        // cannot continue.
        index++
        next = (map[result] ?: throw ConcurrentModificationException(
            "Hash code of an element ($next) has changed after it was added to the persistent set."
        )).second
        return result
    }
}
