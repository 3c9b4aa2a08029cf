/*
 * Opens a challenge by deep link in the signed-in feed and waits for ChallengeDetailFragment and
 * its loaded challenge. It then checks that the one related album names its builder,
 * "PlateMaster". Firing Close at the related list's click listener swaps in
 * ChallengeEntriesFragment. Once that stops loading, firstEntry lays the list out by hand to get a
 * bound row, and tapping it must bring AlbumDetailFragment into the main content container. Each
 * screen change is awaited through the fragment found in R.id.activity_main_content.
 */
package app.challenge

import album.detail2.AlbumDetailFragment
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.challenge.detail.ChallengeDetailFragment
import app.databinding.ContentActionBinding3
import app.databinding.EditorialDetailListBinding
import app.databinding.LoadingListBinding4
import app.detail.related.RelatedItem
import app.detail.related.RelatedItemsAdapter
import app.ui.reactions.ContentAction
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

/** From a challenge, "see all entries" lists the albums made for it; tapping one opens that album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChallengeEntriesTest {

    @Test
    fun theEntriesOfAChallengeShowAndOpen() {
        val feed = AppJourney.signIn()
        val activity = feed.get()
        val fm = activity.supportFragmentManager
        // The deep link names the content by id and type; ROVER is the rover challenge also used
        // by ChallengeJoinTest.
        val link = Uri.parse("legolife://content/id=$ROVER&type=Challenge")
        // newIntent hands the link to the feed activity that is already running instead of
        // starting a new one.
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, link, false))
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is ChallengeDetailFragment }
        val challenge = fm.findFragmentById(R.id.activity_main_content) as ChallengeDetailFragment
        AppJourney.waitUntil { challenge.viewModel.challenge != null }

        // The related entries name their builders.
        AppJourney.waitUntil { challenge.viewModel.relatedItems.value.orEmpty().any { it is RelatedItem.RelatedAlbumItem } }
        // single() also asserts there is exactly one related album.
        val album = challenge.viewModel.relatedItems.value!!.filterIsInstance<RelatedItem.RelatedAlbumItem>().single()
        assertEquals("PlateMaster", album.author.displayName)

        // The related list's footer ("see more") sends Close to the challenge screen.
        val detail = DataBindingUtil.getBinding<EditorialDetailListBinding>(challenge.requireView())!!
        // The related rows are one adapter among several in the detail list's ConcatAdapter;
        // single() requires exactly one RelatedItemsAdapter.
        val related = (detail.contentList.adapter as ConcatAdapter).adapters.filterIsInstance<RelatedItemsAdapter>().single()
        // The listener is called directly with Close, the action the "see more" footer sends.
        related.onItemClickListener!!(ContentAction.Close)
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is ChallengeEntriesFragment }
        val entries = fm.findFragmentById(R.id.activity_main_content) as ChallengeEntriesFragment
        // Rows are only looked for once the entries' loading flag has turned false.
        AppJourney.waitUntil { entries.viewModel.isLoading.value == false }

        val row = firstEntry(entries.requireView(), DataBindingUtil.getBinding<LoadingListBinding4>(entries.requireView())!!.list)
        assertEquals("Tiny castle", row.titleView.text.toString())
        row.root.performClick()
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is AlbumDetailFragment }
    }

    /**
     * Each poll measures and lays out the root at an exact 1080x1920, so the RecyclerView attaches
     * rows before its children are read. getBinding gives null for children without data binding,
     * and as? skips rows of any other binding type. The first child bound to ContentActionBinding3
     * ends the wait.
     */
    private fun firstEntry(root: View, list: RecyclerView): ContentActionBinding3 {
        var row: ContentActionBinding3? = null
        AppJourney.waitUntil {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).firstNotNullOfOrNull {
                DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ContentActionBinding3
            }
            row != null
        }
        return row!!
    }

    companion object {
        const val ROVER = "99999999-9999-4999-8999-999999999995"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
