/*
 * Sealed hierarchy of reaction states. Besides the two plain objects, each state holds an Activity
 * and a fixed drawable, and the action classes read both to play an effect. Each action class
 * casts to one exact subclass.
 */
package app.effects

import android.app.Activity
import com.alnolin.common.legolife.R

sealed class ReactionState {
    /**
     * These states carry no activity or icon, and none of the shown actions accept them.
     */
    object NoneState : ReactionState()
    object IdleState : ReactionState()

    /**
     * A and B variants in each family share a drawable; the shown actions play a large burst for A
     * and a small one for B.
     */
    class LikeAState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_like_on
    }
    class LikeBState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_like_on
    }
    class CandyLikeAState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_like_candy_on
    }
    class CandyLikeBState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_like_candy_on
    }
    class ValentineLikeAState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_friends_valentine_like_on
    }
    class ValentineLikeBState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_friends_valentine_like_on
    }
    class VeggieLikeAState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_like_veggie_on
    }
    class VeggieLikeBState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.ic_like_veggie_on
    }
    class MinifigParticleState(val activity: Activity) : ReactionState() {
        val iconRes = R.drawable.particle_minifighead
    }
}
