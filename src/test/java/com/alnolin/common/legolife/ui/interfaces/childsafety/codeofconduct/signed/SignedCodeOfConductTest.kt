/*
 * Adds a moderation-rejected activity to the server's content, then walks from the feed through
 * the notification centre to the signed code of conduct. The feed receives a notifications deep
 * link, and the centre it starts is built from that intent. The rejected row is clicked, and the
 * dialog's button starts SignedCodeOfConductActivity. The final check is on the title's spans:
 * exactly one StyleTypefaceSpan must cover exactly the nickname. serveContent is called before
 * signIn, so the changed content is in place before the app signs in.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed

import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.activities.StyleTypefaceSpan
import app.databinding.SignedCodeOfConductBinding
import app.detail.TestViews
import app.detail.TestViews.texts
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.notification.NotificationCenterActivity
import com.google.gson.JsonParser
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

/** A turned-down post's message in the notification centre offers the code of conduct, signed with the user's nickname. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignedCodeOfConductTest {

    @Test
    fun aTurnedDownPostOpensTheSignedCodeOfConductWithTheNicknameInBold() {
        // The stand-in, started afresh with a turned-down post among the user's activities.
        AppJourney.serveContent { it.getAsJsonArray("activities").add(JsonParser.parseString(REJECTED_POST)) }

        val feed = AppJourney.signIn()
        // newIntent delivers the deep link to the running feed. The feed then starts the
        // notification centre, and that intent is read back from the feed's started activities.
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), Uri.parse("legolife://notifications"), true))
        val centre = Robolectric.buildActivity(NotificationCenterActivity::class.java, shadowOf(feed.get()).nextStartedActivity).setup().get()
        val list = TestViews.all(centre.window.decorView).filterIsInstance<RecyclerView>().single()
        // Rows are found by the resource name of the layout they were inflated from. The wait
        // covers the notifications arriving from the server after the screen opens.
        AppJourney.waitUntil { "item_notification_moderation_rejected_ugc" in TestViews.rowLayouts(list) }
        val message = TestViews.row(list, "item_notification_moderation_rejected_ugc").itemView
        assertEquals(listOf("Your post was turned down"), texts(message))
        message.performClick()

        // The message's dialog: its button opens the signed code of conduct.
        AppJourney.waitUntil { TestViews.dialogs(centre.supportFragmentManager).isNotEmpty() }
        val dialog = TestViews.dialogs(centre.supportFragmentManager).single()
        // The button is picked by its label, taken from the app's string resource, so the check
        // follows the current wording.
        TestViews.tapDialogButton(dialog, centre.getString(R.string.codeOfConduct_rejectionReasonPopUp_buttonTitle))
        // Runs the click's queued work, so the started activity is recorded before it is read.
        AppJourney.idle()
        val toSigned = shadowOf(centre).nextStartedActivity
        assertEquals(SignedCodeOfConductActivity::class.java.name, toSigned.component?.className)

        val signed = Robolectric.buildActivity(SignedCodeOfConductActivity::class.java, toSigned).setup().get()
        val text = DataBindingUtil.getBinding<SignedCodeOfConductBinding>(
            (signed.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!.titleView
        // The title may show without the name at first; polling for the nickname waits until it is
        // filled in.
        AppJourney.waitUntil { "TestBuilder42" in text.text.toString() }
        val shown = text.text as Spanned
        // single() requires exactly one such span. The substring between its start and end must be
        // the nickname alone, so a span covering more or less text fails.
        val bold = shown.getSpans(0, shown.length, StyleTypefaceSpan::class.java).single()
        assertEquals("TestBuilder42", shown.substring(shown.getSpanStart(bold), shown.getSpanEnd(bold)))
    }

    companion object {
        /**
         * Text is the line asserted on the notification row; the context target is the album id
         * the other tests use.
         */
        const val REJECTED_POST = """{"Id": "88888888-8888-4888-8888-888888888882", "ActivityType": "ModerationRejected",
            "Message": "It shows a phone number", "Text": "Your post was turned down", "TargetObjectType": "Album",
            "CreatedDate": "2026-01-02T10:00:00Z", "ContextTargetObjectId": "66666666-6666-4666-8666-666666666661",
            "ContextTargetObjectType": "Album", "TargetTitle": "My rocket", "TargetObjectThumbnail": "media/rocket.png"}"""

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
