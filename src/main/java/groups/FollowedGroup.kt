package groups

import java.util.UUID

/**
 * One followed group; only its id is read.
 */
data class FollowedGroup(
    val id: UUID?,
)
