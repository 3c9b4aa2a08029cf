/*
 * Holds one product's details as Gson reads them from the Title, ProductNumber, PrimaryImage,
 * InspirationalBuilds and Theme keys; any missing key stays null.
 */
package sets

import com.google.gson.annotations.SerializedName
import app.data.theme.ImageResponse
import app.data.theme.ThemeResponse

data class SetInfo(
    @SerializedName("Title") val title: String?,
    @SerializedName("ProductNumber") val setNumber: String?,
    @SerializedName("PrimaryImage") val primaryImage: ImageResponse?,
    @SerializedName("InspirationalBuilds") val inspirationalBuilds: List<Any>?,
    @SerializedName("Theme") val theme: ThemeResponse?
)
