/*
 * Caching choices an image load can request; ImageOptions defaults to CacheAll.
 */
package app.imageloading

sealed class CachingPolicy {
    object CacheAll : CachingPolicy()
    object CacheNone : CachingPolicy()
    object CacheData : CachingPolicy()
    object CacheResource : CachingPolicy()
}
