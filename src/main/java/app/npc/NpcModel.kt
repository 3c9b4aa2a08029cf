package app.npc

import android.net.Uri
import app.profile.color.ProfileColor
import java.util.UUID

/**
 * A non-player character: the profile data that replaces a user profile when its id is an NPC's.
 */
data class NpcModel(
    val npcId: UUID,
    val backgroundImage: Uri?,
    val profileColor: ProfileColor,
    val description: String?,
)
