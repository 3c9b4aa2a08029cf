package groups

/**
 * The groups (tags) the user follows, as followers/following/Tag.json returns them. A null list
 * means none came back.
 */
data class FollowedGroupsResponse(
    val groups: List<FollowedGroup>?,
)
