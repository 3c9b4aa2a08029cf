/*
 * Crop modes an image load can request through ImageOptions.
 */
package app.imageloading

sealed class ImageCrop {
    object CenterCrop : ImageCrop()
    object NoCrop : ImageCrop()
    object CircleCrop : ImageCrop()
}
