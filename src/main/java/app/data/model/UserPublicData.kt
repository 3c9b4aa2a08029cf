/*
 * Non-null public identity of a user; as a data class it compares by all three fields.
 */
package app.data.model

import java.util.UUID

data class UserPublicData(val publicUserId: UUID, val displayName: String, val npc: Boolean)
