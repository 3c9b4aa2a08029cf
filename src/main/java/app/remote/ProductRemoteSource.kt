/*
 * Loads one product from PollDetailApi for the configured market and maps the response body into a
 * CardModel. A missing body throws PlainIoException. So does a missing id, title, image, theme or
 * theme logo. All other fields are optional and fall back to null, empty lists or an empty string.
 */
package app.remote

import app.sdk.config.market
import android.net.Uri
import app.cards.CardModel
import app.errors.PlainIoException
import app.sdk.config.ConfigSource
import app.ui.stripParagraphTags
import header.HeaderItem
import app.feed.toTeamModel
import app.pipeline.toGroupColor
import app.pipeline.toUuidModelOrNull
import mapping.toGroupModel
import java.util.UUID

class ProductRemoteSource(
    private val remoteSource: PollDetailApi,
    private val appConfiguration: ConfigSource
) {
    suspend fun getProductDetail(productId: UUID): CardModel {
        val response = remoteSource.getProduct(
            id = productId,
            audience = appConfiguration.market
        )
        // A null body, as with an error response, is reported as PlainIoException rather than
        // returned.
        val body = response.body() ?: throw PlainIoException()
        if (body.id == null || body.title == null || body.image == null || body.theme == null ||
            body.theme.logo == null
        ) {
            throw PlainIoException()
        }
        // headerTeam is null when body.user is null. That selects the GroupHeader fallback below.
        val headerTeam = body.user?.toTeamModel()
        // The primary image always comes first, and additional images follow in response order.
        val images = mutableListOf(Uri.parse(body.image))
        body.additionalImages?.let { additionalImages ->
            images.addAll(additionalImages.mapNotNull { image ->
                try {
                    // An additional image is dropped only when parsing throws PlainIoException.
                    // Any other exception still propagates.
                    Uri.parse(image)
                } catch (e: PlainIoException) {
                    null
                }
            })
        }
        // The hub campaign is mapped but not passed to the card model
        body.hubCampaign?.toUuidModelOrNull()

        // The header is an NpcHeader when the body has a user, otherwise a GroupHeader built from
        // the theme logo. slug becomes an empty string when the theme has no name.
        return CardModel(
            id = body.id,
            title = body.title,
            description = body.description.stripParagraphTags(),
            imageUris = images,
            link = body.social.toSocialModel(),
            // Groups that cannot be mapped are skipped
            groups = body.groups?.mapNotNull {
                try {
                    it.toGroupModel()
                } catch (e: PlainIoException) {
                    null
                }
            } ?: emptyList(),
            groupColor = body.theme.colors.toGroupColor(),
            header = headerTeam?.run { HeaderItem.NpcHeader(headerTeam) }
                ?: HeaderItem.GroupHeader(boxLogo = Uri.parse(body.theme.logo), groupTagId = null),
            slug = body.theme.name ?: "",
            cta = body.linkData?.parseLinkInfo()
        )
    }
}
