/*
 * Drives a signed-in journey against the stub server that the companion starts once per class.
 * From the feed it opens an album, taps that album's group row and waits until GroupDetailFragment
 * is the shown screen. It then reads the fragment's view model state and its data-binding views to
 * check the group's title, description, join label and a post list that holds only the group's
 * album. Two clicks on the same button join the group and then leave it, each checked first
 * through the state's followed flag. Last, it picks the article filter and waits for the tab and
 * the list rows to follow.
 */
package app.groupdetail

import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBinding3
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GroupDetailTest {
    @Test fun theGroupOfAnAlbumOpensCanBeJoinedAndLeftAndFiltered() {
        val feed = AppJourney.signIn().get()
        val album = TestViews.openAlbumFromFeed(feed)
        TestViews.row(album, "view_detail_group").itemView.performClick()
        // The group screen comes up asynchronously, so the cast on the next line would throw if it
        // ran before this wait returns.
        AppJourney.waitUntil { TestViews.shown(feed) is GroupDetailFragment }
        val group = TestViews.shown(feed) as GroupDetailFragment
        val binding = DataBindingUtil.getBinding<SettingsBinding3>(group.requireView())!!
        // The state is filled from the server after the view exists, so without this wait the !!
        // below could throw on a null value.
        AppJourney.waitUntil { group.viewModel.groupDetailState.value != null }
        val detail = group.viewModel.groupDetailState.value!!
        assertEquals("Space", detail.title)
        assertEquals("Rockets, rovers and moon bases", detail.description)
        assertTrue(TestViews.texts(binding.saveButton).toString(), TestViews.texts(binding.saveButton).contains("Join group button text"))
        // Its posts (the first tab, the builders' albums) fill the list from the server: the group's album only.
        AppJourney.waitUntil { TestViews.rowLayouts(binding.recyclerView).isNotEmpty() }
        assertEquals(listOf("item_feed_album"), TestViews.rowLayouts(binding.recyclerView))
        val post = TestViews.texts(TestViews.row(binding.recyclerView, "item_feed_album").itemView)
        assertTrue(post.toString(), post.containsAll(listOf("BrickFan7", "My rocket")))

        binding.saveButton.performClick()
        // Each click is checked twice: first through the view model's followed flag, then through
        // the label the button shows.
        AppJourney.waitUntil { group.viewModel.groupDetailState.value!!.followed == true }
        AppJourney.waitUntil { TestViews.texts(binding.saveButton).contains("Member group button text") }

        binding.saveButton.performClick()   // the member button leaves the group
        AppJourney.waitUntil { group.viewModel.groupDetailState.value!!.followed == false }
        AppJourney.waitUntil { TestViews.texts(binding.saveButton).contains("Join group button text") }

        // The filters: the article one (shown for a group with articles) switches the tab ...
        assertEquals(ContentType.ALBUM, group.viewModel.selectedTab.value)
        assertTrue(binding.optionTwo.isShown)
        binding.optionTwo.performClick()
        AppJourney.waitUntil { group.viewModel.selectedTab.value == ContentType.ARTICLE }
        assertTrue(binding.optionTwo.isChecked)
        // ... and the list then holds the group's articles.
        AppJourney.waitUntil { TestViews.rowLayouts(binding.recyclerView) == listOf("item_feed_article") }
        val article = TestViews.texts(TestViews.row(binding.recyclerView, "item_feed_article").itemView)
        assertTrue(article.toString(), article.contains("How to build a moon base"))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
