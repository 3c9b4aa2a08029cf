package app.feed

import app.data.model.UserResponse
import app.model.TeamModel
import app.pipeline.toColorScheme

/**
 * The NPC that promotes an item, as a team: its id, name, colour scheme (from its theme's palette)
 * and avatar. Null when the user has no id, name or avatar.
 */
fun UserResponse.toTeamModel(): TeamModel? {
    val id = id ?: return null
    val name = name ?: return null
    val avatar = avatar ?: return null
    return TeamModel(id, name, npcData?.theme?.colors.toColorScheme(), avatar)
}
