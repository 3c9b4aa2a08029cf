package feed3

import fd.b_2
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
    @b_2("colors") val colors: FeedViewModel?,
    @b_2("banners") val banners: BannersResponse?
)
