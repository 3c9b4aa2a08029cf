/*
 * Fetches the following comments page from its full URL and maps the reply like the first page.
 */
package app.comments2

import android.net.Uri
import app.comments3.toCommentsPage
import app.context.unwrapResponse

class GetNextCommentsPageContinuation(private val remoteSource: CommentsRemoteSource, private val nextPageUrl: Uri) {

	suspend fun getNextCommentsPage() = remoteSource.api.getNextCommentsPage(nextPageUrl.toString()).unwrapResponse().toCommentsPage()
}
