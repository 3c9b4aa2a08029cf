/*
 * Raw quiz detail as Gson reads it; every field is nullable with a null default, so the class can
 * be built with no arguments and keys missing from the JSON stay null. It nests question, end
 * prompt, group, social, theme, campaign, user and link responses, and image is a plain string
 * rather than a Uri.
 */
package app.quiz2

import com.google.gson.annotations.SerializedName
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import app.data.model.LinkData
import app.data.model.UserResponse
import social.SocialResponse
import java.util.UUID

/**
 * Plain class, not a data class, so it has no value-based equals or copy.
 */
class QuizDetailResponse(
    @SerializedName("id")
    var id: UUID? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("quizQuestions")
    var quizQuestions: List<QuizQuestionResponse>? = null,
    @SerializedName("endPrompt")
    var endPrompt: QuizEndPromptResponse? = null,
    @SerializedName("groups")
    var groups: List<CardGroup>? = null,
    @SerializedName("social")
    var social: SocialResponse? = null,
    @SerializedName("theme")
    var theme: ThemeResponse? = null,
    @SerializedName("hubCampaign")
    var hubCampaign: HubCampaignResponse? = null,
    @SerializedName("videoUrl")
    var videoUrl: String? = null,
    @SerializedName("user")
    var user: UserResponse? = null,
    @SerializedName("linkData")
    var linkData: LinkData? = null
)
