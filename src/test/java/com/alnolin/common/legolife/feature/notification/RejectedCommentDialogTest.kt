/*
 * Serves one moderation-rejected comment in addition to the stub content's activities. It checks
 * that the centre shows a rejected-comment row for it, that tapping the row opens a dialog, and
 * that the dialog's code of conduct button starts SignedCodeOfConductActivity. serveContent runs
 * before sign-in, so the centre opened through openCentre loads the extra activity on its first
 * request. Rows are found by their layout name and the dialog through the centre's fragment
 * manager.
 */
package com.alnolin.common.legolife.feature.notification

import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A turned-down comment's dialog in the notification centre: its code of conduct button opens the code of conduct. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RejectedCommentDialogTest {

    @Test
    fun theCodeOfConductButtonOfATurnedDownCommentOpensTheCodeOfConduct() {
        // The raw JSON is appended to the existing activities, so the usual rows stay and this one
        // is added.
        AppJourney.serveContent { it.getAsJsonArray("activities").add(JsonParser.parseString(REJECTED_COMMENT)) }

        val centre = openCentre(AppJourney.signIn())
        val list = TestViews.all(centre.window.decorView).filterIsInstance<RecyclerView>().single()
        // Matched by the row's layout name rather than its text, so the test does not depend on
        // how the row words the rejection.
        AppJourney.waitUntil { "item_notification_moderation_rejected_comment" in TestViews.rowLayouts(list) }
        TestViews.row(list, "item_notification_moderation_rejected_comment").itemView.performClick()

        // The dialog appears after the click is handled, hence the wait; single() then requires
        // exactly one.
        AppJourney.waitUntil { TestViews.dialogs(centre.supportFragmentManager).isNotEmpty() }
        val dialog = TestViews.dialogs(centre.supportFragmentManager).single()
        // The button is looked up by its label string, so the resource text and the lookup always
        // agree.
        TestViews.tapDialogButton(dialog, centre.getString(R.string.codeOfConduct_rejectionReasonPopUp_buttonTitle))
        AppJourney.idle()
        assertEquals(SignedCodeOfConductActivity::class.java.name, shadowOf(centre).nextStartedActivity?.component?.className)
    }

    companion object {
        /**
         * A server activity in the feed's field names. Its Album context fields point the rejected
         * comment at the album titled My rocket.
         */
        const val REJECTED_COMMENT = """{"Id": "88888888-8888-4888-8888-888888888883", "ActivityType": "ModerationRejected",
            "Message": "It shows a phone number", "Text": "Your comment was turned down", "TargetObjectType": "Comment",
            "CreatedDate": "2026-01-02T10:00:00Z", "ContextTargetObjectId": "66666666-6666-4666-8666-666666666661",
            "ContextTargetObjectType": "Album", "TargetTitle": "My rocket", "TargetObjectThumbnail": "media/rocket.png"}"""

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
