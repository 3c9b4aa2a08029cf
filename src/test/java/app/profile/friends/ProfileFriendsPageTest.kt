/*
 * Signs in, sends the feed a deep link to the notifications, and builds the notification centre
 * from the intent the feed starts, because Robolectric only records started activities. In the
 * centre it clicks the one row holding the friend-requests text. It then checks that the
 * own-profile fragment appears there with both friends loaded, its pager on the friends page and
 * the friends tab checked. The class setup puts one stacked FriendshipRequest activity in front of
 * the activities the server already serves.
 */
package app.profile.friends

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileTabsBinding
import app.detail.TestViews
import app.profile.OwnProfileFragment
import app.profile.ProfileJourney
import app.profile.ProfilePage
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.notification.NotificationCenterActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The notification of several friend requests opens the user's own profile on its friends page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileFriendsPageTest {

    @Test
    fun theFriendRequestsNotificationOpensTheProfileOnItsFriendsPage() {
        val feed = AppJourney.signIn()
        Thread.sleep(600) // the app opens one screen at most every half second
        // createDeepLinkIntent builds the intent for the notifications link, and newIntent
        // delivers it to the feed activity, which already exists.
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), Uri.parse("legolife://notifications"), true))
        // nextStartedActivity takes the intent the feed started in response; setup drives the new
        // activity until it is resumed and visible.
        val centre = Robolectric.buildActivity(NotificationCenterActivity::class.java, shadowOf(feed.get()).nextStartedActivity).setup().get()
        AppJourney.waitUntil { REQUESTS in TestViews.texts(centre.window.decorView) }

        // single fails the test unless the centre holds exactly one list.
        val list = TestViews.all(centre.window.decorView).filterIsInstance<RecyclerView>().single()
        (0 until list.childCount).map { list.getChildAt(it) }.single { REQUESTS in TestViews.texts(it) }.performClick()
        // The profile opens as a fragment in the notification centre's own fragment manager, so it
        // is looked up there.
        AppJourney.waitUntil { ProfileJourney.find<OwnProfileFragment>(centre.supportFragmentManager)?.view != null }
        val own = ProfileJourney.find<OwnProfileFragment>(centre.supportFragmentManager)!!
        val tabs = DataBindingUtil.getBinding<ProfileTabsBinding>(own.requireView())!!
        // Both names in the pager show that the friends page has loaded before its position is
        // checked.
        AppJourney.waitUntil { TestViews.texts(tabs.profilePager).containsAll(listOf("BrickFan7", "PlateMaster")) }
        // currentItem is a page index and is compared with the enum's ordinal, so ProfilePage's
        // order must match the pager's page order.
        assertEquals(ProfilePage.FRIENDS.ordinal, tabs.profilePager.currentItem)
        assertTrue(tabs.friendsTab.isChecked)
    }

    companion object {
        /**
         * Serves as the added activity's message and text and is matched against the centre's
         * rows, so both sides stay equal.
         */
        private const val REQUESTS = "You have 2 friend requests"

        /** The stand-in, its activities led by a stack of friend requests to the test user. */
        @BeforeClass @JvmStatic fun server() {
            AppJourney.startServer()
            // serveContent passes the content the server will serve to this block, which rebuilds
            // its activities array.
            AppJourney.serveContent { content ->
                val activities = JsonArray()
                // ActivityStacks 2 matches the count in REQUESTS; the actor is PlateMaster and the
                // activity is unread.
                activities.add(JsonParser.parseString(
                    """{"Id": "88888888-8888-4888-8888-888888888889", "ActivityType": "FriendshipRequest", "ActivityStacks": 2,
                        "Message": "$REQUESTS", "Text": "$REQUESTS", "IsRead": false, "CreatedDate": "2026-01-02T10:00:00Z",
                        "ContextTargetObjectId": "11111111-1111-4111-8111-111111111111", "ContextTargetObjectType": "User",
                        "ActorUserId": "33333333-3333-4333-8333-333333333333", "ActorDisplayName": "PlateMaster", "ActorIsNpc": false,
                        "ActorAvatarUrl": "media/avatar-platemaster.png",
                        "TargetUserId": "11111111-1111-4111-8111-111111111111", "TargetDisplayName": "TestBuilder42", "TargetIsNpc": false,
                        "TargetAvatarUrl": "media/avatar-testbuilder.png"}"""
                ))
                // Existing activities are appended after the new one, so the request comes first
                // in the served list.
                content.getAsJsonArray("activities").forEach(activities::add)
                // Adding under the same key replaces the old array in the JsonObject.
                content.add("activities", activities)
            }
        }

        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
