/*
 * Parcelable dialog button: a label, two normal/pressed pairs of color resource ids and an
 * optional icon drawable id.
 */
package app.dialog

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogAction @JvmOverloads constructor(
    val label: String,
    @ColorRes val colorPrimary: Int,
    @ColorRes val colorPrimaryPressed: Int,
    @ColorRes val colorSecondary: Int,
    @ColorRes val colorSecondaryPressed: Int,
    @DrawableRes
    val icon: Int? = null
) : Parcelable
