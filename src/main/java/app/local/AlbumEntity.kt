/*
 * Adapters giving local-album code its own names for Album, ImageRef, the item DAO lookup and ISO
 * date parsing; each one only forwards to the underlying constructor, property or function.
 */
package app.local

import app.album.data.ItemDao
import app.ui.parseIsoDateToMillis
import image.Album
import image.ImageRef

/**
 * The album row under the field names of the local-album continuations.
 */
internal fun AlbumEntity(
    title: String,
    description: String,
    thumbnailUrl: String,
    timestamp: String,
    itemIds: String,
    ownerId: String,
    ownerUsername: String?,
    source: String,
    isPublished: Boolean,
    isHidden: Boolean,
    isLocked: Boolean
) = Album(title, description, thumbnailUrl, timestamp, itemIds, ownerId, ownerUsername, source, isPublished, isHidden, isLocked)

internal fun ImageRef(localAlbum: Long, name: String) = ImageRef(albumId = localAlbum, image = name)

internal val ImageRef.name: String?
    get() = image

/**
 * Throws NullPointerException when the album has no thumbnail.
 */
internal val Album.thumbnailUrl: String
    get() = thumbnail!!

/**
 * Widens the Int id to the DAO's Long parameter.
 */
internal fun ItemDao.getByOwnerId(albumId: Int) = getByOwnerId(albumId.toLong())

internal fun parseIsoDateToMillis(date: String) = date.parseIsoDateToMillis()
