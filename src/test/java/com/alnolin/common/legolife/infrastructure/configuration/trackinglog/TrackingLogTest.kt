/*
 * Opens the tracking log for a child with analytics consent, signed in through ProfileJourney, and
 * reads the key text of each attached row. The profile's "uploads" screen must come before the
 * sign-in's two actions. Tapping the newest row shows a second list. Its rows are scrolled into
 * view one at a time and their texts are gathered together with the window's, so the entry's
 * values are checked even if the list lays out only some rows.
 */
package com.alnolin.common.legolife.infrastructure.configuration.trackinglog

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TrackingLogItemBinding
import app.detail.TestViews
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The tracking log lists what was tracked for a signed-in child (whose grown-up allows analytics), newest first; a tap shows an entry's values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TrackingLogTest {

    @Test
    fun theLogListsTheTrackedActionsAndScreensNewestFirst() {
        AppJourney.serveChildWithConsents("analytic-cookies")
        // The sign-in's two actions, then the own profile's first screen (its uploads).
        val profile = ProfileJourney.openOwnProfile()
        val log = Robolectric.buildActivity(TrackingLogActivity::class.java, Intent(profile, TrackingLogActivity::class.java)).setup().get()
        val list = TestViews.first<RecyclerView>(log.window.decorView)!!
        // Rows are read only once at least one is attached.
        AppJourney.waitUntil { list.childCount > 0 }
        val rows = (0 until list.childCount).map { DataBindingUtil.getBinding<TrackingLogItemBinding>(list.getChildAt(it))!! }
        // Only attached children are read here: three entries, newest first.
        assertEquals(listOf("uploads", "legoid:success", "custom.setaccount"), rows.map { it.keyView.text.toString() })

        rows[0].container.performClick()
        AppJourney.idle()
        // The detail list is the one shown list that isn't the log's own.
        val detailList = TestViews.lists(log.window.decorView).single { it !== list && it.isShown }
        val details = TestViews.texts(log.window.decorView) + (0 until detailList.adapter!!.itemCount).flatMap {   // row by row, as a finger scrolls
            // A RecyclerView holds views only for laid-out positions, so each row is scrolled to
            // and idled before its view holder is looked up.
            detailList.scrollToPosition(it)
            AppJourney.idle()
            TestViews.texts(detailList.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        // containsAll ignores order, so keys and values from the window and the detail rows can
        // mix freely.
        assertTrue(details.toString(), details.containsAll(listOf("uploads", "LoggedIn", "1", "appversion", "2023.11")))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
