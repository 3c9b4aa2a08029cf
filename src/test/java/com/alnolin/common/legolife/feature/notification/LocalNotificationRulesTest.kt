/*
 * Runs the app's notification worker three times through WorkManager and counts what reaches the
 * notification tray. Before each run it moves the default time zone so that local time reads a
 * chosen hour. The setting the worker reads is written straight into its preferences file. The
 * tray is cleared before the last run, so only new posts would be counted.
 */
package com.alnolin.common.legolife.feature.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import java.util.Calendar
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
class LocalNotificationRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val tray get() = shadowOf(manager)

    @Test fun onlyUnshownActivitiesAreNotifiedAndOnlyInTheAfternoon() {
        AppJourney.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Turned on earlier on the settings screen.
        app.getSharedPreferences(app.packageName + "_notification_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(LocalNotificationWorker.ABOUT_YOUR_POST_NOTIFICATION_TOGGLE, true).commit()

        runCheckAt(21)
        assertEquals(0, tray.allNotifications.size)

        runCheckAt(16)
        assertEquals(1, tray.allNotifications.size)

        // What was shown once is not shown again, though it is still unread.
        manager.cancelAll()
        runCheckAt(17)
        assertEquals(0, tray.allNotifications.size)
    }

    /** One run of the check through WorkManager and the app's worker factory, at [hour] local time. */
    private fun runCheckAt(hour: Int) {
        // The offset makes the local hour equal hour: with hour 16 and UTC hour 3, (16 − 3 + 36) %
        // 24 − 12 = −11, which gives GMT-11 and 16:00 on the day before; adding 36 keeps the sum
        // positive before the modulo, so offsets run from −12 to +11.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+d", (hour - utcHour + 36) % 24 - 12)))
        val request = OneTimeWorkRequestBuilder<LocalNotificationWorker>().build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        // isFinished is also true for failed or cancelled work, so the wait ends either way and
        // the count checks decide the result.
        AppJourney.waitUntil { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
