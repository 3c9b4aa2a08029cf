/*
 * Keeps an in-memory map from object id to its loaded comment list in a state flow, filled by
 * remote page loads and patched locally after adds and deletes. Readers observe one object's list
 * through getComments, which re-emits whenever the whole map changes and stays silent until that
 * id has been loaded. Page loads catch exceptions and report a connection or general failure,
 * while add and delete let exceptions propagate to the caller.
 */
package app.comments2

import app.comments.model.AddCommentRequest
import app.comments3.CommentModel
import app.comments3.ValidCommentsListResponse
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import livedata.Result
import livedata.Result.Failure.ConnectionFailure
import livedata.Result.Failure.GeneralFailure
import livedata.Result.Success
import java.util.UUID

public class CommentsRepository(
    private val remoteSource: CommentsRemoteSource,
) {
    /**
     * Shared by every method: each write replaces the whole map with a new one, so collectors
     * always receive a fresh snapshot.
     */
    private val _comments = MutableStateFlow<Map<UUID, ValidCommentsListResponse>>(emptyMap())

    // Emits the comments loaded for the given object, skipping maps that don't contain it yet.
    public fun getComments(objectId: UUID): Flow<ValidCommentsListResponse> =
        CommentsByIdFlow(_comments, objectId)

    public suspend fun addComment(request: AddCommentRequest): CommentModel? {
        val added = withContext(Dispatchers.IO) {
            remoteSource.addComment(request)
        }
        added?.let {
            // Appends the new comment to the end of the list only if that object is already
            // loaded; an unloaded object gets no entry, so the comment shows up only after its
            // next page load.
            _comments.value = _comments.value.toMutableMap().mapValues { (id, response) ->
                if (id == request.objectId) {
                    ValidCommentsListResponse(response.nextPageUrl, items = response.items + listOf(it))
                } else { response }
            }
        }
        return added
    }

    public suspend fun deleteComment(commentId: UUID) {
        withContext(Dispatchers.IO) {
            remoteSource.deleteComment(commentId)
        }
        // Runs only after the server call returns; if the call throws, local lists stay untouched.
        // The id is removed from every loaded object's list, not just one.
        _comments.value = _comments.value.toMutableMap().mapValues { (_, response) ->
            val nextPageUrl = response.nextPageUrl
            val items = response.items.filter {
                it.id != commentId
            }
            ValidCommentsListResponse(nextPageUrl, items = items)
        }
    }

    public suspend fun getCommentsPage(
        objectId: UUID, culture: String, pageSize: Int,
    ): Result<Unit> {
        return try {
            // Builds a copy so the state flow keeps the old map until the fetch succeeds; a failed
            // fetch leaves state unchanged.
            val comments = _comments.value.toMutableMap().apply {
                remove(objectId)
            }
            comments[objectId] = withContext(Dispatchers.IO) {
                remoteSource.getCommentsPage(objectId, culture, pageSize)
            }
            _comments.value = comments
            Success(Unit)
        } catch (e: Exception) {
            when {
                e.isNetworkError() -> ConnectionFailure(e)
                else -> GeneralFailure(e)
            }
        }
    }

    public suspend fun getNextCommentsPage(objectId: UUID): Result<Unit> {
        return try {
            // With no loaded entry or no next page URL, an empty response with a null URL stands
            // in, and the merge below then changes nothing.
            val nextCommentsPage = _comments.value[objectId]?.let { comments ->
                comments.nextPageUrl?.let { url ->
                    withContext(Dispatchers.IO) {
                        remoteSource.getNextCommentsPage(url)
                    }
                }
            } ?: ValidCommentsListResponse(null, items = emptyList())
            // Fetched items go before the existing ones, e.g. existing [c, d] plus fetched [a, b]
            // gives [a, b, c, d], and the fetched page's URL replaces the old one.
            _comments.value = _comments.value.toMutableMap().apply {
                this[objectId]?.let { item ->
                    this[objectId] = ValidCommentsListResponse(
                        nextCommentsPage.nextPageUrl,
                        items = nextCommentsPage.items + item.items,
                    )
                }
            }
            Success(Unit)
        } catch (e: Exception) {
            when {
                e.isNetworkError() -> ConnectionFailure(e)
                else -> GeneralFailure(e)
            }
        }
    }
}
