/*
 * Sends five reports for random ids through ReportJobTest's helpers, each with the first reason
 * and two button clicks, then opens a sixth for a fixed album. On the sixth, the first click must
 * show a single LifeDialogFragment whose TITLE argument is the warning title, and the screen must
 * stay open. The dialog's primary button then sends the report, and the repository must hold six
 * reports. The loop waits for each screen to finish, so each report is stored before the next one
 * starts.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import androidx.databinding.DataBindingUtil
import app.databinding.PromoBannerBinding
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The rule the report screen rests on: from the sixth report on, a reminder of the code of conduct comes first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReportReminderTest {

    @Test
    fun afterFiveReportsTheNextOneRemindsOfTheCodeOfConductFirst() {
        AppJourney.signIn().pause().stop()
        // Random ids keep the five reports distinct from one another and from the sixth.
        repeat(5) {
            val report = ReportJobTest.open(UUID.randomUUID())
            ReportJobTest.reasons(report)[0].performClick()
            report.binding.actionButton.performClick()
            AppJourney.idle()
            report.binding.actionButton.performClick()
            AppJourney.waitUntil { report.isFinishing }
        }
        val sixth = ReportJobTest.open(ReportJobTest.ALBUM)
        ReportJobTest.reasons(sixth)[0].performClick()
        sixth.binding.actionButton.performClick()
        AppJourney.idle()
        // single() fails if there is no dialog or more than one; the title is read from the
        // dialog's arguments bundle, not from its views.
        val reminder = sixth.supportFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().single()
        assertEquals(sixth.getString(R.string.reporting_warning_title), reminder.arguments?.getCharSequence("TITLE"))
        // The screen stays open because the reminder holds back the send until it is answered.
        assertFalse(sixth.isFinishing)

        // The reminder's bottom button sends the report all the same.
        DataBindingUtil.getBinding<PromoBannerBinding>(reminder.requireView())!!.primaryButton.performClick()
        AppJourney.waitUntil { sixth.isFinishing }
        val kept = runBlocking { ReportJobTest.repository().observeReports().first() }
        // Five reports from the loop plus the sixth: 5 + 1 = 6.
        assertEquals(6, kept.size)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
