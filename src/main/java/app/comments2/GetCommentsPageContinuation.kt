/*
 * Fetches the first page of comments for an object, newest first, with simple paging, and maps the
 * unwrapped reply into a comments page.
 */
package app.comments2

import app.comments3.toCommentsPage
import app.context.unwrapResponse
import com.alnolin.common.legolife.networking.comment.PagingMode
import com.alnolin.sdk.comments.model.SortDirection
import java.util.UUID

class GetCommentsPageContinuation(
	private val remoteSource: CommentsRemoteSource,
	private val objectId: UUID,
	private val culture: String,
	private val pageSize: Int
) {
	// Album comments are requested without a culture when global comments are enabled in the configuration.
	suspend fun getCommentsPage() = remoteSource.api.getCommentsPage(objectId, if (culture == "Album" && remoteSource.appConfiguration.getValue("requestglobalcomments").toBoolean()) null else remoteSource.appConfiguration.getMarket(), pageSize, SortDirection.DESCENDING, PagingMode.SIMPLE).unwrapResponse().toCommentsPage()
}
