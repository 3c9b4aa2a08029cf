/*
 * Converts single raw album, group and product hits into SearchItem rows. Any hit that is null or
 * lacks a required field makes the function throw PlainIoException. toSearchResult catches that
 * exception for each hit and drops only that hit, so one bad hit never fails a whole page.
 */
package app.search

import android.net.Uri
import app.errors.PlainIoException
import app.search.AlbumSearchResponse as AlbumSearchHit
import app.search.GroupResponse as GroupHit
import app.search.ProductResponse as ProductHit

@Throws(PlainIoException::class)
internal fun toAlbumSearchResult(hit: AlbumSearchHit?): SearchItem.AlbumSearchResult {
    if (hit == null) throw PlainIoException()
    val id = hit.id
    val images = hit.images
    // Empty image lists are rejected as well, because the first image becomes the preview URL.
    if (id == null || images.isNullOrEmpty()) throw PlainIoException()
    val systemTags = hit.systemTags
    val imageUrl = Uri.parse(images.first())
    val multipleUpload = images.size > 1
    // For example, tags that contain the GIF mode plus two images give true, while the same tag
    // with a single image gives false.
    val isGif = systemTags?.contains("PreferredPresentationModeGIF") == true && images.size > 1
    return SearchItem.AlbumSearchResult(id, imageUrl, multipleUpload, isGif)
}

@Throws(PlainIoException::class)
internal fun toGroupSearchResult(hit: GroupHit?): SearchItem.GroupSearchResult {
    if (hit == null) throw PlainIoException()
    val id = hit.id
    val title = hit.title
    val imageUrl = hit.imageUrl
    if (id == null || title == null || imageUrl == null) throw PlainIoException()
    return SearchItem.GroupSearchResult(id, title, imageUrl)
}

@Throws(PlainIoException::class)
internal fun toProductSearchResult(hit: ProductHit?): SearchItem.ProductSearchResult {
    if (hit == null) throw PlainIoException()
    val id = hit.id
    val title = hit.title
    val imageUrl = hit.imageUrl
    val productNumber = hit.productNumber
    if (id == null || title == null || imageUrl == null || productNumber == null) {
        throw PlainIoException()
    }
    return SearchItem.ProductSearchResult(id, title, imageUrl, productNumber)
}
