package album.detail2

import androidx.databinding.DataBindingUtil
import app.databinding.ContentLikeBinding
import app.databinding.ContentListBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/** The favourite button under an album marks it a favourite; the server keeps it and the button shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumFavoriteTest {

    @Test
    fun aFavouriteIsKeptAndShown() {
        val feed = AppJourney.signIn()
        val first = AlbumMenu.open(feed, ROCKET)
        assertFalse(favoriteButton(first).isSelected)
        favoriteButton(first).performClick()
        AppJourney.waitUntil { ROCKET in favorites() }
        AppJourney.waitUntil { favoriteButton(first).isSelected }
    }

    @Suppress("UNCHECKED_CAST")
    private fun favorites() = StubServer::class.java.getDeclaredField("favorites").apply { isAccessible = true }
        .get(AppJourney.server).let { synchronized(AppJourney.server) { HashSet(it as Set<String>) } }

    companion object {
        /** The favourite button of the album's description row, scrolled into view once its state is known. */
        fun favoriteButton(album: AlbumDetailFragment) = DataBindingUtil.getBinding<ContentListBinding>(album.requireView())!!.primaryList.let { list ->
            // Once the album's own look-up of its favourite state has come back: a late answer would undo a tap.
            AppJourney.waitUntil { "view_detail_album_description" in TestViews.rowLayouts(list) && ROCKET in album.viewModel.favorites.stateFlow.value }
            DataBindingUtil.getBinding<ContentLikeBinding>(TestViews.row(list, "view_detail_album_description").itemView)!!.thumbnailView
        }

        const val ROCKET = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
