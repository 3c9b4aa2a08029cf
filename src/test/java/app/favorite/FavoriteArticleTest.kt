/*
 * Opens an article through a content link and taps a control in its social row, then waits for two
 * results. The server's favourites must hold the article id, and the added snackbar text must show
 * on the feed window.
 */
package app.favorite

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LikeBinding
import app.detail.TestViews
import app.detail.adapter.DetailScreen
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/** The favourite button of an article's social row keeps it among the user's favourites and says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FavoriteArticleTest {

    @Test
    fun favouritingAnArticleKeepsItAndSaysSo() {
        val feed = AppJourney.signIn()
        val article = DetailScreen.open(feed, "Article", ARTICLE).fragment
        // This is a lambda rather than a value, so each use looks the list up afresh instead of
        // holding one found earlier.
        val list = { TestViews.first<RecyclerView>(article.requireView()) { it.adapter is ConcatAdapter }!! }
        AppJourney.waitUntil { "view_detail_social" in TestViews.rowLayouts(list()) }

        val social = DataBindingUtil.getBinding<LikeBinding>(TestViews.row(list(), "view_detail_social").itemView)!!
        // The click goes to the shareIcon view of the social row's LikeBinding.
        social.shareIcon.performClick()

        AppJourney.waitUntil { ARTICLE in favorites() }
        // The expected text is read from the app's own string resource, so the check does not
        // depend on the wording.
        val added = article.getString(R.string.favoriting_snackbar_description_added)
        AppJourney.waitUntil { added in TestViews.texts(feed.get().window.decorView) }
    }

    /**
     * Reads the server's private favorites field by reflection; the cast requires that field to
     * hold a Set of id strings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun favorites() = StubServer::class.java.getDeclaredField("favorites").apply { isAccessible = true }
        .get(AppJourney.server) as Set<String>

    companion object {
        const val ARTICLE = "99999999-9999-4999-8999-999999999991"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
