/*
 * Holds a challenge's detail values, with links already as Uri. Only decorateImages,
 * adaptiveVideoSource, hubCampaignModel and linkData may be null.
 */
package challenge.detail

import android.net.Uri
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem
import java.util.UUID

/**
 * As a data class it compares by value and can be changed through copy.
 */
data class ChallengeDetailModel(
    val id: UUID,
    val title: String,
    val image: Uri,
    val description: String,
    val groups: List<GroupModel>,
    val groupColor: GroupColor,
    val header: HeaderItem,
    val social: SocialModel,
    val challengeType: ChallengeType,
    val systemTags: List<String>,
    val decorateImages: List<Uri>?,
    val themeName: String,
    val adaptiveVideoSource: Uri?,
    val hubCampaignModel: SectionModel?,
    val linkData: LinkDataModel?,
)
