package sets

import com.google.gson.annotations.SerializedName as b_2
import app.data.theme.ImageResponse
import app.data.theme.ThemeResponse

/**
 * Every field is nullable, so consumers must handle each one being absent.
 */
data class SetInfo(
    @b_2("Title") val title: String?,
    @b_2("ProductNumber") val setNumber: String?,
    @b_2("PrimaryImage") val primaryImage: ImageResponse?,
    @b_2("InspirationalBuilds") val inspirationalBuilds: List<Any>?,
    @b_2("Theme") val theme: ThemeResponse?
)
