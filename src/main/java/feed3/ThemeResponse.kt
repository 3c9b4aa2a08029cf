/*
 * Holds one theme parsed by Gson, with each property read from the JSON key in its annotation;
 * every property is nullable, so a missing key leaves it null.
 */
package feed3

import com.google.gson.annotations.SerializedName
import content.ColorPalette
import java.util.UUID

data class ThemeResponse(
    @SerializedName("id") val id: UUID?,
    @SerializedName("groupId") val groupId: UUID?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("colors") val colors: ColorPalette?,
    @SerializedName("bannerImage") val bannerImage: BannersResponse?,
    @SerializedName("boxLogo") val boxLogo: String? = null,
    @SerializedName("headerText") val headerText: String? = null,
    @SerializedName("shortLabel") val shortLabel: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null
)
