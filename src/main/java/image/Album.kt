package image

/**
 * A row of AlbumTable: an album made on this device. tags holds the album's group ids, comma
 * separated; id is 0 until the row is inserted.
 */
class Album(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val thumbnail: String?,
    @JvmField val timestamp: String?,
    @JvmField val tags: String?,
    @JvmField val userId: String?,
    @JvmField val displayName: String?,
    @JvmField val textDecorations: String?,
    @JvmField val shouldPlayAsGif: Boolean,
    @JvmField val isRepostable: Boolean,
    @JvmField val textCommentsAllowed: Boolean
) {
    @JvmField var id: Int = 0
}
