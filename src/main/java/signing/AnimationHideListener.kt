/*
 * Hides a Lottie view when its animation finishes or is cancelled, then unregisters itself from
 * that view.
 */
package signing

import android.animation.Animator
import android.view.View
import app.listeners2.AnimatorListenerAdapter as SimpleAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView

class AnimationHideListener(
private val view: CodeOfConductSigningView,
private val lottieView: LottieAnimationView
) : SimpleAnimatorListener() {

    /**
     * A cancelled animation gets the same teardown as a finished one, so the view is hidden either
     * way.
     */
    override fun onAnimationCancel(animation: Animator) {
        lottieView.visibility = View.GONE
        // Removing itself inside the callback stops this listener from hiding the view on later
        // plays.
        lottieView.removeAnimatorListener(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
        lottieView.removeAnimatorListener(this)
    }
}
