/*
 * Turns one nullable RelatedResponse into the RelatedItem subtype picked by its normalized type,
 * and throws PlainIoException when a required field is missing or the type is unknown. Validation
 * runs first, so the branches can read the checked fields as non-null. toImageUri picks the
 * picture for every branch. toAuthorInfo from ResponseMapper builds the author for the album and
 * NpcPost branches. Both private social helpers pass the response to
 * ButtonBindingAdapters.findMatchingType.
 */
package feed3

import android.net.Uri
import app.pipeline.toGroupColor
import app.errors.PlainIoException
import app.feed.toModelType as normalizeType
import app.feed.toTeamModel
import app.pipeline.toColorScheme
import app.pipeline.toUuidModelOrNull
import app.lego.util.ButtonBindingAdapters
import com.alnolin.sdk.contentfeed.model.ChallengeType
import related.RelatedItem
import social.SocialResponse

/**
 * A null receiver is rejected here, so callers can pass a possibly missing list element directly
 * and catch PlainIoException.
 */
@Throws(PlainIoException::class)
internal fun RelatedResponse?.toItemModel(): RelatedItem {
    // After this check, smart casts let every branch use id, title, type and theme without null
    // handling. A missing logo is allowed only when the normalized type is "Album", which is the
    // one branch that never passes theme.logo to Uri.parse.
    if (
        this == null ||
        this.id == null ||
        this.title == null ||
        this.type == null ||
        (this.theme == null) ||
        (this.theme.logo == null && this.type.normalizeType() != "Album")
    ) throw PlainIoException()

    // Only the normalized value is matched here, against exact strings; any other result falls to
    // the final branch and throws. Some branches read the raw type again, for example
    // challengeType below, and the Album branch sets shouldPlayAsGif when the raw type contains
    // "Album" or "NpcPost" and the tag PreferredPresentationModeGIF is present.
    return when (this.type.normalizeType()) {
        "Article" -> RelatedItem.RelatedArticleItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        "Challenge" -> RelatedItem.RelatedChallengeItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            challengeType = when (this.type.startsWith("build", true)) {
                // The raw type decides this, not the normalized one: a type starting with "build"
                // in any letter case, such as "BUILDx", gives BUILD.
                true -> ChallengeType.BUILD
                // Every other raw type, including one that only contains "build" later in the
                // string, gives DECORATE.
                false -> ChallengeType.DECORATE
            },
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        "Poll" -> RelatedItem.RelatedPollItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        "Quiz" -> RelatedItem.RelatedQuizItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        "Video" -> RelatedItem.RelatedVideoItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        "Competition" -> RelatedItem.RelatedCompetitionItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        "NpcPost" -> when (this.systemTags?.contains("video") == true) {
            // Only an exact "video" entry in systemTags selects the video form; null tags give the
            // album form. Unlike the other branches, description stays nullable here. assetCount
            // falls back to 1 only when images is null, so an empty list gives 0. toAuthorInfo
            // throws when the user or its id, avatar or name is missing.
            true -> RelatedItem.RelatedNpcVideo(
                id = this.id,
                title = this.title,
                description = this.description,
                image = this.toImageUri(),
                author = toAuthorInfo(this.user),
                assetCount = this.images?.size ?: 1,
                social = this.social.mapToSocialModel(),
                profileColor = this.theme.colors.toColorScheme(),
                groupColor = this.theme.colors.toGroupColor()
            )
            else -> RelatedItem.RelatedNpcAlbum(
                id = this.id,
                title = this.title,
                description = this.description,
                image = this.toImageUri(),
                author = toAuthorInfo(this.user),
                assetCount = this.images?.size ?: 1,
                social = this.social.mapToSocialModel(),
                profileColor = this.theme.colors.toColorScheme()
            )
        }
        "Album" -> RelatedItem.RelatedAlbumItem(
            id = this.id,
            title = this.title,
            description = this.description,
            image = this.toImageUri(),
            author = toAuthorInfo(this.user),
            assetCount = this.images?.size ?: 1,
            shouldPlayAsGif = (this.type.contains("Album") || this.type.contains("NpcPost")) && this.systemTags?.contains("PreferredPresentationModeGIF") == true,
            culture = this.culture,
            social = this.social.mapToSocialSummary()
        )
        "Product" -> RelatedItem.RelatedProductItem(
            id = this.id,
            title = this.title,
            description = this.description ?: "",
            image = this.toImageUri(),
            boxLogo = Uri.parse(this.theme.logo),
            groupTagId = this.theme.groupId,
            groupColor = this.theme.colors.toGroupColor(),
            social = this.social.mapToSocialModel(),
            hubCampaignModel = this.hubCampaignResponse?.toUuidModelOrNull(),
            promoterNpcModel = this.user?.toTeamModel()
        )
        else -> throw PlainIoException()
    }
}

/**
 * A single image takes priority over the images list. If there is no single image, the first
 * listed image is used. If both are null, or the list is empty, it throws.
 */
@Throws(PlainIoException::class)
internal fun RelatedResponse.toImageUri(): Uri {
    // The order of these branches sets the priority the KDoc describes. Only null-ness is tested;
    // the string content is handed to Uri.parse unchecked.
    return when {
        this.image != null -> Uri.parse(image)
        // Reached only when image is null; with images ["a", "b"] the result is "a" and later
        // entries are ignored.
        this.images != null -> Uri.parse(images.firstOrNull() ?: throw PlainIoException())
        else -> throw PlainIoException()
    }
}

// The related items' social summary: counts of the social response, 0 when it is missing.
private fun SocialResponse?.mapToSocialModel() = ButtonBindingAdapters.findMatchingType(this)

/**
 * Has the same body as mapToSocialModel; only the Album branch uses this one.
 */
private fun SocialResponse?.mapToSocialSummary() = ButtonBindingAdapters.findMatchingType(this)
