/*
 * Groups character entries into one shareable list, which is not itself a FeedItem.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.SocialModel
import java.util.UUID

data class CharacterListModel(
	val characters: List<CharacterModel>
) : Shareable {

	/**
	 * Each character needs an id, title and groupColor; its text and images are optional.
	 */
	data class CharacterModel(
		val id: UUID,
		val title: String,
		val description: String?,
		val social: SocialModel?,
		val mugShot: Uri?,
		val fullBodyImage: Uri?,
		val groupColor: GroupColor
	)
}
