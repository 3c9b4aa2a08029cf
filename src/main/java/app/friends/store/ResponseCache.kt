/*
 * Holds one untyped map keyed by id that keeps entries in insertion order.
 */
package app.friends.store

class ResponseCache {
    val entriesById = LinkedHashMap<Any, Any>()
}
