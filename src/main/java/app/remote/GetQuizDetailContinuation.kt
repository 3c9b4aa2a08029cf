/*
 * Fetches a quiz detail for the market from the config source and maps the response into a
 * QuizDetailModel. Missing required fields make it throw PlainIoException, while single questions
 * and groups that fail to map are dropped. When the response has a video URL, a campaign entry is
 * added to the model before it is returned.
 */
package app.remote

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.errors.PlainIoException
import app.feed.toTeamModel
import app.pipeline.toGroupColor
import app.pipeline.toUuidModelOrNull
import app.quiz2.QuizDetailModel
import app.quiz2.toQuizQuestionModel
import app.ui.stripParagraphTags
import header.HeaderItem
import java.util.UUID

suspend fun getQuizDetail(
	_this: QuizRemoteSource,
	renleniaId: UUID
): QuizDetailModel {
	val response = _this.quizApi.getQuizDetail(renleniaId, _this.appConfig.getMarket())
	// A response without a body is treated as an I/O failure.
	val body = response.body()
	    ?: throw PlainIoException()

	val quizId = body.id
	val quizTitle = body.title
	val quizImageHeader = body.image
	val groupTheme = body.theme
	val quizGroupColor = groupTheme?.groupColor
	val quizTagLabel = groupTheme?.tag
	val quizLogoImage = groupTheme?.logo
	// Group color and tag may be null here; id, title, header image, theme and logo may not.
	if (quizId == null || quizTitle == null || quizImageHeader == null ||
		groupTheme == null || quizLogoImage == null){
		throw PlainIoException()
	}
	val userResponse = body.user
	val user = userResponse?.let {
		toTeamModel(it)
	}
	val endPrompt = body.endPrompt
	// Missing end-prompt fields default to empty strings instead of failing the whole detail.
	val quizEndPromptDescription: String = endPrompt?.description ?: ""
	val quizEndPromptTitle: String= endPrompt?.title ?: ""
	val quizEndPromptImage = endPrompt?.image ?: ""
	val quizQuestionsResponses = body.quizQuestions
	// Questions that fail to map are skipped
	val quizQuestions = quizQuestionsResponses?.mapNotNull {
		try {
			 it.toQuizQuestionModel()
		} catch (ex: PlainIoException) {
			null
		}
	} ?: emptyList()
	val groupResponses = body.groups
	// Groups follow the same rule as questions: one that throws PlainIoException is dropped, and a
	// null list gives an empty one.
	val groupModels = groupResponses?.mapNotNull {
		try {
			 toGroupModel(it)
		} catch (ex: PlainIoException) {
			null
		}
	} ?: emptyList()
	val mappedGroup = quizGroupColor.toGroupColor()
	val mappedTag = quizTagLabel ?: ""
	val social = body.social.toSocialModel()
	val mappedImageUri = Uri.parse(quizImageHeader)
	val description = body.description.stripParagraphTags()
	val section = body.hubCampaign?.toUuidModelOrNull()
	val quizLinkData = body.linkData?.parseLinkInfo()
	// A user in the response gives an NPC header; without one, the header falls back to the theme
	// logo.
	val headerItem = user?.let {
        HeaderItem.NpcHeader(it)
    } ?: HeaderItem.GroupHeader(Uri.parse(quizLogoImage), null)
	val mappedQuizId = quizId
	val quizDetailModel = QuizDetailModel(
		quizId = mappedQuizId,
		quizTitle = quizTitle,
		description = description,
		header = mappedImageUri,
		endPromptTitle = quizEndPromptTitle,
		endPromptDescription = quizEndPromptDescription,
		endPromptImage = Uri.parse(quizEndPromptImage),
		social = social,
		groups = groupModels,
		groupColor = mappedGroup,
		quizQuestions = quizQuestions,
		headerItem = headerItem,
		tag = mappedTag,
		section = section,
		linkData = quizLinkData
	)
	val bodyVideoUrl = body.videoUrl
	// Without a video URL the model is returned as built; an empty video URL or header image is
	// treated as an error.
	return if (bodyVideoUrl == null){
		quizDetailModel
	} else {
		if (bodyVideoUrl.isEmpty() || quizImageHeader.isEmpty()) {
			throw PlainIoException()
		} else {
			val campaignState = CampaignState.CampaignStateActive
			val campaignData = CampaignData.PeppyPals(
				primaryImage = Uri.parse(quizImageHeader),
				adaptiveVideoSource = Uri.parse(bodyVideoUrl)
			)
			// Adds to the model's campaign map, keyed by the active campaign state.
			quizDetailModel.campaignData[campaignState] = campaignData
			quizDetailModel
		}
	}
	
}
