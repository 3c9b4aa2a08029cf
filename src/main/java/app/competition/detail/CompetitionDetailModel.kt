/*
 * Holds the details of one competition as an immutable value, with images and video held as Uri
 * and only four fields allowed to be null.
 */
package app.competition.detail

import android.net.Uri
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import com.alnolin.sdk.contentfeed.model.CompetitionType
import header.HeaderItem
import java.util.UUID

/**
 * Being a data class, two models with equal fields compare equal, and copy() gives changed
 * instances without altering this one.
 */
data class CompetitionDetailModel(
    val id: UUID,
    val title: String,
    val image: Uri,
    val description: String,
    val groups: List<GroupModel>,
    val groupColor: GroupColor,
    val header: HeaderItem,
    val social: SocialModel,
    val competitionType: CompetitionType,
    val systemTags: List<String>,
    val decorateImages: List<Uri>?,
    val themeName: String,
    val termsAndConditions: String,
    val adaptiveVideoSource: Uri?,
    val hubCampaignModel: SectionModel?,
    val linkData: LinkDataModel?
)
