/*
 * Posts a comment through the comments repository and wraps the outcome in a Result. The returned
 * remote model is turned into a display model, with sticker tags replaced by keyboard image URIs
 * and the current user's uuid taken from the user repository. Exceptions are sorted into
 * connection or general failures.
 */
package app.comments

import android.net.Uri
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import app.comments.model.AddCommentRequest
import app.comments2.CommentsRepository
import app.comments3.CommentModel as RemoteCommentModel
import app.context.AppUtils
import app.profile.color.ProfileColor
import app.ui.isNetworkError
import comments.CommentModel
import emoji.markup.EmojiConstants
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import livedata.Result
import user.UserRepository

class AddCommentUseCase(
    private val commentsRepository: CommentsRepository,
    private val userRepository: UserRepository,
    private val keyboardRepository: KeyboardRepository
) {

    suspend fun invoke(request: AddCommentRequest) = try {
        // A null response from addComment gives a Success holding null, not a failure.
        Result.Success(commentsRepository.addComment(request)?.toCommentModel())
    } catch (ex: Exception) {
        // Network errors become ConnectionFailure. Every other exception becomes GeneralFailure,
        // including one thrown while converting the model.
        if (ex.isNetworkError()) {
            Result.Failure.ConnectionFailure(ex)
        } else {
            Result.Failure.GeneralFailure(ex)
        }
    }

    // Sticker comments become image URIs; the plain text is kept only when no sticker was resolved.
    private suspend fun RemoteCommentModel.toCommentModel(): CommentModel = coroutineScope {
        // A failure while matching tags or reading keyboard images yields null here. The comment
        // then falls back to plain text instead of failing the call.
        val uriList = runCatching { convertCommentsToImages(comment) }.getOrNull()
        val legacyComment = if (uriList.isNullOrEmpty()) comment else null
        AppUtils.toProfileModel(
            model = this@toCommentModel,
            legacyComment = legacyComment,
            comments = uriList,
            thumbnail = userAvatar,
            displayName = userDisplayName,
            culture = culture,
            currentUserUuid = userRepository.getUserFlow().first().uuid,
            profileColor = ProfileColor.CYAN.accentLight.toColorInt(),
        )
    }

    // Maps each sticker tag found in the comment to the URI of its keyboard image.
    private suspend fun convertCommentsToImages(comment: String): MutableList<Uri> {
        val listOfTag = mutableListOf<String>()
        val pattern = EmojiConstants.stickerTagPattern
        val codeMatcher = pattern.matcher(comment)
        while (codeMatcher.find()) {
            listOfTag.add(codeMatcher.toMatchResult().group())
        }
        val urisList = mutableListOf<Uri>()
        // Tags are looked up in order of appearance. A tag with no image of the same title, or an
        // image with no URL, is dropped. For example, two tags with only one known title give one
        // URI.
        listOfTag.forEach { tag ->
            keyboardRepository.getKeyboardImages().firstOrNull { tag == it.title }?.let {
                it.imageUrl?.let { uri -> urisList.add(uri.toUri()) }
            }
        }
        return urisList
    }
}
