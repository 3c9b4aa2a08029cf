/*
 * Declares the Retrofit endpoints for the comments service: posting and deleting a comment,
 * reading premoderated comments, and paging through comments. The first page is built from query
 * parameters, while later pages are requested through @Url with a full address. That address
 * carries its own query string, so none of the first page's parameters are added again.
 */
package app.comments2

import app.comments.model.AddCommentRequest
import app.comments3.CommentResponse as Comment
import app.comments3.CommentsResponse
import app.comments3.PremoderatedCommentsResponse
import com.alnolin.common.legolife.networking.comment.PagingMode
import com.alnolin.sdk.comments.model.SortDirection
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.UUID

interface CommentsApi {
	@POST("Comments")
	@Headers(
		"Accept: application/json; charset=utf-8"
	)
	suspend fun postComment(@Body payload: AddCommentRequest): Response<Comment>

	@DELETE("Comments")
	@Headers(
		"Accept: application/json"
	)
	suspend fun deleteComment(@Query("commentId") commentId: UUID): Response<Unit>

	@GET("Comments/Premoderated")
	@Headers(
		"Accept: application/json"
	)
	suspend fun getPremoderatedComments(
		@Query("Culture") culture: String
	): Response<List<PremoderatedCommentsResponse>>

	/**
	 * The fixed query in the path is sent with every first-page request alongside the annotated
	 * parameters, and Retrofit leaves out the Culture parameter when it is null.
	 */
	@GET("Comments?IncludeLEGOLanguage=true")
	@Headers(
		"Accept: application/json"
	)
	suspend fun getCommentsPage(
		@Query("ObjectId") objectId: UUID,
		@Query("Culture") culture: String?,
		@Query("PageSize") pageSize: Int,
		@Query("SortDirection") sortDirection: SortDirection,
		@Query("PagingMode") pagingMode: PagingMode
	): Response<CommentsResponse>

	@GET
	suspend fun getNextCommentsPage(@Url url: String): Response<CommentsResponse>
}
