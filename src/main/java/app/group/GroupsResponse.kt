/*
 * Gson reads the "items" array into this list, which stays null if the key is absent.
 */
package app.group

import com.google.gson.annotations.SerializedName

data class GroupsResponse(
    @field:SerializedName("items")
    val items: List<GroupItemResponse>? = null,
)
