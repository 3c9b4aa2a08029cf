/*
 * Changes the served test user's consents, signs in and checks that the feed screen stays open.
 * The edit goes through AppJourney.serveContent before signIn, so the sign-in meets the altered
 * consent list. The companion starts AppJourney's server once before the class and stops it after
 * every test has run.
 */
package app.auth

import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.google.gson.JsonArray
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A user whose consent list holds an entry without a state still signs in and reaches the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConsentSignInTest {

    @Test
    fun aConsentWithoutStateDoesNotStopTheSignIn() {
        AppJourney.serveContent { content ->
            content.getAsJsonObject("testUser").add("consents", JsonArray().apply {
                // This consent URI carries a state query parameter; the next one has none, and
                // that entry is the case under test.
                add("consent://legoid/share-photos?state=granted")
                add("consent://legoid/upload-avatar")
            })
        }
        // get() hands back the feed activity that signIn drove to.
        val feed = AppJourney.signIn().get()
        // The feed activity not finishing shows the sign-in did not abort and close it.
        assertFalse(feed.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
