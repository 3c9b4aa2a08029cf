package app.album.data

import image.ImageRef as ImageEntity

/**
 * Data access interface for image entities.
 */
interface ItemDao {
    /**
     * Returns a Long, unlike the other write operations here.
     */
    fun save(entity: ImageEntity): Long
    fun getById(id: Long): ImageEntity?
    fun getByKey(key: String): ArrayList<ImageEntity>
    fun getAll(): ArrayList<ImageEntity>
    fun deleteById(id: Long)
    /**
     * Deletes by string key, while deleteById takes the numeric id.
     */
    fun deleteEntry(key: String)
}
