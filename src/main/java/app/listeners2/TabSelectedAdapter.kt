package app.listeners2

import com.google.android.material.tabs.TabLayout

/**
 * Methods a and c are final no-ops. The rest fall to subclasses.
 */
abstract class TabSelectedAdapter : TabLayout.d_2 {

    final override fun a(tab: TabLayout.g_2) {
    }

    final override fun c(tab: TabLayout.g_2?) {
    }
}
