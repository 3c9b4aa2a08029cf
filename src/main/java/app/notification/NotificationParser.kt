/*
 * Turns one raw activity record into one typed Notification2 variant for the viewer identified by
 * userId. It throws PlainIoException when the record is incomplete or of an unhandled kind.
 * parseNotification first rejects records missing the common fields, then branches on activityType
 * and, for some types, on the target or context object type. The two URI helpers supply artwork in
 * opposite preference orders, and createUserPair orders actor and target relative to the viewer.
 * Mentions inside comments also need a separately fetched map of premoderated comment contexts,
 * keyed by comment id.
 */
package app.notification

import android.graphics.Color
import android.net.Uri
import app.errors.PlainIoException
import app.feed.toModelType
import app.profile.color.ProfileColor
import java.util.UUID

object NotificationParser {

  /**
   * Prefers the full image and falls back to the thumbnail, throwing only when both are null; any
   * branch calling either helper therefore rejects a record that has neither picture.
   */
  fun resolveNotificationUri(d: MyActivityResponse): Uri {
    return d.targetObjectImage ?: d.targetObjectThumbnail ?: throw PlainIoException()
  }

  /**
   * Mirrors resolveNotificationUri with the thumbnail first, so a record with both pictures puts
   * different URIs in the thumbnail and image slots.
   */
  fun resolveFallbackUri(d: MyActivityResponse): Uri {
    return d.targetObjectThumbnail ?: d.targetObjectImage ?: throw PlainIoException()
  }

  /**
   * When userId equals actorUserId the pair is (actor, target); otherwise it is (target, actor),
   * so second is the actor whenever the viewer did not act. Example: viewer A, actor B, target A
   * gives (A, B). Throws if either id is null, while names, avatars and isNpc may stay null.
   */
  fun createUserPair(d: MyActivityResponse, userId: UUID): Pair<NotificationUser, NotificationUser> {
    return if (d.actorUserId == null || d.targetUserId == null) {
      throw PlainIoException()
    } else if (userId == d.actorUserId) {
      NotificationUser(
        d.actorUserId,
        d.actorDisplayName,
        d.actorAvatarUrl,
        d.actorIsNpc,
      ) to NotificationUser(
        d.targetUserId,
        d.targetDisplayName,
        d.targetAvatarUrl,
        d.targetIsNpc,
      )
    } else {
      NotificationUser(
        d.targetUserId,
        d.targetDisplayName,
        d.targetAvatarUrl,
        d.targetIsNpc,
      ) to NotificationUser(
        d.actorUserId,
        d.actorDisplayName,
        d.actorAvatarUrl,
        d.actorIsNpc,
      )
    }
  }

  /**
   * Every rejection, whether an unknown activity type, a missing required field or an unsupported
   * subtype, surfaces as PlainIoException rather than null, so callers must handle it per record.
   */
  fun parseNotification(
    d: MyActivityResponse,
    userId: UUID,
    premoderatedComments: Map<UUID, PremoderatedCommentContextResponse>?,
  ): Notification2 {
    // Every variant needs these fields, so they are checked once up front; an empty text counts as
    // missing.
    if (
      d.id == null ||
      d.text.isNullOrEmpty() ||
      d.isRead == null ||
      d.activityType == null ||
      d.contextTargetObjectId == null ||
      d.contextTargetObjectType == null
    ) {
      throw PlainIoException()
    }

    return when (d.activityType) {
      "Album" -> {
        Notification2.AlbumUploaded(
          thumbnail = resolveFallbackUri(d),
          text = d.text,
          contentType = d.contextTargetObjectType,
          id = d.id,
          contentId = d.contextTargetObjectId,
          isRead = d.isRead,
        )
      }

      "AlbumFollowerNotification" -> {
        // A follower notification about the viewer's own upload is rejected.
        if (d.actorUserId == userId) {
          throw PlainIoException()
        }
        Notification2.FriendAlbumUploaded(
          thumbnail = resolveFallbackUri(d),
          image = resolveNotificationUri(d),
          actorAvatarUri = d.actorAvatarUrl,
          text = d.text,
          contentType = d.contextTargetObjectType,
          targetTitle = d.targetTitle,
          id = d.id,
          contentId = d.contextTargetObjectId,
          isRead = d.isRead,
        )
      }

      "Comment" -> {
        // The direction depends on whether the viewer is the actor; a null actorUserId never
        // equals userId and so yields CommentReceived.
        if (userId == d.actorUserId) {
          Notification2.CommentSent(
            thumbnail = resolveFallbackUri(d),
            image = resolveNotificationUri(d),
            text = d.text,
            contentType = d.contextTargetObjectType,
            targetTitle = d.targetTitle,
            id = d.id,
            contentId = d.contextTargetObjectId,
            isRead = d.isRead,
          )
        } else {
          Notification2.CommentReceived(
            thumbnail = resolveFallbackUri(d),
            image = resolveNotificationUri(d),
            userAvatarUri = d.actorAvatarUrl,
            text = d.text,
            contentType = d.contextTargetObjectType,
            targetTitle = d.targetTitle,
            id = d.id,
            contentId = d.contextTargetObjectId,
            isRead = d.isRead,
          )
        }
      }

      "Mentioning" -> {
        // Mentions always show the second user of the pair, which is the actor unless the viewer
        // is the actor.
        val friend = createUserPair(d, userId).second
        when (d.contextTargetObjectType) {

          "Comment" -> {
            // The comment's owning object comes from the context map; a null map or a missing
            // entry for this comment id rejects the record.
            val contextObjectInfo = premoderatedComments?.get(d.contextTargetObjectId)
            if (contextObjectInfo == null) throw PlainIoException()

            // A type string that toModelType maps to null is treated like a missing one.
            val contextOwnerType =
              contextObjectInfo.contextTargetObjectType?.toModelType()
            // Read once into locals so the null checks below also cover the later uses
            val contextTargetId = contextObjectInfo.contextTargetId
            val contextTargetThumbnail = contextObjectInfo.contextTargetThumbnail

            if (
              contextTargetId == null ||
              contextTargetThumbnail == null ||
              contextOwnerType == null
            ) {
              throw PlainIoException()
            }

            // Here thumbnail and contentId describe the object owning the comment, not the
            // activity's own target; a null display name becomes an empty string.
            Notification2.MentionedInComment(
              thumbnail = contextTargetThumbnail,
              userAvatarUri = friend.avatarUri,
              text = d.text,
              contentType = contextOwnerType,
              userDisplayName = friend.displayName ?: "",
              id = d.id,
              contentId = contextTargetId,
              isRead = d.isRead,
            )
          }

          "Album" -> {
            Notification2.FriendMentionedOnAlbum(
              thumbnail = resolveFallbackUri(d),
              image = resolveNotificationUri(d),
              userAvatarUri = friend.avatarUri,
              text = d.text,
              userDisplayName = friend.displayName ?: "",
              targetTitle = d.targetTitle,
              id = d.id,
              contentId = d.contextTargetObjectId,
              isRead = d.isRead,
            )
          }

          else -> {
            // Any context type other than Comment or Album is shown as a content share.
            Notification2.ContentShareReceived(
              thumbnail = resolveFallbackUri(d),
              image = resolveNotificationUri(d),
              userAvatarUri = friend.avatarUri,
              text = d.text,
              contentType = d.contextTargetObjectType,
              userDisplayName = friend.displayName ?: "",
              targetTitle = d.targetTitle,
              id = d.id,
              contentId = d.contextTargetObjectId,
              isRead = d.isRead,
            )
          }
        }
      }

      "ModerationRejected" -> {
        // The rejection reason is mandatory for both rejected kinds.
        val message = d.message
        if (message == null) throw PlainIoException()
        // This branch keys on targetObjectType, while the other branches use
        // contextTargetObjectType; any value other than Album or Comment is rejected.
        when (d.targetObjectType) {

          "Album" -> {
            Notification2.ModerationRejectedUgc(
              id = d.id,
              text = d.text,
              isRead = d.isRead,
              thumbnail = resolveFallbackUri(d),
              rejectReason = message,
              userAvatarUri = d.targetAvatarUrl,
            )
          }

          "Comment" -> {
            Notification2.ModerationRejectedComment(
              thumbnail = resolveFallbackUri(d),
              image = resolveNotificationUri(d),
              targetAvatarUrl = d.targetAvatarUrl,
              text = d.text,
              contentType = d.contextTargetObjectType,
              rejectReason = message,
              targetTitle = d.targetTitle,
              id = d.id,
              contentId = d.contextTargetObjectId,
              isRead = d.isRead,
            )
          }

          else -> {
            throw PlainIoException()
          }
        }
      }

      "ModerationApproved" -> {
        Notification2.ModerationApproved(
          thumbnail = resolveFallbackUri(d),
          image = resolveNotificationUri(d),
          userAvatarUri = d.targetAvatarUrl,
          text = d.text,
          contentType = d.contextTargetObjectType,
          targetTitle = d.targetTitle,
          id = d.id,
          contentId = d.contextTargetObjectId,
          isRead = d.isRead,
        )
      }

      "Follow" -> {
        // Only follows with a Tag context are shown; all other follow records are rejected.
        when (d.contextTargetObjectType) {

          "Tag" -> {
            Notification2.JoinedGroup(
              id = d.id,
              text = d.text,
              isRead = d.isRead,
              thumbnail = resolveFallbackUri(d),
              image = resolveNotificationUri(d),
              actorAvatarUrl = d.actorAvatarUrl,
              groupId = d.contextTargetObjectId,
              targetTitle = d.targetTitle,
            )
          }

          else -> {
            throw PlainIoException()
          }
        }
      }

      "FriendshipRequest" -> {
        // first and second come from createUserPair, so which person is shown depends on the
        // viewer's role.
        val pair = createUserPair(d, userId)
        val friend = pair.first
        val actorUser = pair.second
        // A non-null, non-zero activityStacks marks several pending requests; null or 0 falls
        // through to the single-request case. Example: stacks 3 shows the first user of the pair,
        // while stacks 0 shows the second.
        if (d.activityStacks != null && d.activityStacks != 0) {
          // Both friendship variants need a non-empty name and an avatar; if either is missing,
          // the record is rejected.
          if (friend.avatarUri == null || friend.displayName.isNullOrEmpty()) {
            throw PlainIoException()
          }
          Notification2.FriendshipMultipleRequestsPending(
            id = d.id,
            text = d.text,
            isRead = d.isRead,
            userId = friend.userId,
            userAvatarUri = friend.avatarUri,
            userDisplayName = friend.displayName,
            backgroundColor = null,
          )
        } else {
          if (actorUser.avatarUri == null || actorUser.displayName.isNullOrEmpty()) {
            throw PlainIoException()
          }
          // The single-request card gets a fixed accent background parsed by Color.parseColor,
          // while the stacked card gets none.
          Notification2.FriendshipRequest(
            id = d.id,
            text = d.text,
            isRead = d.isRead,
            userId = actorUser.userId,
            userAvatarUri = actorUser.avatarUri,
            userDisplayName = actorUser.displayName,
            backgroundColor = Color.parseColor(ProfileColor.CYAN.accentLight),
          )
        }
      }

      "Like" -> {
        // Follows the same direction rule as comments; LikeSent carries only the thumbnail, with
        // no image or actor avatar.
        if (userId == d.actorUserId) {
          Notification2.LikeSent(
            thumbnail = resolveFallbackUri(d),
            text = d.text,
            contentType = d.contextTargetObjectType,
            id = d.id,
            contentId = d.contextTargetObjectId,
            isRead = d.isRead,
          )
        } else {
          Notification2.LikeReceived(
            thumbnail = resolveFallbackUri(d),
            image = resolveNotificationUri(d),
            actorAvatarUrl = d.actorAvatarUrl,
            text = d.text,
            contentType = d.contextTargetObjectType,
            targetTitle = d.targetTitle,
            id = d.id,
            contentId = d.contextTargetObjectId,
            isRead = d.isRead,
          )
        }
      }

      "FriendshipAccepted" -> {
        // Only the second user is used, which is the actor unless the viewer accepted the request.
        val (_, actorUser) = createUserPair(d, userId)
        if (actorUser.avatarUri == null || actorUser.displayName.isNullOrEmpty()) {
          throw PlainIoException()
        }
        Notification2.FriendshipAccepted(
          id = d.id,
          text = d.text,
          isRead = d.isRead,
          userId = actorUser.userId,
          userAvatarUri = actorUser.avatarUri,
          userDisplayName = actorUser.displayName,
          backgroundColor = Color.parseColor(ProfileColor.CYAN.accentLight),
        )
      }

      "PopularItem" -> {
        Notification2.PopularCreation(
          thumbnail = resolveFallbackUri(d),
          image = resolveNotificationUri(d),
          text = d.text,
          contentType = d.contextTargetObjectType,
          targetTitle = d.targetTitle,
          id = d.id,
          contentId = d.contextTargetObjectId,
          isRead = d.isRead,
        )
      }

      else -> {
        // Unhandled activity types are rejected rather than skipped, so each unknown server type
        // fails its own record.
        throw PlainIoException()
      }
    }
  }
}
