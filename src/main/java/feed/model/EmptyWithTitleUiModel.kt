/*
 * Resource ids for an empty state with a title and description in a profile color; the
 * illustration and button parts default to null.
 */
package feed.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.profile.color.ProfileColor

data class EmptyWithTitleUiModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val profileColor: ProfileColor,
    @DrawableRes val illustration: Int? = null,
    @DrawableRes val buttonIcon: Int? = null,
    @StringRes val buttonText: Int? = null,
)
