/*
 * Signs in, waits until the feed list holds at least one item, and clicks the like image inside
 * the first card's LikeButtonView. The app must then start CelebrationActivity with the
 * LIKE_SOMETHING ordinal as its extra, and that screen must show the like description. The intent
 * may be started from the feed activity or from the application context, so the celebration helper
 * checks both recorders.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.onboarding.todo.TodoListItem
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView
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

/** The first like ticks off the "like something" to-do item, and the celebration screen says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FirstLikeCelebrationTest {

    @Test
    fun theFirstLikeIsCelebrated() {
        val feed = AppJourney.signIn().get()
        val root = feed.window.decorView
        // The adapter fills from the server after sign-in, so the test waits for a non-empty
        // adapter before reading position 0.
        AppJourney.waitUntil { TestViews.first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
        val card = TestViews.first<RecyclerView>(root)!!.findViewHolderForAdapterPosition(0)!!.itemView
        (TestViews.first<LikeButtonView>(card)!!.getChildAt(0) as ImageView).performClick()

        // celebration only peeks, so the intent stays queued and is read again once it has been
        // found.
        AppJourney.waitUntil { celebration(feed) != null }
        val toCelebration = celebration(feed)!!
        // The default of -1 makes a missing extra fail the comparison, because ordinals start at
        // 0.
        assertEquals(TodoListItem.LIKE_SOMETHING.ordinal, toCelebration.getIntExtra(CelebrationActivity.TODO_LIST_ITEM, -1))
        val screen = Robolectric.buildActivity(CelebrationActivity::class.java, toCelebration).setup().get()
        // Comparing against the string resource keeps the check valid for whatever text the
        // resource holds.
        AppJourney.waitUntil { screen.getString(R.string.onboarding_celebration_likeDesc) in TestViews.texts(screen.window.decorView) }
    }

    /** The celebration screen, once the like has been sent and the app has started it. */
    private fun celebration(feed: android.app.Activity): Intent? =
        listOf(shadowOf(feed), shadowOf(RuntimeEnvironment.getApplication()))
            .map { it.peekNextStartedActivity() }
            .firstOrNull { it?.component?.className == CelebrationActivity::class.java.name }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
