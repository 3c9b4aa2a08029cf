package app.groupdetail2

import com.google.gson.annotations.SerializedName as b_2
import feed3.ThemeResponse
import java.util.UUID

/**
 * Every field is nullable, so callers must handle any of them being null.
 */
data class GroupDetailResponse(

        @b_2("id")
        val id: UUID?,

        @b_2("title")
        val title: String?,

        @b_2("description")
        val description: String?,

        @b_2("theme")
        val theme: ThemeResponse?,

        @b_2("subsections")
        val subsections: List<String>?

)
