/*
 * Streams the comments of an item and turns a raw comment response into CommentModel objects.
 * getCommentFlow emits again whenever the comments or the user's reports change. getCommentModel
 * looks up, concurrently for each comment, the image URIs for the keyboard codes in its text. It
 * then builds the models in response order and drops any comment whose lookup threw.
 */
package app.comments

import android.net.Uri
import app.comments2.CommentsRepository
import app.reporting.ReportRepository
import emoji.markup.EmojiConstants
import npc.storage.NpcsRepository
import user.UserRepository
import comments.CommentModel
import androidx.core.graphics.toColorInt
import app.profile.color.ProfileColor
import app.ui.isNetworkError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.context.AppUtils
import app.comments3.ValidCommentsListResponse
import livedata.Result
import java.util.UUID
import kotlinx.coroutines.flow.combine

class GetCommentsStreamUseCase(
    private val commentsRepository: CommentsRepository,
    private val userRepository: UserRepository,
    private val keyboardRepository: KeyboardRepository,
    private val reportRepository: ReportRepository,
    private val npcsRepository: NpcsRepository
) {
    // The comments of one item, each emission flagged against the reports the user has filed.
    fun getCommentFlow(id: UUID) = commentsRepository.getComments(id)
        .combine(reportRepository.observeReports()) { comments, reports ->
            GetCommentsStreamInvoke(this)(comments, reports)
        }

    // Resolves every keyboard code found in the text to the image URI of its key.
    private suspend fun getKeyImageUris(text: String): List<Uri> =
        ArrayList<String>().let { codes ->
            val codeMatcher = EmojiConstants.stickerTagPattern.matcher(text)
            // Collects each match of the sticker tag pattern in text order and keeps repeats, so a
            // code used twice yields its image twice.
            while (codeMatcher.find()) {
                codes.add(codeMatcher.toMatchResult().group())
            }
            ArrayList<Uri>().let { uris ->
                for (code in codes) {
                    // Keyboard images are fetched again for every code. A code with no key of that
                    // title, or a key without imageUrl, adds nothing, so the result can be shorter
                    // than the code list.
                    keyboardRepository.getKeyboardImages().let { keys ->
                        (keys.find {
                            it.title == code
                        })?.let { keyItem ->
                            keyItem.imageUrl?.let { url ->
                                Uri.parse(url)
                            }
                        }
                    }.also { uri ->
                        uri?.let {
                            uris.add(it)
                        }
                    }
                }
                uris
            }
        }


    /**
     * Splits a comma-separated list and parses each piece, so "a,b" becomes two URIs.
     */
    private fun parseImages(imageComment: String) = imageComment
            .split(",")
            .map { Uri.parse(it) }

    private suspend fun convertCommentsToImages(imageComment: String?): List<Uri> =
            imageComment?.let { parseImages(it) } ?: listOf()

    /**
     * Starts one lookup per item at once; coroutineScope waits for all of them before returning.
     */
    suspend fun getCommentModel(commentStream: ValidCommentsListResponse): List<CommentModel> = coroutineScope {
        val imageModels = commentStream.items.map { item ->
            async {
                try {
                    Result.Success(getKeyImageUris(item.comment))
                } catch (e: Exception) {
                    // Each async catches its own failure, so one failing lookup does not cancel
                    // the others.
                    if (e.isNetworkError()) {
                        Result.Failure.ConnectionFailure(e)
                    } else {
                        Result.Failure.GeneralFailure(e)
                    }
                }
            }
        }
        // Awaiting by index keeps the response order. A failed lookup returns null here, which
        // drops that comment from the result.
        commentStream.items.mapIndexedNotNull { index, item ->
            val images = (imageModels[index].await() as? Result.Success<List<Uri>>)?.data
                    ?: return@mapIndexedNotNull null
            // Reads the current user's id from the first value of the user flow, once for each
            // comment.
            val userId = userRepository.getUserFlow().first().uuid
            // The text is passed only when no key images were found, so a comment with resolved
            // images shows as images alone. Users for whom isNpc is true get their own avatar
            // background color; all others get the light cyan accent.
            AppUtils.toProfileModel(
                    item,
                    if (images.isEmpty()) item.comment else null,
                    images,
                    item.userAvatar,
                    item.userDisplayName,
                    item.culture,
                    userId,
                    if (npcsRepository.isNpc(item.userId)) npcsRepository.getNpcAvatarBackgroundColor(item.userId)
                    else ProfileColor.CYAN.accentLight.toColorInt()
            )
        }
    }
}
