/*
 * Shows a navigation bar with four buttons (feed, search, profile and notifications), numbered as
 * sections 1 to 4, which openSection turns into activity launches. Injection in onCreate must come
 * before any click, because each click handler calls playClickSound on the injected soundService.
 * onCreateView sets up the buttons and marks as selected the one matching the host's current
 * section, when the host activity implements NavigationHost. notificationIconCoordinates gives a
 * screen point next to the notification button.
 */
package com.alnolin.common.legolife.ui.interfaces.navigation

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.ComponentHolder
import com.alnolin.common.legolife.infrastructure.utils.Analytics
import com.alnolin.common.legolife.ui.interfaces.ContentFeedActivity
import com.alnolin.common.legolife.ui.interfaces.NotificationCenterActivity
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileActivity
import com.alnolin.common.legolife.ui.interfaces.search.SearchActivity
import javax.inject.Inject

class NavMenuFragment : Fragment() {
    private lateinit var feedItem: ImageButton
    lateinit var notificationItem: NotificationCustomView
    lateinit var profileItem: ImageButton
    private lateinit var searchItem: ImageButton
    /**
     * Set by outside code; a notification click hides the badges only while this is true, and then
     * clears it.
     */
    var hasPendingNotification = false

    @Inject
    lateinit var soundService: Analytics

    /**
     * Computed once on first access and then cached, so it should be read only after layout, when
     * the measured sizes are known. It takes the button's right edge and vertical middle, shifted
     * up by the status bar height when that system dimension exists; for example, position (900,
     * 1800), size 100×80 and a status bar of 60 give (1000, 1780).
     */
    val notificationIconCoordinates: Point by lazy {
        val pos = IntArray(2)
        notificationItem.getLocationOnScreen(pos)
        val res = resources.getIdentifier("status_bar_height", "dimen", "android")
        val verticalOffset = if (res > 0) {
            0 - resources.getDimensionPixelSize(res)
        } else {
            0
        }
        Point(pos[0] + notificationItem.measuredWidth, pos[1] + notificationItem.measuredHeight / 2 + verticalOffset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen here, before onCreateView attaches the listeners that use soundService.
        ComponentHolder.AppComponent.from(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.nav_menu, container, false)

        feedItem = view.findViewById(R.id.nav_menu_feed_item)
        feedItem.setOnClickListener {
            openSection(1)
            soundService.playClickSound()
        }

        notificationItem = view.findViewById(R.id.nav_menu_notification_item)
        notificationItem.setOnClickListener {
            if (hasPendingNotification) {
                notificationItem.hideBadges()
                hasPendingNotification = false
            }
            openSection(4)
            soundService.playClickSound()
        }

        profileItem = view.findViewById(R.id.nav_menu_profile_item)
        profileItem.setOnClickListener {
            openSection(3)
            soundService.playClickSound()
        }

        searchItem = view.findViewById(R.id.nav_menu_search_item)
        searchItem.setOnClickListener {
            openSection(2)
            soundService.playClickSound()
        }

        (activity as AppCompatActivity as? NavigationHost)?.let {
            // Selection uses the same numbering as openSection: 1 is feed, 2 search, 3 profile and
            // 4 notifications.
            val section = it.getCurrentSection()
            feedItem.isSelected = section == 1
            notificationItem.isSelected = section == 4
            profileItem.isSelected = section == 3
            searchItem.isSelected = section == 2
        }


        return view
    }

    /**
     * Any index outside 1 to 4 does nothing.
     */
    fun openSection(index: Int) {
        when (index) {
            1 -> launchActivity(ContentFeedActivity::class.java)
            2 -> launchActivity(SearchActivity::class.java)
            3 -> launchActivity(ProfileActivity::class.java)
            4 -> launchActivity(NotificationCenterActivity::class.java)
        }
    }

    private fun launchActivity(cls: Class<out AppCompatActivity>) {
        // Throws if the fragment is detached from its context or activity. REORDER_TO_FRONT brings
        // an existing instance of the target forward instead of stacking a new one.
        val intent = Intent(context!!.applicationContext, cls).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // When the tapped section is the activity already shown, the intent carries the
            // "clear_backstack" extra for the target to read.
            if (activity!!.javaClass == cls) {
                putExtra("clear_backstack", true)
            }
        }
        startActivity(intent)
        // Zero animation resources, together with NO_ANIMATION above, suppress the transition.
        activity!!.overridePendingTransition(0,0)
    }

}
