/*
 * Models a Shareable FeedItem with exactly Poll's fields, so only its type tells it apart from a
 * Poll.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.SectionModel
import app.model.SocialModel
import app.model.TeamModel
import java.util.UUID

/**
 * A Video never equals a Poll with identical values.
 */
data class Video(
    val id: UUID,
    val title: String,
    val description: String?,
    val primaryImage: Uri?,
    val social: SocialModel?,
    val themeName: String?,
    val boxLogo : Uri?,
    val groupTagId: UUID?,
    val groupColor: GroupColor,
    val hubCampaignModel : SectionModel?,
    val promoterNpcModel: TeamModel?
) : FeedItem , Shareable
