/*
 * Holds a challenge as an immutable feed item that can be shared, with its challenge type,
 * theming, campaign data and a video flag.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.SectionModel
import app.model.SocialModel
import app.model.TeamModel
import com.alnolin.sdk.contentfeed.model.ChallengeType
import java.util.UUID

/**
 * Matches Competition field for field, with challengeType added.
 */
data class Challenge(
    val id: UUID,
    val title: String,
    val description: String?,
    val primaryImage: Uri?,
    val social: SocialModel?,
    // Theming
    val themeName: String?,
    val boxLogo: Uri?,
    val challengeType: ChallengeType,
    val groupTagId: UUID?,
    val groupColor: GroupColor,
    // Hub Campaign
    val hubCampaignModel: SectionModel?,
    val promoterNpcModel: TeamModel?,
    val hasVideo: Boolean
) : FeedItem,
    Shareable
