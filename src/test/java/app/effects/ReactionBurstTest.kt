/*
 * Plays reaction bursts in a bare activity and watches the content view's children through a
 * hierarchy listener. Two 40x40 ImageViews are added first: a heart the bursts start from and an
 * overlay that fadeInThenCallback fades. Any child added or removed after that, while the main
 * looper is idled, is a burst layer.
 */
package app.effects

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactionBurstTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    private val heart = ImageView(activity).also { content.addView(it, 40, 40) }
    private val overlay = ImageView(activity).also { content.addView(it, 40, 40) }
    private val added = mutableListOf<View>()
    private val removed = mutableListOf<View>()

    /**
     * The listener is set only after both image views are added, so neither of them ever appears
     * in added.
     */
    init {
        content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { added += child }
            override fun onChildViewRemoved(parent: View, child: View) { removed += child }
        })
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test fun aBurstDrawsOnALayerOverTheScreenThatGoesWhenItsParticlesDie() {
        var ended = false
        ReactionAnimations.fadeInThenCallback(overlay, LikeAAction(ReactionState.LikeAState(activity), heart)) { ended = true }
        idle(3000)
        // Exactly one layer appeared, and since it is not an image view it is neither of the two
        // set up above. Finding it in removed as well, with the child count back at two, shows it
        // was taken off within the 3000 ms idle.
        assertEquals(1, added.size)
        assertTrue(added.single() !is ImageView)
        assertEquals(added, removed)
        assertTrue(ended)
        // The overlay faded in and was hidden again.
        assertEquals(0f, overlay.alpha)
        assertEquals(2, content.childCount)
    }

    @Test fun eachReactionPlaysItsBurst() {
        val bursts = listOf(
            LikeBAction(ReactionState.LikeBState(activity), heart),
            CandyLikeAAction(ReactionState.CandyLikeAState(activity), heart),
            CandyLikeBAction(ReactionState.CandyLikeBState(activity), heart),
            ValentineLikeAAction(ReactionState.ValentineLikeAState(activity), heart),
            ValentineLikeBAction(ReactionState.ValentineLikeBState(activity), heart),
            VeggieLikeAAction(ReactionState.VeggieLikeAState(activity), heart),
            VeggieLikeBAction(ReactionState.VeggieLikeBState(activity), heart),
            MinifigParticleAction(ReactionState.MinifigParticleState(activity), heart),
        )
        // All eight bursts start on the same overlay at once. One layer each is expected, and all
        // of them must be gone again after the idle.
        bursts.forEach { ReactionAnimations.fadeInThenCallback(overlay, it) {} }
        idle(3000)
        assertEquals(bursts.size, added.size)
        assertEquals(2, content.childCount)
    }

    /**
     * An action paired with another reaction's state fails on invoke with a ClassCastException.
     */
    @Test(expected = ClassCastException::class)
    fun anActionPlaysOnlyItsOwnState() {
        LikeBAction(ReactionState.LikeAState(activity), heart).invoke()
    }
}
