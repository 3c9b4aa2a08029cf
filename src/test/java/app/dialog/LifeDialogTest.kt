/*
 * Shows LifeDialogFragment instances built by DialogFactory on a signed-in feed and records which
 * of the five action callbacks fire, all in one shared list. The three dialogs are shown one after
 * another against that same list, so each assertion checks the whole history so far, not only the
 * latest dialog. A server is started once for the class and stopped after it.
 */
package app.dialog

import android.view.KeyEvent
import android.view.View
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LifeDialogTest {
    @Test fun aDialogShowsOnlyTheButtonsItIsGivenAndBackClosesIt() {
        val feed = AppJourney.signIn().get()
        val actions = mutableListOf<String>()
        // Wires every callback to append its name before showing. It then waits until the dialog
        // is resumed, so that its window and decor view exist for the lookups.
        fun show(dialog: LifeDialogFragment): View {
            dialog.onTopAction = { actions += "top" }
            dialog.onBottomAction = { actions += "bottom" }
            dialog.onCloseAction = { actions += "close" }
            dialog.onCancelAction = { actions += "cancel" }
            dialog.onDismissAction = { actions += "dismissed" }
            dialog.show(feed.supportFragmentManager, null)
            AppJourney.waitUntil { dialog.isResumed }
            return dialog.requireDialog().window!!.decorView
        }

        // Two actions: two buttons; the second one acts and the dialog goes.
        val delete = DialogFactory.createDeleteImageDialog(feed.resources)
        val deleteView = show(delete)
        // Only shown buttons count, so a hidden button in the layout cannot push the count past
        // two.
        val buttons = TestViews.all(deleteView).filterIsInstance<LegoLifeButton>().filter { it.isShown }
        assertEquals(2, buttons.size)
        buttons[1].performClick()
        AppJourney.waitUntil { !delete.isAdded }
        // "bottom" comes from the second button, and "dismissed" follows as the dialog leaves the
        // fragment manager.
        assertEquals(listOf("bottom", "dismissed"), actions)

        // One action: one button; back is a close, not a cancel.
        val error = DialogFactory.createErrorDialog(feed.resources)
        val errorView = show(error)
        assertEquals(1, TestViews.all(errorView).filterIsInstance<LegoLifeButton>().count { it.isShown })
        assertTrue(TestViews.texts(errorView).isNotEmpty())
        error.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppJourney.waitUntil { !error.isAdded }
        // The second dialog's entries are appended after the first dialog's two, which is why the
        // expected list grows instead of starting over.
        assertEquals(listOf("bottom", "dismissed", "close", "dismissed"), actions)

        // A touch outside cancels the dialog, and it goes.
        val cancelled = DialogFactory.createErrorDialog(feed.resources)
        show(cancelled)
        cancelled.requireDialog().cancel()
        AppJourney.waitUntil { !cancelled.isAdded }
        assertEquals(listOf("bottom", "dismissed", "close", "dismissed", "cancel", "dismissed"), actions)
        // None of the three dismissals finishes the feed activity underneath.
        assertFalse(feed.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
