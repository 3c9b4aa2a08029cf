package editing

import android.view.View

/**
 * Told by the decoration views on the decorate screen what the user does with them.
 */
interface DecorationActionListener {
    fun onSelectionChanged(view: View?, selected: Boolean)
    fun onBusyChanged(busy: Boolean)
    fun editText(view: View)
    fun removeDecoration(view: View)
}
