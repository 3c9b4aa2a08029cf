package views

import android.view.View
import app.lego.util.ButtonBindingAdapters
import emoji.markup.HapticType

/**
 * Plays the haptic pattern on this view, as the binding adapters do.
 */
fun View.performHapticFeedback(type: HapticType) = ButtonBindingAdapters.performHaptic(this, type)
