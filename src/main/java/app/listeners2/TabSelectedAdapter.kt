package app.listeners2

import com.google.android.material.tabs.TabLayout

/**
 * Unselect and reselect are final no-ops. The rest fall to subclasses.
 */
abstract class OnTabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {

    final override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    final override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
