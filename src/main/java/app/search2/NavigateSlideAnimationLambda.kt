/*
 * Singleton function that sets slide animations on a fragment transaction and returns that same
 * transaction, so calls can be chained.
 */
package app.search2

import androidx.fragment.app.FragmentTransaction
import com.alnolin.common.legolife.R

object NavigateSlideAnimationLambda : (FragmentTransaction) -> FragmentTransaction {
    /**
     * The pop animations mirror the forward ones.
     */
    override fun invoke(input: FragmentTransaction): FragmentTransaction =
        input.apply {
            // Enter, exit, pop enter and pop exit animations
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
}
