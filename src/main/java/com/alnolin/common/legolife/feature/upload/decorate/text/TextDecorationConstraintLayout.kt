/*
 * A ConstraintLayout that catches the back key before the input method handles it and passes it to
 * a listener set through setOnBackPressedListener.
 */
package com.alnolin.common.legolife.feature.upload.decorate.text

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TextDecorationConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private var onBackPressedListener: (() -> Unit)? = null

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Back key release is always consumed here, before the IME sees it
        if (event != null
            && event.action == KeyEvent.ACTION_UP
            && event.keyCode == KeyEvent.KEYCODE_BACK
        ) {
            // With no listener set, the release is still swallowed and nothing else happens.
            onBackPressedListener?.invoke()
            return true
        }
        // Other keys, and the back key's down event, go through normal pre-IME dispatch.
        return super.dispatchKeyEventPreIme(event)
    }

    fun setOnBackPressedListener(listener: () -> Unit) {
        onBackPressedListener = listener
    }
}
