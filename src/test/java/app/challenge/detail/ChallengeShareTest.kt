/*
 * Serves a child with the share-with-friends consent, signs in and opens the rover challenge
 * through DetailScreen.open. Once the view model's title has loaded, the friend-picking and
 * sending steps are left to ArticleShareTest.shareWithFriend, with the challenge's title and id as
 * the values it checks.
 */
package app.challenge.detail

import app.detail.adapter.DetailScreen
import app.injection.ArticleShareTest
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A challenge's share button opens the friend picker; the friends picked there get the challenge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChallengeShareTest {

    @Test
    fun sharingAChallengeSendsItToThePickedFriend() {
        AppJourney.serveChildWithConsents("share-with-friends")
        val feed = AppJourney.signIn()
        // DetailScreen.open returns the shown screen; its fragment is cast to
        // ChallengeDetailFragment, which throws for any other type.
        val challenge = DetailScreen.open(feed, "Challenge", ROVER).fragment as ChallengeDetailFragment
        // Sharing waits for the title, since the share step is given "Build a rover" to check.
        AppJourney.waitUntil { challenge.viewModel.title.value == "Build a rover" }

        ArticleShareTest.shareWithFriend(feed, challenge, "Build a rover", ROVER)
    }

    companion object {
        const val ROVER = "99999999-9999-4999-8999-999999999995"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
