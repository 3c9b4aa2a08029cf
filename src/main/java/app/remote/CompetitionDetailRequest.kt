package app.remote

import android.net.Uri
import app.oblanex.convert
import app.competition.detail.CompetitionDetailModel
import app.context.toVideoGradientInfo
import app.errors.PlainIoException
import app.feed.getBodyModel
import app.feed.toListOfIsoCountryCodes
import app.feed2.toCardDataModel
import app.feed2.toChallengeShortLabel
import app.pipeline.toVideoModel
import header.HeaderItem
import app.ui.stripParagraphTags
import com.alnolin.sdk.contentfeed.model.CompetitionType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CompetitionDetailRemoteSource.getCompetitionDetail(
    competitionId: UUID
): CompetitionDetailModel = withContext(Dispatchers.IO) {
    // Any empty body or missing required field, including description, throws PlainIoException.
    val resp = service.getCompetitionDetail(competitionId, appConfiguration.getMarket()).body()
    // Passing these checks lets title, primaryImage, theme, logo, description and type be used as
    // non-null below.
    if (resp == null || resp.cardPkId == null || resp.title == null || resp.primaryImage == null ||
        resp.theme?.logo == null || resp.description == null || resp.type == null
    ) {
        throw PlainIoException()
    }

    // If competition type is DECORATE, the response must contain a non-empty color pallet
    if (resp.type == CompetitionType.DECORATE && resp.colorPallet?.isEmpty() != false) {
        throw PlainIoException()
    }

    CompetitionDetailModel(
        competitionId = resp.cardPkId,
        title = resp.title,
        bannerImage = Uri.parse(resp.primaryImage),
        competitionCopy = resp.copy.stripParagraphTags(),
        cards = resp.cards?.mapNotNull {
            // A card that fails to convert is dropped rather than failing the competition; a null
            // card list becomes empty.
            try {
                it.toCardDataModel()
            } catch (e: PlainIoException) {
                null
            }
        }.orEmpty(),
        shortLabel = resp.theme.shortLabel.toChallengeShortLabel(),
        headerItem = resp.npc?.getBodyModel()?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(Uri.parse(resp.theme.logo), null),
        previewSticker = resp.previewSticker.convert(),
        eligibleCompetitionType = resp.type,
        countries = resp.country?.toListOfIsoCountryCodes() ?: resp.countries.orEmpty(),
        colorPallet = resp.colorPallet?.map(Uri::parse),
        groupSlug = resp.theme.slug.orEmpty(),
        description = resp.description.stripParagraphTags(),
        thumbnailUrl = resp.thumbnailUrl?.let(Uri::parse),
        videoUrl = resp.video?.toVideoModel(),
        videoGradientInfo = resp.videoGradient?.toVideoGradientInfo()
    )
}
