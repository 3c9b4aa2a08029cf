package app.ui

import androidx.annotation.StringRes

/**
 * The three step texts of a challenge's instructions, as string resources, in order.
 */
data class InstructionSteps(
    @StringRes val first: Int,
    @StringRes val second: Int,
    @StringRes val third: Int
)
