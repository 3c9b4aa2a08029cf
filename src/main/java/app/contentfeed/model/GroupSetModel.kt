/*
 * Holds a shareable group set with its number and build-idea flag; it is not a FeedItem.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.SocialModel
import java.util.UUID

data class GroupSetModel(
	val id: UUID,
	val title: String,
	val description: String?,
	val primaryImage: Uri?,
	val social: SocialModel?,
	val groupColor: GroupColor,
	val setNumber: Int,
	val hasBuildIdea: Boolean
) : Shareable
