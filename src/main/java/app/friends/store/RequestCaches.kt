/*
 * Holds two untyped maps keyed by id that keep insertion order.
 */
package app.friends.store

class RequestCaches {
    val requestsById = LinkedHashMap<Any, Any>()
    val totalsById = LinkedHashMap<Any, Any>()
}
