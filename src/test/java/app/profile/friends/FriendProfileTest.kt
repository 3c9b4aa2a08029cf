/*
 * Opens the own profile, goes through the friends tab to BrickFan7 with
 * ProfileJourney.openFromFriends, and checks that the opened profile fragment is for that user. It
 * checks two things: the user id in the fragment's arguments, and the name appearing in its view
 * once loaded.
 */
package app.profile.friends

import app.detail.TestViews.everyText
import app.detail.adapter.FeedContent
import app.profile.ProfileJourney
import org.junit.Assert.assertEquals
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
        val other = ProfileJourney.openFromFriends(profile, "BrickFan7")
        // The user_content argument is read as a parcelable UserContent, !! fails the test if it's
        // absent, and the id is compared as a string.
        assertEquals("22222222-2222-4222-8222-222222222222", other.requireArguments().getParcelable<FeedContent.UserContent>("user_content")!!.userId.toString())
        AppJourney.waitUntil { "BrickFan7" in everyText(other.requireView()) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
