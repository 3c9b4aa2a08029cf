/*
 * Signs in, taps the first feed card and checks that album detail opens with its own rows first,
 * then the related items of its group under a header. It then taps the related article and waits
 * for the article's text section, checking its body text. The detail lists are found as the
 * RecyclerView whose adapter is a ConcatAdapter, which sets them apart from the feed's card list.
 */
package app.detail

import album.detail2.AlbumDetailFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.injection.ArticleDetailFragment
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
class DetailFromFeedTest {
    @Test fun aFeedCardOpensItsDetailWithTheRelatedItemsOfItsGroup() {
        val feed = AppJourney.signIn().get()
        val root = feed.window.decorView
        // Waits until some RecyclerView has items; the next line takes the first RecyclerView
        // without that check.
        AppJourney.waitUntil { TestViews.first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
        val cards = TestViews.first<RecyclerView>(root)!!
        // TestViews.tap opens the first card's detail; the next line checks it at once, with no
        // wait.
        TestViews.tap(cards.findViewHolderForAdapterPosition(0)!!.itemView)

        assertTrue(TestViews.shown(feed) is AlbumDetailFragment)
        AppJourney.waitUntil {
            TestViews.rowLayouts(TestViews.first<RecyclerView>(root) { it.adapter is ConcatAdapter }!!)
                .contains("view_detail_related_article")
        }
        val detail = TestViews.first<RecyclerView>(root) { it.adapter is ConcatAdapter }!!
        val rows = TestViews.rowLayouts(detail)
        // The author row must lead the album detail list.
        assertEquals("view_detail_user_author", rows.first())
        // The album's own rows come first, then the related items of its group (Space) under their header.
        assertTrue(rows.toString(), rows.indexOf("view_detail_group") < rows.indexOf("view_detail_related_header"))
        // Poll, video and product rows must all be among the related items.
        assertTrue(rows.containsAll(listOf("view_detail_related_poll", "view_detail_related_video", "view_detail_related_product")))
        assertTrue(TestViews.texts(root).contains("My rocket"))

        // The related article row is found by its layout name.
        val article = TestViews.row(detail, "view_detail_related_article")
        assertTrue(TestViews.texts(article.itemView).toString(), TestViews.texts(article.itemView).any { it.contains("Five tips for a sturdy base") })
        article.itemView.performClick()
        AppJourney.waitUntil { TestViews.shown(feed) is ArticleDetailFragment }
        // A lambda, so each call finds the article list again in the fragment shown at that
        // moment.
        val articleList = { TestViews.first<RecyclerView>(TestViews.shown(feed)!!.requireView()) { it.adapter is ConcatAdapter }!! }
        AppJourney.waitUntil { TestViews.rowLayouts(articleList()).contains("view_detail_section_text") }
        val body = TestViews.row(articleList(), "view_detail_section_text")
        // The text list is the failure message, so a failing run shows the section's texts.
        assertTrue(TestViews.texts(body.itemView).toString(), TestViews.texts(body.itemView).any { it.contains("Start with a wide, flat foundation.") })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
