/*
 * Wraps adding a TabSelectedAdapter to a TabLayout as a no-argument callable, the counterpart of
 * RemoveTabListenerAction.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

//app/ui/AddTabListenerAction.kt
class AddTabListenerAction(
    private val layout: TabLayout,
    private val listener: TabSelectedAdapter
) : () -> Unit {
    override fun invoke() {
        layout.addOnTabSelectedListener(listener)
    }
}
