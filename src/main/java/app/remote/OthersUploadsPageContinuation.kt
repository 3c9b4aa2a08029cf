/*
 * Fetches one page of other users' uploads from the given page Uri and returns its album items
 * with the next page Uri.
 */
package app.remote

import android.net.Uri
import app.context.unwrapResponse
import app.ui.buildAlbumItems
import app.upload.model.OthersUploadModel as Item

suspend fun getOthersUploadsPage(
    nextPageUri: Uri?,
    dependencies: OthersUploadsDependencies
): Pair<List<Item>, Uri?> {
    // A null Uri means there are no more pages, so no request is made.
    if (nextPageUri == null) return emptyList<Item>() to null
    val response = dependencies.remote.getAlbumsPage(nextPageUri.toString())
    val result = response.unwrapResponse()
    return buildAlbumItems(result) to
            result.nextPage?.let { Uri.parse(it) }
}
