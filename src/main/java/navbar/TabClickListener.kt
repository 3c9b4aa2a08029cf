package navbar

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment.NavigationTabEvent
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationViewModel

/**
 * Bottom bar tabs: 0 is the feed, 1 search and any other index the notifications. The event goes
 * to the activity-scoped NavigationViewModel that the fragment shares with its activity.
 */
class TabClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigate(
            when (index) {
                0 -> NavigationTabEvent.FeedTabEvent
                1 -> NavigationTabEvent.SearchTabEvent
                else -> NavigationTabEvent.NotificationsTabEvent
            }
        )
    }
}

/**
 * The other bottom bar tabs: 0 is the reels and any other index the profile.
 */
class TabItemClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigate(if (index == 0) NavigationTabEvent.ReelTabEvent else NavigationTabEvent.ProfileTabEvent)
    }
}

private fun Fragment.navigate(event: NavigationTabEvent) {
    ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java).navigate(event)
}
