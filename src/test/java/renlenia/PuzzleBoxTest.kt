package renlenia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RenleNiaOverlayBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PuzzleBoxTest {

    /** The feed's call-to-action card links to the content file's puzzle box; opening its available door opens it on the server. */
    @Test fun openingTheDayDoorFromTheFeedCardShowsItOpened() {
        serveFeedWithPuzzleBoxCard()
        val feed = AppJourney.signIn().get()
        val root = feed.window.decorView
        AppJourney.waitUntil { TestViews.first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
        // The box's title pieces pulse for as long as it shows: frames come at their vsync times, not at once on request.
        ShadowChoreographer.setPaused(true)
        TestViews.row(TestViews.first<RecyclerView>(root)!!, "item_feed_single_image_cta").itemView.performClick()
        AppJourney.waitUntil { (TestViews.shown(feed) as? RenleNiaFragment)?.view?.let { doors(it)?.adapter?.itemCount } == 3 }
        val box = TestViews.shown(feed)!!.requireView()
        // The bound title comes with a later frame than the doors' list can.
        AppJourney.waitUntil { TestViews.texts(box).contains("Build calendar") }
        val grid = doors(box)!!
        // The doors stand in their places: 1 (opened), 3 (locked), 2 (today's).
        assertEquals(listOf("item_puzzle_box_opened", "item_puzzle_box_unopened", "item_puzzle_box_unopened"), TestViews.rowLayouts(grid))

        // Door 2 is today's: its overlay opens, and the box opens it on a tap.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppJourney.waitUntil { shadowOf(feed).peekNextStartedActivityForResult() != null }
        val toDoor = shadowOf(feed).nextStartedActivityForResult
        assertEquals(RenleNiaOverlayActivity::class.java.name, toDoor.intent.component?.className)
        val door = Robolectric.buildActivity(RenleNiaOverlayActivity::class.java, toDoor.intent).setup().get()
        val binding = DataBindingUtil.getBinding<RenleNiaOverlayBinding>((door.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))!!
        binding.renleNiaContainer.performClick()
        AppJourney.waitUntil { TestViews.texts(door.window.decorView).contains("Behind this door") }
        assertEquals(2, AppJourney.server.doorState("advent", 2))

        // Back on the box, door 2 shows opened.
        binding.imageView.performClick()
        assertTrue(door.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(door).resultCode)
        shadowOf(feed).receiveResult(toDoor.intent, shadowOf(door).resultCode, shadowOf(door).resultIntent)
        AppJourney.waitUntil { TestViews.rowLayouts(grid)[2] == "item_puzzle_box_opened" }
        assertEquals(listOf("item_puzzle_box_opened", "item_puzzle_box_unopened", "item_puzzle_box_opened"), TestViews.rowLayouts(grid))
    }

    private fun doors(view: View) = TestViews.all(view).filterIsInstance<RecyclerView>().firstOrNull()

    /** The stand-in afresh, its feed led by a call to action that links to the puzzle box "advent". */
    private fun serveFeedWithPuzzleBoxCard() = AppJourney.serveContent { content ->
        content.getAsJsonArray("feed").asList().add(0, JsonParser.parseString(
            """{"id": "77777777-7777-4777-8777-777777777771", "feedItemType": "callToAction", "type": "CallToAction",
                "target": {"type": "deeplink", "data": {"uri": "kidsapp://renlenia/advent"}},
                "content": {"type": "singleImage", "data": {"image": "media/cta-advent.png"}}}"""
        ))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
