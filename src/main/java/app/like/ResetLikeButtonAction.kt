/*
 * A callable that clears the like button's animating flag and reapplies the view's current liked
 * state to it.
 */
package app.like

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView

class ResetLikeButtonAction(private val view: LikeButtonView) : () -> Unit {

    override fun invoke() {
        view.animating = false
        LikeButtonView.applyLikedState(view, view.liked)
    }
}
