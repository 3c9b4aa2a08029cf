package model

import android.net.Uri
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import header.HeaderItem
import polls.PollAnswers
import java.util.UUID

/**
 * A poll as the poll repository maps it from the detail and the answers responses: the poll with
 * its theme colours, header, social counts and the answers with the user's own answer.
 */
data class PollDetail(
    val pollId: UUID,
    val pollTitle: String,
    val pollAsk: String?,
    val pollDescription: String,
    val groups: List<GroupModel>,
    val colors: GroupColor,
    val header: HeaderItem,
    val image: Uri,
    val social: SocialModel,
    val answered: Boolean,
    val answers: PollAnswers?,
    val logoContentDescription: String,
    val hubCampaignId: SectionModel?,
    val linkData: LinkDataModel?
)
