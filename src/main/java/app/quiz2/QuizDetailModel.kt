/*
 * Holds a quiz ready for display: intro, end screen, questions, social and group data, theme and
 * header, with a nullable campaign section and link data.
 */
package app.quiz2

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import header.HeaderItem
import java.util.UUID

/**
 * campaignData defaults to a new mutable map for each instance, but copy() passes the same map to
 * the copy.
 */
data class QuizDetailModel(
    val id: UUID,
    val title: String,
    val description: String,
    val primaryImage: Uri,
    val endDescription: String,
    val endTitle: String,
    val endImage: Uri,
    val social: SocialModel,
    val groups: List<GroupModel>,
    val groupColor: GroupColor,
    val quizQuestion: List<QuizQuestionModel>,
    val header: HeaderItem,
    val isCompleted: Boolean = false,
    val themeName: String,
    val campaignData: MutableMap<CampaignState, CampaignData?> = mutableMapOf(),
    val hubCampaignModel: SectionModel?,
    val linkData: LinkDataModel?
)
