/*
 * Opens a competition's detail through a deep link in the signed-in feed, scrolls to its
 * comment-count row, and taps it to start the commenting thread. The thread activity is built from
 * the started intent. Its keyboard input is then exercised twice: the delete key at the length
 * limit, and the ready-made tab that lists the server's pre-moderated comments. Waits poll the
 * view tree for texts, because the content and comments come from the test server asynchronously.
 */
package com.alnolin.sdk.comments

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.detail.TestViews.texts
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView
import com.alnolin.sdk.comments.model.CategoryType
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Commenting on a content item: from the competition's detail the comment section opens the thread, whose keyboard
 * offers the server's pre-moderated comments in its ready-made tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CommentOnContentTest {

    @Test
    fun theDetailsCommentSectionOpensTheThreadWithItsKeyboard() {
        val feed = AppJourney.signIn()
        // The deep link names the content item and its type; newIntent hands it to the running
        // feed as a fresh intent.
        val link = Uri.parse("legolife://content/id=99999999-9999-4999-8999-999999999996&type=Competition")
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), link, false))
        val decor = feed.get().window.decorView
        // Polls until the competition's title, served by the test server, is shown.
        AppJourney.waitUntil { texts(decor).contains("Dragon competition") }
        // The first shown RecyclerView in the window is taken as the detail list.
        val detail = TestViews.all(decor).filterIsInstance<RecyclerView>().first { it.isShown }
        // Rebuilt on each call, since the laid-out children change as the list scrolls; it yields
        // the comment-count holder only while that row is bound.
        val section = { (0 until detail.childCount).map { detail.getChildViewHolder(detail.getChildAt(it)) }
            .filterIsInstance<FeedItemViewHolder.CommentCountViewHolder>().singleOrNull() }
        // Scrolls to the last item on every poll until the comment-count row is laid out.
        AppJourney.waitUntil { detail.scrollToPosition(detail.adapter!!.itemCount - 1); section() != null }
        // The row's first view with a click listener is the one tapped to open the thread.
        section()!!.binding.root.let { TestViews.all(it) }.first { it.hasOnClickListeners() }.performClick()
        AppJourney.idle()
        val toThread = shadowOf(feed.get()).nextStartedActivity
        assertEquals(CommentingActivity::class.java.name, toThread.component?.className)

        // Built from the started intent, so the thread opens for the same content item.
        val thread = Robolectric.buildActivity(CommentingActivity::class.java, toThread).setup().get()
        val input = TestViews.all(thread.window.decorView).filterIsInstance<KeyboardAwareInputView>().single()
        // A comment typed up to the 500-character limit can still be shortened with the keyboard's delete key.
        input.setType(CategoryType.TEXT)
        AppJourney.idle()
        val field = input.binding.inputFieldText
        field.setText("a".repeat(500))
        // The cursor at the end of the 500 characters means delete removes one, leaving 499.
        field.setSelection(500)
        input.binding.deleteButton.performClick()
        assertEquals(499, field.text.length)
        // The keyboard's ready-made tab (the first tap slides the bars away) offers the pre-moderated comments that the
        // server holds for the child's market.
        val tab = TestViews.all(thread.window.decorView).single { it.id == R.id.keyboard_category_bar_mentioning_image }
        // Each tap gets two seconds of main-looper time, so the slide and the tab switch finish
        // before the next step.
        repeat(2) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Polls until both pre-moderated comments from the test server show as texts in the
        // thread's window.
        AppJourney.waitUntil { texts(thread.window.decorView).containsAll(listOf("Cool!", "I like it")) }
        // The input stays on screen after the tab switch.
        assertTrue(input.isShown)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
