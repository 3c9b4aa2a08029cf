package com.alnolin.common.legolife.feature.notification

import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.google.gson.JsonArray
import notification.ui.NotificationsAdapter
import notification.ui.NotificationsAdapter.UiModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationCenterPagingTest {

    @Test fun scrollEventsDuringALoadAskForTheNextPageOnce() {
        // 25 comments on the user's build; the app asks for pages of 20.
        AppJourney.serveContent { content ->
            val comment = content.getAsJsonArray("activities")[0].asJsonObject
            content.add("activities", JsonArray().apply {
                repeat(25) { n -> add(comment.deepCopy().apply { addProperty("Id", "88888888-8888-4888-8888-%012d".format(n)) }) }
            })
        }
        val centre = openCentre(AppJourney.signIn())
        val list = TestViews.all(centre.window.decorView).filterIsInstance<RecyclerView>().single()
        val adapter = list.adapter as NotificationsAdapter
        AppJourney.waitUntil { adapter.itemCount >= 20 }

        // A finger's flings: several scroll events reach the end before the next page has come.
        repeat(4) { list.scrollBy(0, -10); list.scrollBy(0, 100_000) }
        AppJourney.waitUntil { adapter.currentList.filterIsInstance<UiModel.CommentReceived>().size > 20 }
        Thread.sleep(1000) // a second request, if any, has its answer by now
        AppJourney.idle()

        val rows = adapter.currentList.filterIsInstance<UiModel.CommentReceived>().map { it.data.id }
        assertEquals(25, rows.toSet().size)
        assertEquals(25, rows.size)
        assertEquals(1, AppJourney.server.sentTo("myactivities").count { it.asInt == 20 })

        // The last page ends the paging: another scroll to the end loads nothing and shows no error.
        list.scrollBy(0, -10); list.scrollBy(0, 100_000)
        Thread.sleep(1000)
        AppJourney.idle()
        assertFalse(centre.getString(R.string.errorDialog_commonErrorDescription) in TestViews.texts(centre.window.decorView))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
