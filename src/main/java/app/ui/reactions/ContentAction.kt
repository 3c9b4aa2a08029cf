/*
 * Sealed set of UI actions on feed content, so a when over ContentAction can list every case and
 * be exhaustive. Actions without data are mostly objects, which are singletons. Dismiss and
 * Refresh are parameterless classes instead, so each use creates a new instance and two instances
 * never compare equal.
 */
package app.ui.reactions

import android.net.Uri
import album.AlbumKey
import app.album.AlbumDetailModel
import app.comments.MentionedUser
import app.detail.adapter.FeedContent
import app.group.GroupColor
import app.groupdetail.ContentType
import app.like.LikeAttributes
import app.quiz2.QuizAnswer as QuizAnswerModel
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

sealed class ContentAction {
    /**
     * The id here is an AlbumKey, while the other id-bearing actions use UUID.
     */
    class ItemAction(val itemId: AlbumKey, val itemText: String?, val actionType: ContentActionView.ContentAction, val isEnabled: Boolean) : ContentAction()
    class Dismiss() : ContentAction()

    object ClearAll: ContentAction()
    class ItemReaction(val itemId: UUID, val actionType: ContentActionView.ContentAction) : ContentAction()

    class Refresh() : ContentAction()
    object Retry: ContentAction()
    class ItemTyped(val itemId: UUID, val itemType: String, val flag: Boolean) : ContentAction()

    /**
     * Carries the view holder's CoroutineScope, so work launched in it ends when that scope is
     * cancelled.
     */
    class ViewHolderAttach(val itemId: UUID, val viewHolderScope: CoroutineScope) : ContentAction()

    /**
     * durationMs is in milliseconds and travels with the same view holder scope as
     * ViewHolderAttach.
     */
    class TimedAttach(val itemId: UUID, val durationMs: Long, val viewHolderScope: CoroutineScope) : ContentAction()

    class GroupSelect(val groupId: UUID) : ContentAction()

    class ContentEdit(val content: FeedContent?, val text: String?, val itemId: UUID) : ContentAction()

    class Toggle(val enabled: Boolean, val detail: LikeAttributes?) : ContentAction()

    class UserSelect(val user: MentionedUser) : ContentAction()

    /**
     * startIndex indexes into images and is not checked against the list size here.
     */
    class ImagesShow(val startIndex: Int, val images: List<Uri>) : ContentAction()

    class Flag(val enabled: Boolean) : ContentAction()
    class HashtagSelect(val hashtag: String) : ContentAction()
    class ChallengeSelect(val challengeId: UUID) : ContentAction()
    class ChallengeColor(val challengeId: UUID, val groupColor: GroupColor) : ContentAction()
    class UriOpen(val uri: Uri) : ContentAction()
    class ChallengeOpen(val challengeId: UUID) : ContentAction()

    object Back : ContentAction()

    class IdSelect(val id: UUID) : ContentAction()
    object Close : ContentAction()

    class IdDelete(val id: UUID) : ContentAction()
    class AnswerSelect(val answerId: UUID) : ContentAction()
    class QuizAnswer(val quizAnswer: QuizAnswerModel) : ContentAction()
    object Share : ContentAction()
    class UserOpen(val userId: UUID) : ContentAction()
    object Report : ContentAction()
    /**
     * Only itemId, title and groupColor are required, because visible defaults to true,
     * description to null and pinned to false.
     */
    class ContentDraft(
        val itemId: UUID,
        val title: String,
        val groupColor: GroupColor,
        val visible: Boolean = true,
        val description: String? = null,
        val pinned: Boolean = false
    ) : ContentAction()

    class AlbumOpen(val album: AlbumDetailModel) : ContentAction()

    class ImageOpen(val image: Uri) : ContentAction()
    class ImagesOpen(val images: List<Uri>) : ContentAction()

    /**
     * source is a body property fixed to ContentType.HUB for every instance, so callers cannot set
     * it.
     */
    class GroupHub(val groupId: UUID, val text: String?) : ContentAction() {
        val source = ContentType.HUB
    }

    class TextInput(val text: String) : ContentAction()

    /**
     * Takes only the UserContent subtype and never null, unlike ContentEdit, which accepts any
     * FeedContent or null.
     */
    class ContentEditExisting(val existingContent: FeedContent.UserContent) : ContentAction()
    object Cancel: ContentAction()

    object Done: ContentAction()

}
