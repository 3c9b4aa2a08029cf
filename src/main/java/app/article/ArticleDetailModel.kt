/*
 * Holds a fully resolved article ready for display; every field is required except the hub
 * campaign section and link data.
 */
package app.article

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionContent
import app.model.SectionModel
import app.model.SocialModel
import header.HeaderItem
import java.util.UUID

/**
 * campaignData defaults to a new empty map per instance, but copy() shares that map, and changing
 * its entries changes equals and hashCode.
 */
data class ArticleDetailModel(
    val id: UUID,
    val title: String,
    val description: String,
    val social: SocialModel,
    val header: HeaderItem,
    val image: Uri,
    val groups: List<GroupModel>,
    val groupColor: GroupColor,
    val sections: List<SectionContent>,
    val campaignData: MutableMap<CampaignState, CampaignData> = mutableMapOf(),
    val themeName: String,
    val hubCampaignModel: SectionModel?,
    val linkData: LinkDataModel?
)
