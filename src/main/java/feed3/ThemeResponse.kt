package feed3

import com.google.gson.annotations.SerializedName as b_2
import content.ColorPalette
import java.util.UUID

/**
 * Every field is nullable, so a payload missing any key still maps.
 */
data class ThemeResponse(
    @b_2("id") val id: UUID?,
    @b_2("groupId") val groupId: UUID?,
    @b_2("title") val title: String?,
    @b_2("image") val image: String?,
    @b_2("logo") val logo: String?,
    @b_2("colors") val colors: ColorPalette?,
    @b_2("bannerImage") val bannerImage: BannersResponse?,
    @b_2("boxLogo") val boxLogo: String? = null,
    @b_2("headerText") val headerText: String? = null,
    @b_2("shortLabel") val shortLabel: String? = null,
    @b_2("slug") val slug: String? = null,
    @b_2("name") val name: String? = null
)
