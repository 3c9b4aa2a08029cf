/*
 * Holds an article as an immutable, shareable feed item with optional theming and campaign fields.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.SectionModel
import app.model.SocialModel
import app.model.TeamModel
import java.util.UUID

/**
 * Only id, title and groupColor are required; every other field may be null.
 */
data class Article(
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
	val promoterNpcModel: TeamModel?
) : FeedItem,
	Shareable
