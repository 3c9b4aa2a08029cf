/*
 * Tests search as it is opened from the signed-in feed. openSearch clicks the feed's search
 * button, takes the intent that the feed started, builds SearchActivity from it and returns the
 * activity with the binding of its only SearchFragment. The test types a name, waits until it
 * appears anywhere in the window and then checks the order of the results list's row layouts.
 * SearchEmptyTest reuses openSearch.
 */
package app.search

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SearchBinding2
import app.detail.TestViews
import app.detail.TestViews.everyText
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.search.SearchActivity
import com.alnolin.common.legolife.feature.search.SearchFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Search, opened from the feed's bottom bar: typing a name shows the matching users. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SearchTest {

    @Test
    fun typingANameShowsTheMatchingUsers() {
        val (search, binding) = openSearch()
        binding.searchInput.requestFocus()
        binding.searchInput.setText("brick")
        // Results load asynchronously after setText, so the wait reads the text of the whole
        // window rather than a single row.
        AppJourney.waitUntil { "BrickFan7" in everyText(search.window.decorView) }
        // The users' section starts with its title, above its rows.
        val rows = TestViews.rowLayouts(binding.resultsList)
        // If no user row exists, indexOf gives -1, the looked-up index is -2 and getOrNull returns
        // null, so the assertion fails with the row names as its message instead of throwing.
        assertEquals(rows.toString(), "item_search_title", rows.getOrNull(rows.indexOf("item_search_single_user") - 1))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()

        /** Search, opened from the feed's bottom bar. */
        fun openSearch(): Pair<SearchActivity, SearchBinding2> {
            val feed = AppJourney.signIn().get()
            // The !! fails if the feed has no R.id.search_button.
            feed.findViewById<View>(R.id.search_button)!!.performClick()
            AppJourney.idle()
            // Robolectric records the started intent instead of launching it; nextStartedActivity
            // takes it off the queue, and the next line checks that it targets SearchActivity
            // before the activity is built from it.
            val toSearch = shadowOf(feed).nextStartedActivity
            assertEquals(SearchActivity::class.java.name, toSearch.component?.className)
            // setup() runs the activity through its lifecycle up to resumed, so its fragment
            // exists on the next line.
            val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch).setup().get()
            // single() throws if there are no SearchFragments or more than one.
            val fragment = search.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
            return search to DataBindingUtil.getBinding<SearchBinding2>(fragment.requireView())!!
        }
    }
}
