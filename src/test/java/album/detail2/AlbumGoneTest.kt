/*
 * Sends a deep link for an album id that the stub server lacks and waits for an
 * AlbumDetailFragment to take the content container. It then waits for a LifeDialogFragment among
 * that fragment's children and checks that the dialog's body text is the common error title. Last,
 * it taps the secondary button and waits for the container to hold a fragment of the same class as
 * before the link.
 */
package album.detail2

import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.PromoBannerBinding
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A link to an album the server no longer has: the error dialog shows, and its button goes back to the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumGoneTest {

    @Test
    fun anAlbumTheServerLacksShowsTheErrorAndGoesBack() {
        val feed = AppJourney.signIn()
        val activity = feed.get()
        val fm = activity.supportFragmentManager
        // Kept only for its class: going back may put a new instance in the container, so the end
        // compares classes.
        val feedScreen = fm.findFragmentById(R.id.activity_main_content)
        val link = Uri.parse("legolife://content/id=66666666-6666-4666-8666-666666666669&type=Album")
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, link, false))
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is AlbumDetailFragment }
        val album = fm.findFragmentById(R.id.activity_main_content) as AlbumDetailFragment

        AppJourney.waitUntil { album.childFragmentManager.fragments.any { it is LifeDialogFragment } }
        // single() fails the test if more than one error dialog is shown.
        val dialog = album.childFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().single()
        // The dialog's view is bound as PromoBannerBinding; its bodyText and secondaryButton are
        // used below.
        val buttons = DataBindingUtil.getBinding<PromoBannerBinding>(dialog.requireView())!!
        assertEquals(activity.getString(R.string.errorDialog_commonErrorTitle), buttons.bodyText.text.toString())
        buttons.secondaryButton.performClick()
        // Both sides use safe calls: if the container held nothing before the link, an empty
        // container also matches.
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content)?.javaClass == feedScreen?.javaClass }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
