/*
 * Turns two nullable album payloads into an AlbumDetailModel and throws PlainIoException when a
 * required field is missing. Both functions pick the AlbumKey from albumStatus in the same way.
 * Content that may be shown gets a UuidAlbumKey, a rejected album gets a NamedAlbumKey that
 * carries the moderation reason, and any other status gets an OwnerUuidKey. The full-response path
 * also builds an optional challenge model from campaign data and an optional reaction model from a
 * second response.
 */
package app.album

import album.AlbumKey
import album.InactiveAlbumResponse
import android.net.Uri
import app.lego.util.ButtonBindingAdapters
import app.campaign.model.CampaignData
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.alnolin.common.legolife.core.model.album.ImageSize
import app.errors.PlainIoException
import feed3.toAuthorInfo
import mapping.toGroupModel
import app.model.AuthorModel
import app.model.SocialModel
import app.ui.stripParagraphTags
import java.util.UUID

@Throws(PlainIoException::class)
internal fun InactiveAlbumResponse?.toAlbumDetailModel(
    profileImageUriProvider: (UUID) -> Uri?,
): AlbumDetailModel {
    // The author model below needs the user id and name, so a null receiver or a missing id or
    // name stops the mapping.
    if (this == null || userId == null || userName == null) {
        throw PlainIoException()
    }
    // A null status counts as showable, so a payload without a status still gets a UuidAlbumKey.
    val albumKey =
        if (albumStatus == null || albumStatus.shouldShowContent()) {
            AlbumKey.UuidAlbumKey(albumId)
        } else {
            if (albumStatus == AlbumStatus.REJECTED) {
                AlbumKey.NamedAlbumKey(moderationReason, albumId)
            } else {
                AlbumKey.OwnerUuidKey(albumId)
            }
        }
    val authorModel =
        AuthorModel(userId = userId, avatarUri = profileImageUriProvider(userId), displayName = userName)
    // A missing image list throws, but an empty list passes and gives an album with no images.
    val sourceImages = images?.toMutableList() ?: throw PlainIoException()
    // Each image becomes the URL of its SMALL size. This local name hides the receiver's images
    // property, so the GIF check below has to use this.images.
    val images = sourceImages.map { albumImage -> Uri.parse(albumImage.urlFor(ImageSize.SMALL)) }
    // GIF playback only applies when the album has more than one image
    val shouldPlayAsGif =
        systemTags?.contains("PreferredPresentationModeGIF") == true &&
            (this.images?.size ?: 1) > 1

    return AlbumDetailModel(
        albumIdentifier = albumKey,
        title = "",
        description = "",
        author = authorModel,
        images = images,
        shouldPlayAsGif = shouldPlayAsGif,
        groups = emptyList(),
        social = SocialModel(0L, 0L),
        culture = null
    )
}

/**
 * The two ids have different jobs: uuid becomes the challenge id, and id is compared with the
 * author id to set isOwnContent.
 */
@Throws(PlainIoException::class)
fun AlbumDetailResponse?.toAlbumDetailModelFromResponse(
    leafCampaignData: CampaignData.LeafCampaignData?,
    uuid: UUID?,
    id: UUID?, index: Int,
    reactingResponse: AlbumDetailResponse?,
): AlbumDetailModel {
    // Only id and title are required here, and images are checked later when the model is built.
    if (this == null || this.id == null || title == null) {
        throw PlainIoException()
    }
    // A challenge model is built only when both the campaign data and uuid are present; otherwise
    // the field stays null.
    val challengeModel =
        if (leafCampaignData != null && uuid != null) {
            // If the author or their name is missing, authorName falls back to an empty string.
            // groupColor comes from the palette on the LeafCampaignData type, not from the
            // individual campaign.
            AlbumChallengeModel(
                title = leafCampaignData.title,
                authorName = author?.name.orEmpty(),
                image = leafCampaignData.imageUri,
                timer = leafCampaignData.timer,
                isOwnContent = id == author?.id,
                isActive = leafCampaignData.isActiveChallenge,
                groupColor = CampaignData.LeafCampaignData.colorPalette,
                challengeId = uuid,
            )
        } else {
            null
        }
    // Each of these five checks must pass. If any fails, the reaction is null instead of the
    // mapping failing.
    val reactionModel =
        if (reactingResponse?.id != null
            && reactingResponse.author?.id != null
            && reactingResponse.title != null &&
            reactingResponse.author.name != null &&
            reactingResponse.images?.firstOrNull() != null
        ) {
            // The non-null assertions below depend on the checks above.
            AlbumReactionModel(
                creationUri =
                    reactingResponse.images.firstOrNull(),
                title = reactingResponse.title,
                authorName = reactingResponse.author.name!!,
                contentId = reactingResponse.id,
                authorId = reactingResponse.author.id!!,
            )
        } else {
            null
        }
    val albumKey =
        if (albumStatus == null || albumStatus.shouldShowContent()) {
            AlbumKey.UuidAlbumKey(this.id)
        } else {
            if (albumStatus == AlbumStatus.REJECTED) {
                AlbumKey.NamedAlbumKey(moderationReason, this.id)
            } else {
                AlbumKey.OwnerUuidKey(this.id)
            }
        }
    // Here images keep the response's own URIs with the nulls removed, unlike the inactive path.
    // The GIF check counts the raw list, so [uri, null] has size 2 and still allows GIF playback.
    return AlbumDetailModel(
        albumIdentifier = albumKey,
        title = title,
        description = stripParagraphTags(description),
        author = toAuthorInfo(author, index),
        images = images?.mapNotNull { it }
            ?: throw PlainIoException(),
        shouldPlayAsGif =
            systemTags?.contains("PreferredPresentationModeGIF") == true &&
                (images?.size ?: 1) > 1,
        // groups that fail to map are skipped
        groups = groups?.mapNotNull {
            // Only PlainIoException is caught, so any other exception thrown while mapping a group
            // stops the whole mapping.
            try {
                it?.toGroupModel()
            } catch (e: PlainIoException) {
                // Failed groups and null entries both become null, and mapNotNull removes them.
                null
            }
        } ?: emptyList(),
        social = ButtonBindingAdapters.findMatchingType(social),
        albumChallengeModel = challengeModel,
        isRepostingAllowed = systemTags?.contains("isRepostable") == true,
        textCommentsAllowed = systemTags?.contains("textCommentingEnabled") == true,
        culture = culture,
        reactionModel = reactionModel,
    )
}
