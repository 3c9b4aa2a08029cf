/*
 * Opens search through SearchTest.openSearch and types a query. It waits until the empty-state
 * view is visible and then checks that the results list holds no items.
 */
package app.search

import android.view.View
import app.databinding.SearchFragmentBinding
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

/** Search: a query that matches nothing shows the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SearchEmptyTest {

    @Test
    fun aQueryThatMatchesNothingShowsTheEmptyState() {
        // The binding returned as SearchBinding2 is cast to SearchFragmentBinding to reach
        // emptyState; the cast throws if the binding is of another class.
        val (_, binding) = SearchTest.openSearch()
        val empty = (binding as SearchFragmentBinding).emptyState.root
        binding.searchInput.requestFocus()
        binding.searchInput.setText("zzqx")
        // Results arrive asynchronously after setText, so the test waits on the empty state's
        // visibility.
        AppJourney.waitUntil { empty.visibility == View.VISIBLE }
        // The !! expects the list to have an adapter by the time the empty state shows.
        assertEquals(0, binding.resultsList.adapter!!.itemCount)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
