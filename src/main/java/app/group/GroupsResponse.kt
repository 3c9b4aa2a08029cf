package app.group

import fd.b_2

/**
 * items defaults to null rather than an empty list, so callers must handle both.
 */
internal data class GroupsResponse(
    @field:b_2("items")
    val items: List<GroupItemResponse>? = null,
)
