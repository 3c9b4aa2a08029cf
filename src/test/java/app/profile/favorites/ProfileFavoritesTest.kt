package app.profile.favorites

import album.detail2.AlbumFavoriteTest
import album.detail2.AlbumFavoriteTest.Companion.ROCKET
import album.detail2.AlbumDetailFragment
import album.detail2.AlbumMenu
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * An album made a favourite on its screen shows on the own profile's favourites tab, and still does once the profile
 * was opened from there and left again (the tab then loads the favourites again).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileFavoritesTest {

    @Test
    fun aFavouriteShowsOnTheFavouritesTab() {
        val profile = ProfileJourney.openOwnProfile { feed ->
            val album = AlbumMenu.open(feed, ROCKET)
            AlbumFavoriteTest.favoriteButton(album).performClick()
            AppJourney.waitUntil { AlbumFavoriteTest.favoriteButton(album).isSelected }
            Thread.sleep(600) // the app opens one screen at most every half second
        }
        ProfileJourney.tabs(profile).favoritesTab.performClick()
        AppJourney.waitUntil { rows(profile) == listOf(FAVOURITE) }

        // Opened from the tab and left again: the tab, resumed, loads the favourites again (the profile, shown again,
        // builds a second set of tab pages beside the first; each shows the favourite).
        list(favouritesTabs(profile).first())!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppJourney.waitUntil { TestViews.shown(profile) is AlbumDetailFragment }
        profile.onBackPressedDispatcher.onBackPressed()
        AppJourney.waitUntil { rows(profile).let { it.size == 2 && it.all { rows -> rows == FAVOURITE } } }
    }

    private fun favouritesTabs(profile: ProfileActivity) =
        ProfileJourney.all(profile.supportFragmentManager).filterIsInstance<ProfileFavoritesFragment>().filter { it.view != null }

    private fun list(tab: ProfileFavoritesFragment) = TestViews.all(tab.requireView()).filterIsInstance<RecyclerView>().firstOrNull()

    private fun rows(profile: ProfileActivity) = favouritesTabs(profile).map { tab -> list(tab)?.let { TestViews.rowLayouts(it) } }

    companion object {
        val FAVOURITE = listOf("item_profile_title", "item_favorite_album")

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
