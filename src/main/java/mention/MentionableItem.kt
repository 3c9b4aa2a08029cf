/*
 * The closed set of rows for the mention list: a friend candidate with display data and state
 * flags, one load-more marker object, and a hint wrapper.
 */
package mention

import android.net.Uri
import java.util.UUID

sealed class MentionableItem {
  data class Friend(
    val id: UUID,
    val displayName: String,
    val avatarUri: Uri?,
    val npc: Boolean,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val backgroundColor: Int
  ) : MentionableItem()

  object LoadMore : MentionableItem()

  data class Hint(val data: MentioningHintUiModel) : MentionableItem()
}
