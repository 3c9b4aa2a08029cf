package app.profile

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileTabsBinding
import app.detail.TestViews.everyText
import app.profile.friends.OtherUserProfileFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import profile.friends.ProfileFriendsFragment

/** From the signed-in feed to the user's own profile, the way the bottom bar's profile button opens it. */
object ProfileJourney {

    /** [signedIn] runs on the signed-in feed, before the profile opens. */
    fun openOwnProfile(signedIn: (ActivityController<ContentFeedActivity>) -> Unit = {}): ProfileActivity {
        val feed = AppJourney.signIn().also(signedIn).get()
        feed.findViewById<View>(R.id.profile_button)!!.performClick()
        AppJourney.idle()
        val toProfile = shadowOf(feed).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, toProfile.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, toProfile).setup().get()
        AppJourney.waitUntil { find<OwnProfileFragment>(profile.supportFragmentManager)?.view != null }
        return profile
    }

    /** On the own profile's friends tab, a tap on the row of [name]: that user's profile, once it shows. */
    fun openFromFriends(profile: ProfileActivity, name: String): OtherUserProfileFragment {
        tabs(profile).friendsTab.performClick()
        val list = find<ProfileFriendsFragment>(profile.supportFragmentManager)!!.requireView()
        AppJourney.waitUntil { name in everyText(list) }
        row(list, name)!!.performClick()
        AppJourney.waitUntil { find<OtherUserProfileFragment>(profile.supportFragmentManager)?.view != null }
        return find(profile.supportFragmentManager)!!
    }

    /** The list row (the recycler's child) that shows [text]. */
    private fun row(view: View, text: String): View? = when {
        view.parent is RecyclerView && text in everyText(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }

    fun tabs(profile: ProfileActivity): ProfileTabsBinding =
        DataBindingUtil.getBinding(find<OwnProfileFragment>(profile.supportFragmentManager)!!.requireView())!!

    /** The first fragment of type [T] among the screen's fragments and theirs. */
    inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
