/*
 * Drives the app under Robolectric, against the server started once for the class, from the own
 * profile through the friends tab into BrickFan7's profile, and counts that profile's album rows.
 * Each step waits with AppJourney.waitUntil for what the previous click leads to, because a click
 * doesn't show its result at once. The albums helper looks up the albums fragment in the profile
 * activity's fragment manager and returns its first RecyclerView. It returns null while that
 * fragment or its view is missing, so the waits can keep polling it.
 */
package app.profile.albums

import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import app.profile.friends.OtherUserProfileFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import profile.friends.ProfileFriendsFragment

/** A friend's profile, opened from the friends tab, lists the albums that friend has shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OthersAlbumsTest {

    @Test
    fun aFriendsProfileShowsTheirAlbums() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).friendsTab.performClick()
        // !! fails the test if the friends fragment isn't there, and requireView throws if its
        // view isn't created yet.
        val friends = ProfileJourney.find<ProfileFriendsFragment>(profile.supportFragmentManager)!!.requireView()
        AppJourney.waitUntil { "BrickFan7" in everyText(friends) }
        // Only views whose parent is a RecyclerView count, so this clicks BrickFan7's whole row
        // rather than a nested view holding the name; first throws if no such row exists.
        TestViews.all(friends).first { it.parent is RecyclerView && "BrickFan7" in everyText(it) }.performClick()
        AppJourney.waitUntil { ProfileJourney.find<OtherUserProfileFragment>(profile.supportFragmentManager)?.view != null }
        // == true turns the null from a missing fragment or list into false, so the wait keeps
        // polling.
        AppJourney.waitUntil { albums(profile)?.let { "item_others_album" in TestViews.rowLayouts(it) } == true }
        // BrickFan7 has shared one album.
        assertEquals(1, TestViews.rowLayouts(albums(profile)!!).count { it == "item_others_album" })
    }

    private fun albums(profile: androidx.fragment.app.FragmentActivity): RecyclerView? =
        ProfileJourney.find<OthersAlbumsFragment>(profile.supportFragmentManager)?.view
            ?.let { TestViews.all(it).filterIsInstance<RecyclerView>().firstOrNull() }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
