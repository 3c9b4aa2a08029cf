package app.profile.friends

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detail.adapter.FeedContent
import app.profile.ProfileJourney
import org.junit.Assert.assertEquals
import profile.friends.ProfileFriendsFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Tapping a friend on the profile's friends tab opens that friend's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FriendProfileTest {

    @Test
    fun tappingAFriendOpensTheirProfile() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).friendsTab.performClick()
        val list = ProfileJourney.find<ProfileFriendsFragment>(profile.supportFragmentManager)!!.requireView()
        AppJourney.waitUntil { "BrickFan7" in ProfileJourney.texts(list) }
        row(list, "BrickFan7")!!.performClick()
        AppJourney.waitUntil { ProfileJourney.find<OtherUserProfileFragment>(profile.supportFragmentManager)?.view != null }
        val other = ProfileJourney.find<OtherUserProfileFragment>(profile.supportFragmentManager)!!
        assertEquals("22222222-2222-4222-8222-222222222222", other.requireArguments().getParcelable<FeedContent.UserContent>("user_content")!!.userId.toString())
        AppJourney.waitUntil { "BrickFan7" in ProfileJourney.texts(other.requireView()) }
    }

    /** The list row (the recycler's child) that shows [text]. */
    private fun row(view: View, text: String): View? = when {
        view.parent is RecyclerView && text in ProfileJourney.texts(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
