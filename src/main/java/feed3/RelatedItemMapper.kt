package feed3

import android.net.Uri
import app.oblanex.toGroupColor
import app.errors.PlainIoException
import app.feed.normalizeType
import app.feed.toTeamModel
import app.pipeline.toColorScheme
import app.pipeline.toUuidModelOrNull
import bindings.mapToSocialModel
import bindings.mapToSocialSummary
import com.alnolin.sdk.contentfeed.model.ChallengeType
import related.RelatedItem

/**
 * Maps one related entry to its item subtype. A null receiver, a missing required field or an
 * unknown type all throw PlainIoException instead of returning null.
 */
@Throws(PlainIoException::class)
internal fun RelatedResponse?.toItemModel(): RelatedItem {
    // id, title, type and theme are required for every type. The theme logo is also required
    // except when the normalized type is "Album", because AlbumItem takes no logoUri.
    if (
        this == null ||
        this.id == null ||
        this.title == null ||
        this.type == null ||
        (this.theme == null) ||
        (this.theme.logo == null && this.type.normalizeType() != "Album")
    ) throw PlainIoException()

    // Dispatch uses the normalized type. Most branches turn a null description into "", but the
    // NpcPost and Album items keep it nullable.
    return when (this.type.normalizeType()) {
        "Article" -> RelatedItem.ArticleItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        "Challenge" -> RelatedItem.ChallengeItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            challengeType = when (this.type.startsWith("build", true)) {
                // This tests the raw type, not the normalized one. A type starting with "build",
                // in any case, gives BUILD; every other Challenge type gives DECORATE.
                true -> ChallengeType.BUILD
                false -> ChallengeType.DECORATE
            },
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        "Poll" -> RelatedItem.PollItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        "Quiz" -> RelatedItem.QuizItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        "Video" -> RelatedItem.VideoItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        "Competition" -> RelatedItem.CompetitionItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        "NpcPost" -> when (this.systemTags?.contains("video") == true) {
            // The "video" system tag must match exactly. Only the video variant also carries the
            // group color. In both variants a null images list counts as 1 image, and the author
            // is required, so a missing user throws.
            true -> RelatedItem.NpcVideoItem(
                id = this.id,
                title = this.title,
                description = this.description,
                imageLogo = this.toImageUri(),
                author = toAuthorInfo(this.user),
                imagesCount = this.images?.size ?: 1,
                social = this.social.mapToSocialModel(),
                colors = this.theme.colors.toColorScheme(),
                group = this.theme.colors.toGroupColor()
            )
            else -> RelatedItem.NpcAlbumItem(
                id = this.id,
                title = this.title,
                description = this.description,
                imageLogo = this.toImageUri(),
                author = toAuthorInfo(this.user),
                imagesCount = this.images?.size ?: 1,
                social = this.social.mapToSocialModel(),
                colors = this.theme.colors.toColorScheme()
            )
        }
        "Album" -> RelatedItem.AlbumItem(
            id = this.id,
            title = this.title,
            description = this.description,
            imageLogo = this.toImageUri(),
            author = toAuthorInfo(this.user),
            imagesCount = this.images?.size ?: 1,
            playAsGif = this.type.contains("Album") || (this.type.contains("NpcPost") && this.systemTags?.contains("PreferredPresentationModeGIF") == true),
            culture = this.culture,
            social = this.social.mapToSocialSummary()
        )
        "Product" -> RelatedItem.ProductItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            imageLogo = this.toImageUri(),
            logoUri = Uri.parse(this.theme.logo),
            groupId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaign = this.hubCampaignResponse?.toUuidModelOrNull(),
            team = this.user?.toTeamModel()
        )
        else -> throw PlainIoException()
    }
}

/**
 * A single image takes priority over the images list. If there is no single image, the first
 * listed image is used. If both are null it throws.
 */
@Throws(PlainIoException::class)
internal fun RelatedResponse.toImageUri(): Uri {
    return when {
        this.image != null -> Uri.parse(image)
        this.images != null -> Uri.parse(images.first())
        else -> throw PlainIoException()
    }
}
