package app.quiz2

import com.google.gson.annotations.SerializedName as JsonKey
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import app.data.model.LinkData
import app.data.model.UserResponse
import social.SocialResponse
import java.util.UUID

/**
 * Not a data class, so equality is by identity. Every field is nullable because any key may be
 * absent.
 */
class QuizDetailResponse(
    @JsonKey("id")
    var id: UUID? = null,
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("description")
    var description: String? = null,
    @JsonKey("image")
    var image: String? = null,
    @JsonKey("quizQuestions")
    var quizQuestions: List<QuizQuestionResponse>? = null,
    @JsonKey("endPrompt")
    var endPrompt: QuizEndPromptResponse? = null,
    @JsonKey("groups")
    var groups: List<CardGroup>? = null,
    @JsonKey("social")
    var social: SocialResponse? = null,
    @JsonKey("theme")
    var theme: ThemeResponse? = null,
    @JsonKey("hubCampaign")
    var hubCampaign: HubCampaignResponse? = null,
    @JsonKey("videoUrl")
    var videoUrl: String? = null,
    @JsonKey("user")
    var user: UserResponse? = null,
    @JsonKey("linkData")
    var linkData: LinkData? = null
)
