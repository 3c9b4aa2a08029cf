/*
 * Gives a theme's colour palette a name and turns the palette, which may be null, into a group
 * colour.
 */
package app.groupdetail2

import app.group.GroupColor
import app.pipeline.toGroupColor
import content.ColorPalette
import feed3.ThemeResponse

internal val ThemeResponse.color: ColorPalette?
    get() = colors

/**
 * A null palette is passed on to toGroupColor as it is.
 */
internal fun createColor(palette: ColorPalette?): GroupColor = palette.toGroupColor()
