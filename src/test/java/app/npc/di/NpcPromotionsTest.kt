package app.npc.di

import album.detail.AlbumDetailFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingListBinding2
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import app.search.SearchTest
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

/** A character (NPC) found by search: its profile lists its bio and its own posts, a tap on a post opens it, and back shows the profile again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NpcPromotionsTest {

    @Test
    fun aCharactersProfileListsItsPostsAndOpensOne() {
        val (search, binding) = SearchTest.openSearch()
        binding.searchInput.requestFocus()
        binding.searchInput.setText("nova")
        val root = search.window.decorView
        AppJourney.waitUntil { TestViews.all(root).any { it.parent is RecyclerView && "Captain Nova" in everyText(it) } }
        Thread.sleep(600) // the app opens one screen at most every half second
        TestViews.all(root).first { it.parent is RecyclerView && "Captain Nova" in everyText(it) }.performClick()

        AppJourney.waitUntil { ProfileJourney.find<NpcPromotionsFragment>(search.supportFragmentManager)?.view != null }
        val list = TestViews.lists(ProfileJourney.find<NpcPromotionsFragment>(search.supportFragmentManager)!!.requireView()).first()
        AppJourney.waitUntil { "item_npc_post_album" in TestViews.rowLayouts(list) }
        // Its bio, then its one post (the star map).
        assertEquals(listOf("item_npc_bio", "item_npc_post_album"), TestViews.rowLayouts(list))

        Thread.sleep(600) // the app opens one screen at most every half second
        TestViews.row(list, "item_npc_post_album").itemView.performClick()
        AppJourney.waitUntil { TestViews.shown(search) is AlbumDetailFragment }
        val detail = DataBindingUtil.getBinding<LoadingListBinding2>(TestViews.shown(search)!!.requireView())!!
        AppJourney.waitUntil { detail.emptyText.text.toString() == "My new star map" }

        // Back on the profile, whose view is made again: its posts show once, not a second time beside the first.
        search.onBackPressedDispatcher.onBackPressed()
        AppJourney.waitUntil { TestViews.shown(search) !is AlbumDetailFragment && ProfileJourney.find<NpcPromotionsFragment>(search.supportFragmentManager)?.view != null }
        AppJourney.idle()
        assertEquals(1, ProfileJourney.all(search.supportFragmentManager).count { it is NpcPromotionsFragment })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
