package sets

import app.data.theme.ImageResponse
import app.data.theme.ThemeResponse

/**
 * Every field is nullable, so consumers must handle each one being absent.
 */
data class SetInfo(
    @fd.b_2("Title") val title: String?,
    @fd.b_2("ProductNumber") val setNumber: String?,
    @fd.b_2("PrimaryImage") val primaryImage: ImageResponse?,
    @fd.b_2("InspirationalBuilds") val inspirationalBuilds: List<Any>?,
    @fd.b_2("Theme") val theme: ThemeResponse?
)
