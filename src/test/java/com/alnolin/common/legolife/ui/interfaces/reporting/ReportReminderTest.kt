package com.alnolin.common.legolife.ui.interfaces.reporting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.databinding.AppComponent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        repeat(5) {
            val report = open(UUID.randomUUID())
            reasons(report)[0].performClick()
            report.binding.actionButton.performClick()
            AppJourney.idle()
            report.binding.actionButton.performClick()
            AppJourney.waitUntil { report.isFinishing }
        }
        val sixth = open(ALBUM)
        reasons(sixth)[0].performClick()
        sixth.binding.actionButton.performClick()
        AppJourney.idle()
        val reminder = sixth.supportFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().single()
        assertEquals(sixth.getString(R.string.reporting_warning_title), reminder.arguments?.getCharSequence("TITLE"))
        assertFalse(sixth.isFinishing)

        // Closing the reminder sends the report all the same.
        reminder.onCloseAction()
        AppJourney.waitUntil { sixth.isFinishing }
        val kept = runBlocking { repository().observeReports().first() }
        assertEquals(6, kept.size)
    }

    private fun open(item: UUID): ReportActivity {
        val app = RuntimeEnvironment.getApplication()
        val report = Robolectric.buildActivity(
            ReportActivity::class.java, ReportActivity.createIntent(app, item, ReportItemType.ALBUM)
        ).setup().get()
        AppJourney.idle()
        return report
    }

    private fun reasons(report: ReportActivity): List<ReportItemView> =
        views(report.window.decorView).filterIsInstance<ReportItemView>().also { assertEquals(5, it.size) }

    private fun repository() =
        ((RuntimeEnvironment.getApplication() as LEGOLifeApplication).generatedComponent() as AppComponent).reportRepositoryProvider.get()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    companion object {
        private val ALBUM: UUID = UUID.fromString("66666666-6666-4666-8666-666666666662")

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
