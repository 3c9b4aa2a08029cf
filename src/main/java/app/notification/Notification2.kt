/*
 * Models notifications as a closed set of immutable records: the sealed base holds the id, text
 * and read flag that every kind shares, and each nested data class adds what one kind needs.
 * Because all subclasses are declared here, a `when` over a Notification2 can cover every case
 * without an else branch, and adding a kind makes each such exhaustive `when` fail to compile
 * until it handles the new case.
 */
package app.notification

import android.net.Uri
import java.util.UUID

/**
 * The base properties are open so that each subclass can redeclare them in its primary
 * constructor, which puts id, text and isRead into that data class's equals, hashCode, copy and
 * toString; the same values are passed up, so base and subclass reads agree.
 */
sealed class Notification2(
    open val id: UUID,
    open val text: String,
    open val isRead: Boolean
) {

    /**
     * Every property is a val, so marking a notification read means making a new instance, for
     * example copy(isRead = true).
     */
    data class CommentReceived(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val targetTitle: String?,
        val userAvatarUri: Uri?
    ) : Notification2(id, text, isRead)

    /**
     * Same fields as CommentReceived minus the avatar, so code that shows an avatar has to branch
     * on the kind.
     */
    data class CommentSent(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val targetTitle: String?
    ) : Notification2(id, text, isRead)

    /**
     * Unlike the comment kinds, userDisplayName is required here.
     */
    data class ContentShareReceived(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val userDisplayName: String,
        val userAvatarUri: Uri?,
        val targetTitle: String?
    ) : Notification2(id, text, isRead)

    /**
     * The avatar field is named actorAvatarUri here, not userAvatarUri, so code that reads an
     * avatar must use the name each kind declares.
     */
    data class FriendAlbumUploaded(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val targetTitle: String?,
        val actorAvatarUri: Uri?
    ) : Notification2(id, text, isRead)

    /**
     * Has no contentType, unlike the other album kinds.
     */
    data class FriendMentionedOnAlbum(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val userDisplayName: String,
        val userAvatarUri: Uri?,
        val targetTitle: String?
    ) : Notification2(id, text, isRead)

    /**
     * Avatar and backgroundColor are both non-null here.
     */
    data class FriendshipAccepted(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val userId: UUID,
        val userAvatarUri: Uri,
        val userDisplayName: String,
        val backgroundColor: Int
    ) : Notification2(id, text, isRead)

    /**
     * backgroundColor is nullable here, unlike the other friendship kinds, so a renderer needs a
     * fallback color.
     */
    data class FriendshipMultipleRequestsPending(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val userId: UUID,
        val userAvatarUri: Uri,
        val userDisplayName: String,
        val backgroundColor: Int?
    ) : Notification2(id, text, isRead)

    /**
     * Same shape as FriendshipAccepted, but generated equals also checks the class, so instances
     * of the two kinds with identical values are never equal.
     */
    data class FriendshipRequest(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val userId: UUID,
        val userAvatarUri: Uri,
        val userDisplayName: String,
        val backgroundColor: Int
    ) : Notification2(id, text, isRead)

    /**
     * Points at a group through groupId rather than at content through contentId; actorAvatarUrl
     * is still a Uri.
     */
    data class JoinedGroup(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val actorAvatarUrl: Uri?,
        val groupId: UUID,
        val targetTitle: String?
    ) : Notification2(id, text, isRead)

    /**
     * contentId comes before image in this constructor, so positional calls must follow this
     * order.
     */
    data class LikeReceived(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val contentId: UUID,
        val contentType: String,
        val image: Uri,
        val targetTitle: String?,
        val actorAvatarUrl: Uri?
    ) : Notification2(id, text, isRead)

    /**
     * Carries no image or title, only a thumbnail and the content reference.
     */
    data class LikeSent(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val contentId: UUID,
        val contentType: String
    ) : Notification2(id, text, isRead)

    data class MentionedInComment(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val contentId: UUID,
        val contentType: String,
        val userDisplayName: String,
        val userAvatarUri: Uri?
    ) : Notification2(id, text, isRead)

    data class ModerationApproved(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val targetTitle: String?,
        val userAvatarUri: Uri?
    ) : Notification2(id, text, isRead)

    /**
     * rejectReason is required, while the title and targetAvatarUrl may be null.
     */
    data class ModerationRejectedComment(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val rejectReason: String,
        val targetTitle: String?,
        val targetAvatarUrl: Uri?
    ) : Notification2(id, text, isRead)

    /**
     * Has no contentId, so nothing here links to the rejected item.
     */
    data class ModerationRejectedUgc(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val rejectReason: String,
        val userAvatarUri: Uri?
    ) : Notification2(id, text, isRead)

    data class PopularCreation(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val image: Uri,
        val contentId: UUID,
        val contentType: String,
        val targetTitle: String?
    ) : Notification2(id, text, isRead)

    /**
     * Same fields as LikeSent; only the class tells the two apart.
     */
    data class AlbumUploaded(
        override val id: UUID,
        override val text: String,
        override val isRead: Boolean,
        val thumbnail: Uri,
        val contentId: UUID,
        val contentType: String
    ) : Notification2(id, text, isRead)

}
