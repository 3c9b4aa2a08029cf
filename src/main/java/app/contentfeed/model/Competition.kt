/*
 * Holds a competition as an immutable feed item that can be shared, with theming, campaign data
 * and a video flag.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.SectionModel
import app.model.SocialModel
import app.model.TeamModel
import java.util.UUID

/**
 * Only id, title, groupColor and hasVideo are non-null.
 */
data class Competition(
    val id: UUID,
    val title: String,
    val description: String?,
    val primaryImage: Uri?,
    val social: SocialModel?,
    // Theming
    val themeName: String?,
    val boxLogo: Uri?,
    val groupTagId: UUID?,
    val groupColor: GroupColor,
    // Campaign
    val hubCampaignModel: SectionModel?,
    val promoterNpcModel: TeamModel?,
    val hasVideo: Boolean
) : FeedItem, Shareable
