/*
 * Holds one comment together with its author's display data, and derives flags from these once,
 * when the model is built.
 */
package comments

import android.net.Uri
import androidx.annotation.ColorInt
import app.comments.MentionedUser
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import com.alnolin.sdk.comments.model.ModerationStatus
import java.util.UUID

data class CommentModel(
    val id: UUID,
    val userId: UUID,
    val textComment: String?,
    val imageComment: List<Uri>?,
    val taggedUsers: List<MentionedUser>?,
    val commentType: CommentType,
    val moderationStatus: ModerationStatus,

    // OTHER
    val avatarUri: Uri,
    val displayName: String,
    val culture: String?,
    val isOwnComment: Boolean,
    val isReported: Boolean,
    @param:ColorInt @field:ColorInt @get:ColorInt
    val backgroundColor: Int,
) {

    /**
     * False for both a null and an empty list.
     */
    val hasTaggedUsers = !taggedUsers.isNullOrEmpty()

    val isTextComment: Boolean = commentType == CommentType.TEXT

    /**
     * True for any own comment and for any text comment from others.
     */
    val isOwnOrTextComment: Boolean = isOwnComment || commentType == CommentType.TEXT

    /**
     * Read from the moderation status when the model is built.
     */
    val isInModeration: Boolean = moderationStatus.isInModeration
}
