/*
 * An immutable set that keeps insertion order. For each element, a persistent hash map stores a
 * Pair holding the previous and next elements, and first and last mark the two ends of that chain.
 * add and remove build a new map and return a new set without changing the receiver, and iteration
 * follows the next links starting from first.
 */
package persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import sentinel.ChainEnd
import sets.UpdatableSet

@Suppress("UNCHECKED_CAST")
class PersistentSet<E>(
        val first: Any?,
        val last: Any?,
        val map: PersistentHashMap<E, Pair>)
        : AbstractSet<E>(), UpdatableSet<E> {
    override val size by map::size

    override fun add(element: E): PersistentSet<E> {
        // Adding an element that is already present returns this set, so the element keeps its
        // position.
        if (element in map) return this
        if (isEmpty()) {
            val newMap = map.put(element, Pair())
            return PersistentSet(element, element, newMap)
        }
        // The old last element is relinked to point forward to the new element, which points back
        // to it.
        val lastPair = map[last as E] as Pair
        val newMap = map
                .put(last as E, Pair(lastPair.first, element))
                .put(element, Pair(last, ChainEnd))
        return PersistentSet(first, element, newMap)
    }

    override operator fun contains(element: E): Boolean = map.containsKey(element)

    override operator fun iterator(): Iterator<E> = PersistentSetIterator(first, map)

    override fun remove(element: E): PersistentSet<E> {
        // Removing an absent element returns this set. Otherwise the element's two neighbours are
        // joined to each other.
        val p = map[element] as Pair? ?: return this
        var newMap = map
        if (newMap !== newMap.remove(element)) {
            newMap = newMap.remove(element)
        }
        val prev = p.first
        val next = p.second
        if (prev !== ChainEnd) {
            val prevP = newMap[prev as E] as Pair
            newMap = newMap.put(prev as E, Pair(prevP.first, next))
        }
        if (next !== ChainEnd) {
            val nextP = newMap[next as E] as Pair
            newMap = newMap.put(next as E, Pair(prev, nextP.second))
        }
        // Example: removing b from a, b, c links a to c and keeps a as first and c as last.
        // Removing a instead makes b the first.
        val newFirst = if (prev === ChainEnd) next else first
        val newLast = if (next === ChainEnd) prev else last
        return PersistentSet(newFirst, newLast, newMap)
    }

    companion object {
        val EMPTY: PersistentSet<Any?> = PersistentSet(ChainEnd, ChainEnd, PersistentHashMap.emptyOf())
    }
}
