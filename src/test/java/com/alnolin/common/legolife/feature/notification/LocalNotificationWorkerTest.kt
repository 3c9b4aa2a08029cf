/*
 * Signs in, grants the notification permission and sets the default time zone so that local time
 * is 16:00. It then switches on the about-your-posts setting on the notification settings screen,
 * placed inside the feed activity. The test enqueues no work itself: it waits for a notification
 * to appear and checks its title, text and channel.
 */
package com.alnolin.common.legolife.feature.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import app.profile.settings.NotificationPreferences
import app.databinding.ChildSafetyNotificationsBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton
import java.util.Calendar
import java.util.TimeZone
import notification.ui.NotificationSettingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LocalNotificationWorkerTest {

    @Test fun turningOnPostNotificationsPostsTheUnreadActivity() {
        val feed = AppJourney.signIn().get()
        val app = RuntimeEnvironment.getApplication()
        // Posting notifications needs this runtime permission on Android 13 and later; the shadow
        // grants it without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The worker shows notifications in the afternoon only: run it at 16:00 local time.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // With UTC hour 20, (16 − 20 + 36) % 24 − 12 = −4, so GMT-4 puts local time at 16:00;
        // adding 36 keeps the sum positive before the modulo.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+d", (16 - utcHour + 36) % 24 - 12)))
        assertEquals(16, Calendar.getInstance()[Calendar.HOUR_OF_DAY])

        // The settings screen, as the profile's settings open it; its second switch is "about your posts".
        val settings = NotificationSettingsFragment()
        // commitNow attaches the fragment synchronously, so its view exists for requireView once
        // the looper has idled.
        feed.supportFragmentManager.beginTransaction().replace(R.id.activity_main_content, settings).commitNow()
        AppJourney.idle()
        val posts = DataBindingUtil.getBinding<ChildSafetyNotificationsBinding>(settings.requireView())!!.soundSetting
        posts.performClick()
        // The toggle's checked state may change only after posted work runs, so the test waits for
        // it before reading the stored preference.
        AppJourney.waitUntil { posts.findViewById<LegoLifeToggleButton>(R.id.toggle)!!.checked }
        assertTrue(NotificationPreferences(app).preferences.getBoolean("notification_toggle_about_your_post_preference", false))

        // WorkManager runs the check through the app's worker factory.
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppJourney.waitUntil { manager.allNotifications.isNotEmpty() }
        // single fails unless exactly one notification was posted.
        val posted = manager.allNotifications.single()
        assertEquals("My rocket", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Nice", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals("localActivities", posted.channelId)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
