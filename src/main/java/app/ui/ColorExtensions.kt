/*
 * Picks avatar colours and judges brightness: NPC ids take their colour from NpcsRepository, any
 * other id gets the cyan profile accent, and a colour counts as light when its luminance is above
 * 0.5.
 */
package app.ui

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.profile.color.ProfileColor
import npc.storage.NpcsRepository
import java.util.UUID

//app/ui/ColorExtensions.kt
suspend fun UUID.getAvatarBackgroundColor(source: NpcsRepository): Int {
    return if (source.isNpc(this))
        source.getNpcAvatarBackgroundColor(this)
    else
        Color.parseColor(ProfileColor.CYAN.accentLight)
}

fun Int.isLightColor(): Boolean = ColorUtils.calculateLuminance(this) > .5

@JvmName("isLightColorOf")
fun isLightColor(color: Int): Boolean = color.isLightColor()
