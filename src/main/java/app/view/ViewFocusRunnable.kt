package app.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted after a view requests focus: opens the soft keyboard for it once the current main-thread
 * work is done.
 */
class ViewFocusRunnable(private val view: View) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, 0)
    }
}
