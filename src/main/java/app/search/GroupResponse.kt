/*
 * Gson-mapped group hit; id, title, description and image URL are all nullable.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class GroupResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)
