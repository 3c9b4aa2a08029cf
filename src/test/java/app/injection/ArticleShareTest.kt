/*
 * Serves a signed-in child account that has the share-with-friends consent and opens the fixed
 * article id through DetailScreen. It waits for the article's title and for the related rows of
 * its group to finish loading. The shared helper shareWithFriend then taps the share button in the
 * detail header and follows the started intent into a ShareMentioningActivity built by
 * Robolectric. There it picks the friend's row by its text and presses the picker's button. Once
 * the share screen finishes, the stub server's private mentions map, read by reflection, must hold
 * exactly the friend's id under the shared item's id. The helper is internal so that other detail
 * tests can reuse it.
 */
package app.injection

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding4
import app.databinding.ScreenBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.detail.adapter.DetailScreen
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView
import com.google.gson.JsonArray
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import androidx.fragment.app.Fragment
import org.robolectric.android.controller.ActivityController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/** An article's share button opens the friend picker; the friends picked there get the article. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ArticleShareTest {

    @Test
    fun sharingAnArticleSendsItToThePickedFriend() {
        AppJourney.serveChildWithConsents("share-with-friends")
        val feed = AppJourney.signIn()
        val article = DetailScreen.open(feed, "Article", ARTICLE).fragment as ArticleDetailFragment
        AppJourney.waitUntil { article.viewModel.title.value == "How to build a moon base" }
        // The related items of its group (Space) come in under it, and the related loading ends.
        AppJourney.waitUntil {
            // The related list is told apart from the detail's other RecyclerViews by its
            // ConcatAdapter. Waiting also for relatedLoading to be false means the share starts
            // only after the related request has ended.
            TestViews.rowLayouts(TestViews.first<RecyclerView>(article.requireView()) { it.adapter is ConcatAdapter }!!)
                .contains("view_detail_related_poll") && article.viewModel.relatedLoading.value == false
        }

        shareWithFriend(feed, article, "How to build a moon base", ARTICLE)
    }

    companion object {
        const val ARTICLE = "99999999-9999-4999-8999-999999999991"
        const val FRIEND = "BrickFan7"
        const val FRIEND_ID = "22222222-2222-4222-8222-222222222222"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()

        /** From a detail's header share button: the friend picker shows [title], and [FRIEND] picked there gets item [id]. */
        internal fun shareWithFriend(feed: ActivityController<ContentFeedActivity>, detail: Fragment, title: String, id: String) {
            // single() throws unless exactly one EditorialDetailHeaderView is in the detail's view
            // tree. The share button sits on the binding of that header's first child.
            val header = TestViews.all(detail.requireView()).filterIsInstance<EditorialDetailHeaderView>().single()
            DataBindingUtil.getBinding<ImageTextBinding4>(header.getChildAt(0))!!.buttonShare.performClick()
            AppJourney.idle()
            // Robolectric records the started intent instead of opening the screen, so the intent
            // is taken from the shadow and replayed below with buildActivity.
            val toShare = shadowOf(feed.get()).nextStartedActivity
            assertEquals(ShareMentioningActivity::class.java.name, toShare.component?.className)

            val share = Robolectric.buildActivity(ShareMentioningActivity::class.java, toShare).setup().get()
            AppJourney.waitUntil { share.supportFragmentManager.findFragmentById(R.id.content)?.view != null }
            val picker = DataBindingUtil.getBinding<ScreenBinding>(share.supportFragmentManager.findFragmentById(R.id.content)!!.requireView())!!
            // The friend list fills from the server, so row() is polled until an attached child
            // shows the friend's name. Only laid-out children are searched, not every adapter
            // item.
            AppJourney.waitUntil { row(picker.recyclerView, FRIEND) != null }
            assertTrue(everyText(share.window.decorView).toString(), everyText(share.window.decorView).any { title in it })
            row(picker.recyclerView, FRIEND)!!.performClick()
            AppJourney.idle()
            picker.materialbutton.performClick()

            AppJourney.waitUntil { share.isFinishing }
            assertEquals(listOf(FRIEND_ID), mentions()[id]!!.map { it.asString })
        }

        /**
         * Reads the stub server's private mentions field by reflection. The cast assumes the field
         * maps an item id to the JSON array of user ids sent for that item.
         */
        @Suppress("UNCHECKED_CAST")
        private fun mentions() = StubServer::class.java.getDeclaredField("mentions").apply { isAccessible = true }
            .get(AppJourney.server) as Map<String, JsonArray>

        /** The list's row that shows [text]. */
        private fun row(list: RecyclerView, text: String): View? =
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> everyText(row).any { text in it } }
    }
}
