package image

class ImageRef(
    val id: Long,
    val image: String
) {
    /**
     * size starts at 0 and is mutable, so callers set it after construction.
     */
    var size: Int = 0
}
