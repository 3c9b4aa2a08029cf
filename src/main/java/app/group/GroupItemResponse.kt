package app.group

import com.google.gson.annotations.SerializedName as b_2
import feed3.ThemeResponse
import java.util.UUID

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
data class GroupItemResponse(
    @field:b_2("id")
    val id: UUID? = null,

    @field:b_2("title")
    val title: String? = null,

    @field:b_2("image")
    val image: String? = null,

    @field:b_2("theme")
    val theme: ThemeResponse? = null,
)
