/*
 * Opens the report screen for an album over a stopped feed and picks the second of its five
 * reasons. It then steps through the confirmation with the action button and sends. The activity
 * must finish with RESULT_OK, and the first list the report repository emits must hold only this
 * album, with reason code 1 matching the index picked. The companion also gives ReportReminderTest
 * its helpers to open the screen, list the reasons and reach the repository.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import android.app.Activity
import app.databinding.AppComponent
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Reporting content: the reason chosen, the confirmation pages, then the report kept for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReportJobTest {

    @Test
    fun reportingAnAlbumKeepsTheReportForTheUser() {
        AppJourney.signIn().pause().stop()   // the report screen opens over the feed
        val report = open(ALBUM)
        assertEquals(report.getString(R.string.reporting_reason_bullying), reasons(report)[1].text.toString())   // each row reads its own reason
        reasons(report)[1].performClick()
        report.binding.actionButton.performClick()   // the confirmation pages
        AppJourney.idle()
        report.binding.actionButton.performClick()   // the send
        AppJourney.waitUntil { report.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)

        // first() takes the current list and stops collecting, so runBlocking returns instead of
        // waiting for later changes.
        val kept = runBlocking { repository().observeReports().first() }
        // The stored item id is the UUID's string form.
        assertEquals(listOf(ALBUM.toString()), kept.map { it.itemId })
        assertEquals(1, kept.single().reasonCode)
    }

    companion object {
        val ALBUM: UUID = UUID.fromString("66666666-6666-4666-8666-666666666662")

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()

        /** The report screen for an album, as the album's menu opens it. */
        internal fun open(item: UUID): ReportActivity {
            val app = RuntimeEnvironment.getApplication()
            val report = Robolectric.buildActivity(
                ReportActivity::class.java, ReportActivity.createIntent(app, item, ReportItemType.ALBUM)
            ).setup().get()
            // Lets the work queued during setup run before the screen is handed to the caller.
            AppJourney.idle()
            return report
        }

        internal fun reasons(report: ReportActivity): List<ReportItemView> =
            TestViews.all(report.window.decorView).filterIsInstance<ReportItemView>().also { assertEquals(5, it.size) }

        /**
         * Reaches the repository through a provider on the application's generated component.
         */
        internal fun repository() =
            ((RuntimeEnvironment.getApplication() as LEGOLifeApplication).generatedComponent() as AppComponent).reportRepositoryProvider.get()
    }
}
