/*
 * Gson fills this class from one group entry in a response; every field is nullable and defaults
 * to null, so a missing JSON key leaves null.
 */
package app.group

import com.google.gson.annotations.SerializedName
import feed3.ThemeResponse
import java.util.UUID

data class GroupItemResponse(
    @field:SerializedName("id")
    val id: UUID? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("theme")
    val theme: ThemeResponse? = null,
)
