package app.syvebex

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyboardInputBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.detail.TestViews.texts
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItemViewHolder
import app.group.GroupColor
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.notification.NotificationCenterActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView
import java.net.URL
import java.time.Duration
import java.util.UUID
import order.holders.ImageViewHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * A new user's first like, opened notification, finished quiz and comment: after the fourth the survey service's
 * invitation shows, and its yes opens the survey page (the survey stand-in's, at the address that the app names); the
 * survey's hit counter counts the invitation shown and taken.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SurveyInvitationTest {

    @Test
    fun theFourthFirstTimeMomentShowsTheSurveyInvitationWhoseYesOpensTheSurvey() {
        AppJourney.serveChildWithConsents("write-comments")
        AppJourney.server.serveSurvey(443)
        val feed = AppJourney.signIn()
        val app = RuntimeEnvironment.getApplication()

        // A like on the first feed card.
        val root = feed.get().window.decorView
        AppJourney.waitUntil { TestViews.first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
        val card = TestViews.first<RecyclerView>(root)!!.findViewHolderForAdapterPosition(0)!!.itemView
        (TestViews.first<LikeButtonView>(card)!!.getChildAt(0) as ImageView).performClick()
        AppJourney.waitUntil { counted("FirstContentLiked") }

        // A notification opened.
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), Uri.parse("legolife://notifications"), true))
        val toCentre = shadowOf(feed.get()).nextStartedActivity
        val centre = Robolectric.buildActivity(NotificationCenterActivity::class.java, toCentre).setup().get()
        AppJourney.waitUntil { "Nice" in texts(centre.window.decorView) }
        val list = TestViews.all(centre.window.decorView).filterIsInstance<RecyclerView>().single()
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Nice" in texts(it) }.performClick()
        AppJourney.waitUntil { counted("FirstNotificationOpened") }
        // With two moments the app asks the store's review flow: the review library binds the store's review service.
        AppJourney.waitUntil { shadowOf(app).allStartedServices.any { it.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" } }

        // A quiz answered right.
        Thread.sleep(600) // the app opens one screen at most every half second
        val quiz = DetailScreen.open(feed, "Quiz", QUIZ)
        AppJourney.waitUntil { quiz.items.any { it is FeedItem.QuizItem } }
        val question = quiz.holderAt<FeedItemViewHolder.QuizAnswerViewHolder>(quiz.items.indexOfFirst { it is FeedItem.QuizItem }).binding
        val answers = question.actionsLayout
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { "A drawbridge" in everyText(it) }.performClick()
        AppJourney.waitUntil { counted("FirstChallengeCompleted") }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)

        // A ready-made comment sent: the fourth moment.
        val intent = CommentingActivity.Intents.createIntent(feed.get(), UUID.fromString(ALBUM), "Album", GroupColor.DEFAULT, "My rocket", null, true, true)
        val thread = Robolectric.buildActivity(CommentingActivity::class.java, intent).setup().get()
        val tag = KeyboardFragment::class.java.simpleName
        AppJourney.waitUntil { thread.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val keys = DataBindingUtil.getBinding<KeyboardInputBinding>(thread.supportFragmentManager.findFragmentByTag(tag)!!.requireView())!!
        repeat(2) {
            keys.cameraButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        AppJourney.waitUntil { keys.keysList.childCount > 0 }
        (keys.keysList.getChildViewHolder(keys.keysList.getChildAt(0)) as ImageViewHolder).binding.card.performClick()
        keys.inputView.binding.sendButton.performClick()

        // The invitation, with the survey service's invites; its yes opens the survey page.
        AppJourney.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val invitation = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.syvebex_invitation_title), shadowOf(invitation).title.toString())
        invitation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppJourney.idle()
        val webView = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.syvebex_webview)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith("https://ips-invite.syvebex.com/wUniversal.aspx?"))
        // The web view loads no page here: the test reads it as the web view would.
        assertTrue(URL(page).readText().contains("<h1>Tell us what you think</h1>"))
        // The survey's hit counter heard of the invitation shown (option 2) and taken (3), for its project.
        AppJourney.waitUntil { AppJourney.server.sentTo("HitCounter").size == 2 }
        assertEquals(listOf(2, 3).map { """{"project":7,"site":1,"template":1,"option":$it}""" },
            AppJourney.server.sentTo("HitCounter").map { it.toString() })

        // A link of the survey page to an outside page opens in the browser as written.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "iperceptionssdk://externalurl|scheme=https|url=www.example.com/Privacy?Id=AbC")
        assertEquals("https://www.example.com/Privacy?Id=AbC", shadowOf(app).nextStartedActivity.dataString)
    }

    /** A first-time moment that the survey tracker has counted. */
    private fun counted(moment: String) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("syveBex_survey_event_variables", Context.MODE_PRIVATE).contains(moment)

    companion object {
        const val QUIZ = "99999999-9999-4999-8999-999999999994"
        const val ALBUM = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() {
            // The survey service's host names resolve to this machine (read once, at the JVM's first name lookup).
            System.setProperty("jdk.net.hosts.file", "stubs/server/hosts")
            AppJourney.startServer()
        }
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
