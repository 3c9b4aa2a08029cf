package com.alnolin.common.legolife.ui.interfaces.commenting

import androidx.core.os.bundleOf
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment

/**
 * A keyboard with the two arguments its onCreateView reads: whether text can be typed, and whether
 * the keyboard shows at once.
 */
fun KeyboardFragment.Companion.getInstance(hasTextInput: Boolean, showKeyboard: Boolean): KeyboardFragment =
    KeyboardFragment().apply {
        arguments = bundleOf("hasTextInput" to hasTextInput, "showKeyboard" to showKeyboard)
    }
