package app.uimodel

import android.net.Uri
import androidx.annotation.ColorInt
import app.comments.MentionedUser
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import com.alnolin.sdk.comments.model.ModerationStatus
import feed.model.ProfileImageUiModel
import java.util.UUID

/**
 * One row of the comments list: a comment, the loading row, or a comment the user has reported.
 */
sealed class CommentUiModel {

    data class CommentUiItem(
        val id: UUID,
        val userId: UUID,
        val avatar: ProfileImageUiModel,
        val displayName: String?,
        val culture: String?,
        val textComment: String?,
        val taggedUsers: List<MentionedUser>?,
        val imageComment: List<Uri>?,
        val commentType: CommentType,
        val moderationStatus: ModerationStatus,
        val isOwnComment: Boolean,
        @ColorInt val backgroundColor: Int,
        val enabled: Boolean,
    ) : CommentUiModel() {

        /** The comment this row shows: list rows are matched by it, actions are sent for it. */
        val parentId: UUID get() = id
        val itemId: UUID get() = id

        val hasTaggedUsers: Boolean get() = !taggedUsers.isNullOrEmpty()
        val isTextComment: Boolean get() = commentType == CommentType.TEXT

        /** The text after the tagged authors' names. */
        val trailingText: String? get() = textComment
        val imageUrls: List<Uri>? get() = imageComment
    }

    object LoadMoreUiItem : CommentUiModel()

    object ReportedUiItem : CommentUiModel()
}
