/*
 * Taps the heart of the like button on the first feed card and checks two effects. The server must
 * receive exactly one like body, and once the reaction animation has had time to run, the heart
 * must end up selected.
 */
package app.effects

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LikeEffectTest {
    @Test fun likingAFeedCardSendsTheLikeAndTheButtonStaysOnAfterTheEffect() {
        val feed = AppJourney.signIn().get()
        val root = feed.window.decorView
        // The feed list fills asynchronously, so the card is looked up only after some
        // RecyclerView under the decor view has items.
        AppJourney.waitUntil { TestViews.first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
        val card = TestViews.first<RecyclerView>(root)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val likeButton = TestViews.first<LikeButtonView>(card)!!
        // The heart is taken as the like button's first child; the cast requires that child to be
        // an ImageView, and it must start unselected.
        val heart = likeButton.getChildAt(0) as ImageView
        assertTrue(!heart.isSelected)

        heart.performClick()
        AppJourney.waitUntil { AppJourney.server.sentTo("likes").isNotEmpty() }
        // single() fails if more than one like was sent, so a double send breaks the test as well.
        val like = AppJourney.server.sentTo("likes").single().asJsonObject
        assertEquals("66666666-6666-4666-8666-666666666661", like.get("id").asString)

        // Once the animation ends the button shows the like it stored meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(heart.isSelected)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
