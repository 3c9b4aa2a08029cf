/*
 * Gson model of a group's detail. Every field is nullable, so callers must handle values missing
 * from the JSON.
 */
package app.groupdetail2

import com.google.gson.annotations.SerializedName
import feed3.ThemeResponse
import java.util.UUID

data class GroupDetailResponse(

        @SerializedName("id")
        val id: UUID?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("theme")
        val theme: ThemeResponse?,

        @SerializedName("subsections")
        val subsections: List<String>?

)
