/*
 * Builds the success screen from a signed-in feed with two content URIs. It checks that the single
 * ViewPager2 has one page per URI and that CelebrationActivity is started carrying
 * SHARE_SOMETHING's ordinal. It also checks that a 10-pixel scroll leaves the title partly visible
 * and that the button finishes the screen. The celebration may start after setup returns, so the
 * test waits on a peek before it takes the intent.
 */
package com.alnolin.common.legolife.feature.upload.successfulupload

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SuccessfulUploadBinding
import androidx.viewpager2.widget.ViewPager2
import app.detail.TestViews
import app.onboarding.todo.TodoListItem
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationActivity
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

/** After an upload: the success screen pages through the shared photos, celebrates the first share, and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SuccessfulUploadTest {

    @Test
    fun theSuccessScreenShowsThePhotosAndCelebratesTheFirstShare() {
        val feed = AppJourney.signIn().pause().stop().get()
        // Two URIs, so the pager's item count must be 2.
        val photos = listOf(Uri.parse("content://media/external/images/media/7"), Uri.parse("content://media/external/images/media/8"))
        val screen = Robolectric.buildActivity(SuccessfulUploadActivity::class.java, SuccessfulUploadActivity.newIntent(feed, photos)).setup().get()
        val pager = TestViews.all(screen.window.decorView).filterIsInstance<ViewPager2>().single()
        assertEquals(2, pager.adapter?.itemCount)

        // The first share ticks off its to-do item.
        AppJourney.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the shadow's queue, unlike the peek used in the
        // wait.
        val toCelebration = shadowOf(screen).nextStartedActivity
        assertEquals(CelebrationActivity::class.java.name, toCelebration.component?.className)
        // The default of -1 means a missing extra fails the check instead of passing as ordinal 0.
        assertEquals(TodoListItem.SHARE_SOMETHING.ordinal, toCelebration.getIntExtra(CelebrationActivity.TODO_LIST_ITEM, -1))

        val binding = DataBindingUtil.getBinding<SuccessfulUploadBinding>(
            (screen.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!
        // A short scroll fades the title a little; it does not vanish.
        binding.scrollView.scrollTo(0, 10)
        AppJourney.idle()
        // ScrollView clamps scrollTo to its scroll range, so a scrollY of 10 proves the content
        // really scrolls and the fade has run.
        assertEquals(10, binding.scrollView.scrollY)
        assertTrue(binding.title.alpha > 0f)
        binding.button.performClick()
        // No idle comes before this check, so the finish must happen within the click handler
        // itself.
        assertTrue(screen.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
