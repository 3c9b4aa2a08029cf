/*
 * Turns tab selection into a callback that gets the selected tab's position; other tab events are
 * left to the base adapter.
 */
package app.ui

import app.listeners2.OnTabSelectedListenerAdapter
import com.google.android.material.tabs.TabLayout

//app/ui/TabSelectedAdapter.kt
class TabSelectedAdapter(private val onTabSelected: (Int) -> Unit) : OnTabSelectedListenerAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position)
}
