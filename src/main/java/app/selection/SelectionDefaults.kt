package app.selection

import graphics.ColorFactory
import graphics.ColorOps
import runtime.LocalValue
import runtime.LocalValues

/**
 * Holds the default selection colors and a lookup state that provides them.
 */
object SelectionDefaults {

    /**
     * The lambda defers reading defaultColors, which is declared below and not yet assigned when
     * this line runs.
     */
    val lookupState: LocalValue<SelectionColors> = LocalValues.localOf { defaultColors }

    // The background color is the handle color at 40% alpha.
    val defaultColors: SelectionColors = ColorFactory.fromArgb(4282550004L).let { SelectionColors(it, ColorOps.withAlpha(it, 0.4f)) }
}
