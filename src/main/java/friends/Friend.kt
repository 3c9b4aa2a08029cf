/*
 * Holds one friend's profile fields: id, display name, optional avatar, status, update time and
 * npc flag.
 */
package friends

import android.graphics.Color
import android.net.Uri
import app.profile.color.ProfileColor
import java.util.Date
import java.util.UUID

data class Friend @JvmOverloads constructor(
    val id: UUID,
    val displayName: String,
    val avatarUri: Uri?,
    val status: String,
    val updatedAt: Date,
    val npc: Boolean,
    val backgroundColor: Int = Color.parseColor(ProfileColor.CYAN.accentLight)
)
