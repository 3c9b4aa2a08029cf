package app.network

import android.net.Uri
import app.data.model.UserResponse
import app.errors.PlainIoException
import app.npc.NpcModel
import app.profile.color.ProfileColor

/**
 * Maps an NPC user from the server; a user without an id cannot be an NPC and throws
 * [PlainIoException]. Without a theme the NPC gets the default profile colour.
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
                primary = it.primary,
                secondary = it.secondary,
                secondaryDark = it.border,
                accentLight = it.accent,
                accentDark = it.border
            )
        } ?: ProfileColor.DEFAULT,
        description = npcData?.description,
    )
}
