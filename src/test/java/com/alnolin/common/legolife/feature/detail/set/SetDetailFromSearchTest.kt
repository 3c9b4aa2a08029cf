/*
 * Types a query into the search screen and taps the single-set result. It then waits for the set's
 * detail fragment to attach inside the search activity, and then for its building-ideas row to
 * show the server's text.
 */
package com.alnolin.common.legolife.feature.detail.set

import androidx.databinding.DataBindingUtil
import app.databinding.SetDetailBinding2
import app.detail.TestViews
import app.profile.ProfileJourney
import app.search.SearchTest
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A set found by search opens its detail in the search screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SetDetailFromSearchTest {

    @Test
    fun aFoundSetOpensItsDetail() {
        val (search, binding) = SearchTest.openSearch()
        binding.searchInput.requestFocus()
        binding.searchInput.setText("shuttle")
        // Rows are told apart by their layout names; the wait ends once a single-set row is bound
        // in the results.
        AppJourney.waitUntil { "item_search_single_set" in TestViews.rowLayouts(binding.resultsList) }
        TestViews.row(binding.resultsList, "item_search_single_set").itemView.performClick()
        // The fragment's view is checked as well, since requireView below throws while the view is
        // null.
        AppJourney.waitUntil { ProfileJourney.find<SetDetailFragment2>(search.supportFragmentManager)?.view != null }
        val detail = ProfileJourney.find<SetDetailFragment2>(search.supportFragmentManager)!!
        // Its building ideas, as the server has them, once the list is scrolled to them.
        val list = DataBindingUtil.getBinding<SetDetailBinding2>(detail.requireView())!!.itemList
        AppJourney.waitUntil { "item_set_detail_inspirational" in TestViews.rowLayouts(list) }
        // A second wait is needed, since the row can be laid out before its text is bound.
        AppJourney.waitUntil { "Moon rover" in TestViews.everyText(TestViews.row(list, "item_set_detail_inspirational").itemView) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
