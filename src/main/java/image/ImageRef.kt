/*
 * Points to an image string within an album.
 */
package image

class ImageRef(
    @JvmField val albumId: Long,
    @JvmField val image: String?
) {
    /**
     * id and size both start at zero and can be changed after construction.
     */
    @JvmField var id: Int = 0

    var size: Int = 0
}
