/*
 * Checks that a call-to-action card aimed at an article's details opens that article, and holds
 * two helpers that CallToActionStepTest shares. serveFeedWithCard changes the stub server's
 * content before sign-in so the card heads the feed. tapCard waits for a filled list and clicks
 * the card's row by its layout name. The test then waits in two stages, first for the detail
 * fragment and then for its body row.
 */
package feed2

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.injection.ArticleDetailFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.google.gson.JsonParser
import org.junit.AfterClass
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
class CallToActionTest {

    /** A call to action that targets an item's details opens that item's detail screen. */
    @Test fun tappingAnItemCardOpensTheItemsDetail() {
        // Only a target is given, so the card has no intermediateStep field.
        serveFeedWithCard(""""target": {"type": "itemDetails", "data": {"contentType": "article", "itemId": "99999999-9999-4999-8999-999999999991"}}""")
        val feed = AppJourney.signIn().get()
        tapCard(feed)
        // Waiting on the shown fragment's type comes first because the body list exists only once
        // the detail is on screen.
        AppJourney.waitUntil { TestViews.shown(feed) is ArticleDetailFragment }
        // The detail of the article the card names: its body.
        val article = { TestViews.first<RecyclerView>(TestViews.shown(feed)!!.requireView()) { it.adapter is ConcatAdapter }!! }
        AppJourney.waitUntil { TestViews.rowLayouts(article()).contains("view_detail_section_text") }
        val body = TestViews.row(article(), "view_detail_section_text").itemView
        // The row's texts serve as the failure message, so a failed check shows what the row did
        // hold.
        assertTrue(TestViews.texts(body).toString(), TestViews.texts(body).any { it.contains("Start with a wide, flat foundation.") })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()

        /**
         * Waits until some RecyclerView has at least one item, then clicks the
         * item_feed_single_image_cta row of the first RecyclerView in the decor view, which is
         * taken as the feed.
         */
        fun tapCard(feed: FragmentActivity) {
            val root = feed.window.decorView
            // A null adapter counts as zero items, so lists that have no adapter yet are passed
            // over.
            AppJourney.waitUntil { TestViews.first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
            TestViews.row(TestViews.first<RecyclerView>(root)!!, "item_feed_single_image_cta").itemView.performClick()
        }

        /** The stand-in afresh, its feed led by a single-image call to action with the given target (and step). */
        fun serveFeedWithCard(target: String) = AppJourney.serveContent { content ->
            content.getAsJsonArray("feed").asList().add(0, JsonParser.parseString(
                """{"id": "77777777-7777-4777-8777-777777777772", "feedItemType": "callToAction", "type": "CallToAction", $target,
                    "content": {"type": "singleImage", "data": {"image": "media/cta-advent.png"}}}"""
            ))
        }
    }
}
