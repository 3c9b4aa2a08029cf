/*
 * Holds one comment as display-ready values: the author's id, name and avatar, the text, an
 * optional culture, the type, the moderation status and the tagged users.
 */
package app.comments3

import android.net.Uri
import app.comments.MentionedUser
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import com.alnolin.sdk.comments.model.ModerationStatus
import java.util.UUID

class CommentModel(
    val id: UUID,
    val userId: UUID,
    val userDisplayName: String,
    val userAvatar: Uri,
    val comment: String,
    val culture: String?,
    val commentType: CommentType,
    val moderationStatus: ModerationStatus,
    taggedUsers: ArrayList<MentionedUser>?) {
    /**
     * The constructor takes an ArrayList, but the property exposes it only as a read-only List
     * type; null stays null.
     */
    val taggedUsers: List<MentionedUser>? = taggedUsers
}
