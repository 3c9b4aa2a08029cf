/*
 * Checks the app's Room database in memory: one album row is inserted through one DAO, two image
 * rows pointing at its id are saved through another, and both are read back before the album is
 * deleted. Each test instance builds a fresh in-memory database and closes it after the test, so
 * no rows carry over between tests.
 */
package com.alnolin.common.legolife.infrastructure.database

import androidx.room.Room
import image.Album
import image.ImageRef
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Albums made on the device are kept in the app's database until they are sent: its album and image stores. */
@RunWith(RobolectricTestRunner::class)
class LegoLifeDatabaseTest {
    /**
     * Main-thread queries are allowed because the DAO calls below run directly on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LegoLifeDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun anAlbumSavedOnTheDeviceIsReadBackForItsOwnerWithItsImagesAndDeletedById() {
        val albums = database.reportDao()
        val images = database.deletedItemDao()
        // insert returns the new row's id as a Long; the images are tied to the album through this
        // id, and the read-back row's id is converted to Long to compare with it.
        val id = albums.insert(
            Album("My rocket", null, "file:///thumb.png", "2026-01-01T10:00:00Z", "g1,g2", "user-1", "TestBuilder42", null,
                false, true, true)
        )
        images.save(ImageRef(id, "file:///rocket-1.png"))
        images.save(ImageRef(id, "file:///rocket-2.png"))

        val mine = albums.getByKey("user-1")
        assertEquals(listOf("My rocket"), mine.map { it.title })
        assertEquals(id, mine.single().id.toLong())
        // A different owner key finds nothing, so getByKey returns only that owner's albums.
        assertTrue(albums.getByKey("user-2").isEmpty())
        assertEquals(listOf("file:///rocket-1.png", "file:///rocket-2.png"), images.getByOwnerId(id).map { it.image })

        albums.deleteById(id)
        assertNull(albums.getById(id))
    }
}
