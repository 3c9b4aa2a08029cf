/*
 * Wraps removing a TabSelectedAdapter from a TabLayout as a no-argument callable, the counterpart
 * of AddTabListenerAction.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

//app/ui/RemoveTabListenerAction.kt
class RemoveTabListenerAction(
    private val layout: TabLayout,
    private val listener: TabSelectedAdapter
) : () -> Unit {
    override fun invoke() {
        layout.removeOnTabSelectedListener(listener)
    }
}
