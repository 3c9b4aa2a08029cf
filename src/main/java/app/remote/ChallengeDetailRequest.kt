package app.remote

import android.net.Uri
import app.oblanex.convert
import app.context.toVideoGradientInfo
import app.errors.PlainIoException
import challenge.detail.ChallengeDetailModel
import app.feed.getBodyModel
import app.feed.toListOfIsoCountryCodes
import app.feed2.toCardDataModel
import app.feed2.toChallengeShortLabel
import app.pipeline.toVideoModel
import header.HeaderItem
import app.ui.stripParagraphTags
import com.alnolin.sdk.contentfeed.model.ChallengeType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any empty body or missing required field throws PlainIoException, so callers never get a partial
 * model.
 */
suspend fun ChallengeDetailRemoteSource.getChallengeDetail(challengeId: UUID): ChallengeDetailModel =
    withContext(Dispatchers.IO) {
        val resp = service.getChallengeDetail(challengeId, appConfiguration.getMarket()).body()
        // Passing these checks lets title, primaryImage, theme, logo and type be used as non-null
        // in the constructor below.
        if (resp == null || resp.cardPkId == null || resp.title == null || resp.primaryImage == null ||
            resp.theme?.logo == null || resp.type == null
        ) {
            throw PlainIoException()
        }

        // If challenge type is DECORATE, the response must contain a non-empty color pallet
        if (resp.type == ChallengeType.DECORATE && resp.colorPallet?.isEmpty() != false) {
            throw PlainIoException()
        }

        ChallengeDetailModel(
            challengeId = resp.cardPkId,
            title = resp.title,
            bannerImage = Uri.parse(resp.primaryImage),
            challengeCopy = resp.copy.stripParagraphTags(),
            cards = resp.cards?.mapNotNull {
                // A card that fails to convert is dropped rather than failing the whole challenge;
                // a null card list becomes empty.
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
            eligibleChallengeType = resp.type,
            countries = resp.country?.toListOfIsoCountryCodes() ?: resp.countries.orEmpty(),
            colorPallet = resp.colorPallet?.map(Uri::parse),
            groupSlug = resp.theme.slug.orEmpty(),
            thumbnailUrl = resp.thumbnailUrl?.let(Uri::parse),
            videoUrl = resp.video?.toVideoModel(),
            videoGradientInfo = resp.videoGradient?.toVideoGradientInfo()
        )
    }
