package com.alnolin.common.legolife.ui.interfaces.achievements

import android.app.Activity
import android.net.Uri
import app.achievement.AchievementPreferences
import app.databinding.AppComponent
import app.detail.TestViews
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.util.HashCombiner
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import kotlinx.coroutines.runBlocking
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

/** A badge that the server gave since the app last looked is celebrated after the next share; its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AchievementTest {

    @Test
    fun aBadgeEarnedSinceTheAppLastLookedIsCelebratedAfterTheNextShare() {
        val feed = AppJourney.signIn().pause().stop().get()
        val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
        val user = "11111111-1111-4111-8111-111111111111"
        // The child has shared before, and the app last looked for new rewards a minute ago.
        TodoListPreferences(app).markItemCompleted(TodoListItem.SHARE_SOMETHING, user)
        AchievementPreferences(app).preferences.edit()
            .putLong(HashCombiner.combine(user, "LAST_ACHIEVEMENT_TIMESTAMP"), System.currentTimeMillis() / 1000 - 60).commit()
        // Since then the child registered a set: the server gives the set collector badge.
        runBlocking { (app.generatedComponent() as AppComponent).setRepositoryProvider.get().addSetToInventory("60000") }

        // After the next share the success screen looks for new rewards and opens the achievement screen.
        val photo = Uri.parse("content://media/external/images/media/7")
        Robolectric.buildActivity(SuccessfulUploadActivity::class.java, SuccessfulUploadActivity.newIntent(feed, listOf(photo))).setup()
        AppJourney.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val toAchievement = shadowOf(app).nextStartedActivity
        assertEquals(AchievementActivity::class.java.name, toAchievement.component?.className)
        val achievement = Robolectric.buildActivity(AchievementActivity::class.java, toAchievement).setup().get()
        val root = achievement.window.decorView
        AppJourney.waitUntil { "Set collector" in TestViews.everyText(root) }
        assertTrue(TestViews.everyText(root).toString(), "Register your first set" in TestViews.everyText(root))

        TestViews.first<LegoLifeButton>(root)!!.performClick()
        assertTrue(achievement.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(achievement).resultCode)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
