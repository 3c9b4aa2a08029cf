package app.network

import android.net.Uri
import app.data.model.UserResponse
import app.errors.PlainIoException
import app.npc.NpcModel
import app.profile.color.ProfileColor

/**
 * Maps an NPC user from the server; a user without an id cannot be an NPC and throws
 * [PlainIoException]. Without a theme the NPC gets the default profile colour, and a colour the
 * theme lacks is taken from the default.
 */
@Throws(PlainIoException::class)
fun UserResponse.toAuthorInfo(): NpcModel {
    val npcId = id ?: throw PlainIoException()
    val palette = npcData?.theme?.colors
    return NpcModel(
        npcId = npcId,
        backgroundImage = npcData?.backgroundImage?.let { Uri.parse(it) },
        profileColor = palette?.let {
            ProfileColor(
                primary = it.primary ?: ProfileColor.DEFAULT.primary,
                secondary = it.secondary ?: ProfileColor.DEFAULT.secondary,
                secondaryDark = it.border ?: ProfileColor.DEFAULT.secondaryDark,
                accentLight = it.accent ?: ProfileColor.DEFAULT.accentLight,
                accentDark = it.border ?: ProfileColor.DEFAULT.accentDark
            )
        } ?: ProfileColor.DEFAULT,
        description = npcData?.description,
    )
}
