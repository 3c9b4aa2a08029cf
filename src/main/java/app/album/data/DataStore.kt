package app.album.data

import image.ImageRef as ImageRecord

/**
 * Data store abstraction.
 */
interface DataStore {
    /** Get all items */
    suspend fun getAll(): List<ImageRecord>

    /** Get items by owner ID */
    fun getByOwnerId(ownerId: Long): ArrayList<ImageRecord>

    /** Save item */
    fun save(item: ImageRecord)

    /** Delete item by ID */
    fun deleteById(id: Long)
}
