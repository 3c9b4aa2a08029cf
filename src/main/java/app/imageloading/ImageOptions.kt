/*
 * Load settings where every field defaults to none, except caching, which defaults to CacheAll.
 */
package app.imageloading

data class ImageOptions(
    val placeholder: Placeholder? = null,
    val imageCropOption: ImageCrop? = null,
    val dimension: Dimension? = null,
    val cachingPolicy: CachingPolicy = CachingPolicy.CacheAll,
    val transformation: Transformation? = null,
)
