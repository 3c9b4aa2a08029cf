package app.comments

import android.net.Uri
import domain.CommentModel
import extensions.getUserType
import extensions.isNetworkError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.context.AppUtils
import npc.storage.NpcsRepository
import app.comments3.ValidCommentsListResponse
import livedata.Result
import user.LegoLifeUserRepository

class GetCommentsStreamUseCase(
        private val userRepository: LegoLifeUserRepository,
        private val npcsRepository: NpcsRepository,
) {

    /**
     * No trimming is done, so "a, b" gives a second Uri with a leading space, and an empty string
     * gives one empty Uri, not an empty list.
     */
    private fun parseImages(imageComment: String) = imageComment
            .split(",")
            .map { Uri.parse(it) }

    /**
     * A null imageComment yields an empty list.
     */
    private suspend fun convertCommentsToImages(imageComment: String?): List<Uri> =
            imageComment?.let { parseImages(it) } ?: listOf()

    suspend fun getCommentModel(commentStream: ValidCommentsListResponse): List<CommentModel> = coroutineScope {
        // Parsing runs concurrently per item. Each failure is wrapped in a Result, so one bad item
        // does not cancel the others.
        val imageModels = commentStream.items.map { item ->
            async {
                try {
                    Result.Success(convertCommentsToImages(item.imageComment))
                } catch (e: Exception) {
                    if (e.isNetworkError()) {
                        Result.Failure.ConnectionFailure(e)
                    } else {
                        Result.Failure.GeneralFailure(e)
                    }
                }
            }
        }
        // Items whose image parsing failed are dropped, and output order follows the input. The
        // user id is read from the user flow's first value for each item.
        commentStream.items.mapIndexedNotNull { index, item ->
            val images = (imageModels[index].await() as? Result.Success<List<Uri>>)?.data
                    ?: return@mapIndexedNotNull null
            val userId = userRepository.user.first().id
            AppUtils.createCommentModel(
                    item,
                    if (images.isEmpty()) item.imageComment else null,
                    images,
                    item.avatarUri,
                    item.authorName,
                    item.avatarLastModified,
                    userId,
                    getUserType(userId, npcsRepository)
            )
        }
    }
}
