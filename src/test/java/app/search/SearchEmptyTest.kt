package app.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.SearchBinding2
import app.databinding.SearchFragmentBinding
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

/** Search: a query that matches nothing shows the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SearchEmptyTest {

    @Test
    fun aQueryThatMatchesNothingShowsTheEmptyState() {
        val (_, binding) = openSearch()
        val empty = (binding as SearchFragmentBinding).emptyState.root
        binding.searchInput.requestFocus()
        binding.searchInput.setText("zzqx")
        AppJourney.waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(0, binding.resultsList.adapter!!.itemCount)
    }

    /** Search, opened from the feed's bottom bar. */
    private fun openSearch(): Pair<SearchActivity, SearchBinding2> {
        val feed = AppJourney.signIn().get()
        feed.findViewById<View>(R.id.search_button)!!.performClick()
        AppJourney.idle()
        val toSearch = shadowOf(feed).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, toSearch.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch).setup().get()
        val fragment = search.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        return search to DataBindingUtil.getBinding<SearchBinding2>(fragment.requireView())!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
