/*
 * Callable run when a circular reveal ends: it applies action to the layout, then shows it or sets
 * it GONE as visible says.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

//app/ui/SetVisibilityAction.kt
class SetVisibilityAction(
    private val view: ConstraintLayout,
    private val action: (View) -> Unit,
    private val visible: Boolean,
) : () -> Unit {
    override fun invoke() {
        action(view)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
