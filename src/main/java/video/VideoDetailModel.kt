/*
 * Groups a video's detail data as read-only properties. The id, title, description, image,
 * groupColor and header are required, while the nullable ones may be absent.
 */
package video

import android.net.Uri
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import header.HeaderItem
import java.util.UUID

data class VideoDetailModel(
    val id: UUID,
    val title: String,
    val description: String,
    val social: SocialModel?,
    val image: Uri,
    val groups: List<GroupModel>?,
    val groupColor: GroupColor,
    val header: HeaderItem,
    val themeName: String?,
    val adaptiveVideoSource: Uri?,
    val hubCampaignModel: SectionModel?,
    val linkData: LinkDataModel?
)
