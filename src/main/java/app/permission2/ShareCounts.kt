package app.permission2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the permission screen shows for one step: its image, its description and its button title.
 */
data class ShareCounts(
    @DrawableRes val iconResource: Int,
    @StringRes val textResource: Int,
    @StringRes val labelResource: Int
)
