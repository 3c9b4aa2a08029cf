package app.group

import com.google.gson.annotations.SerializedName as b_2

/**
 * items defaults to null rather than an empty list, so callers must handle both.
 */
data class GroupsResponse(
    @field:b_2("items")
    val items: List<GroupItemResponse>? = null,
)
