package app.album.data

import image.ImageRef as ImageEntity

/**
 * Data access interface for image entities.
 */
interface ItemDao {
    suspend fun observeAll(): List<ImageEntity>
    fun getByOwnerId(albumId: Long): ArrayList<ImageEntity>
    fun save(entity: ImageEntity)
    fun deleteById(id: Long)
}
