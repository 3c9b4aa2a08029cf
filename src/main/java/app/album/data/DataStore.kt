package app.album.data

import image.Album

/**
 * Data store abstraction.
 */
interface DataStore {
    /** Get all items */
    fun getAll(): ArrayList<Album>

    /** Get items by owner ID */
    fun getByKey(userId: String): ArrayList<Album>

    /**
     * Returns a Long, unlike the other write operations here.
     */
    fun insert(album: Album): Long
    fun getById(id: Long): Album?

    /** Delete item by ID */
    fun deleteById(id: Long)
    /**
     * Deletes by string key, while deleteById takes the numeric id.
     */
    fun deleteEntry(key: String)
}
