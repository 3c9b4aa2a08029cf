/*
 * Drives the code of conduct screen over a stopped feed. The action button is clicked once for
 * each page except the last, and a short stroke is dispatched to the signing view. The final click
 * must finish the activity and send exactly one game event naming CodeOfConductBadge to the test
 * server. The screen's binding is fetched from the first child of the content view, which is the
 * root the layout was inflated into.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OnboardingBinding3
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The code of conduct: the child reads its pages, signs the last one, and the server hears of it (the badge's game event). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CodeOfConductSigningTest {

    @Test
    fun signingTheCodeOfConductSendsItAndCloses() {
        val feed = AppJourney.signIn().pause().stop().get()
        val screen = Robolectric.buildActivity(CodeOfConductActivity::class.java, Intent(feed, CodeOfConductActivity::class.java)).setup().get()
        val binding = DataBindingUtil.getBinding<OnboardingBinding3>(
            (screen.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!
        // With 4 pages, for example, the button is clicked 3 times, and the pager must end on
        // index 3, the last page.
        val pages = binding.pager.adapter!!.itemCount
        // The button turns the pages up to the signing page.
        repeat(pages - 1) {
            binding.actionButton.performClick()
            AppJourney.idle()
        }
        assertEquals(pages - 1, binding.pager.currentItem)
        // The signing view may not exist until the pager lays out its page, so the test polls for
        // it instead of reading it at once.
        AppJourney.waitUntil { TestViews.first<CodeOfConductSigningView>(binding.pager) != null }

        // A signature drawn with a finger.
        val pad = TestViews.first<CodeOfConductSigningView>(binding.pager)!!
        // All four events share one down time t and their event times advance 20 ms apart, so
        // together they form one gesture from ACTION_DOWN to ACTION_UP.
        val t = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0),
            MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60f, 40f, 0),
            MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 90f, 30f, 0),
            MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90f, 30f, 0),
        ).forEach { pad.dispatchTouchEvent(it) }
        AppJourney.idle()
        binding.actionButton.performClick()

        AppJourney.waitUntil { screen.isFinishing }
        // The lambda yields the constant when the single sent body contains it, and the body
        // itself otherwise. The assertion therefore passes exactly when the name appears, and a
        // failure prints what was sent. single() also fails unless exactly one event reached
        // gameevents.
        assertEquals("CodeOfConductBadge", AppJourney.server.sentTo("gameevents").single().toString().let { sent -> "CodeOfConductBadge".takeIf { it in sent } ?: sent })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
