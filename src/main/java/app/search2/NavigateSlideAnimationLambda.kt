package app.search2

import androidx.fragment.app.FragmentTransaction as i0_2
import com.alnolin.common.legolife.R

object NavigateSlideAnimationLambda : (i0_2) -> i0_2 {
    /**
     * apply mutates and returns the same instance, so no copy is made.
     */
    override fun invoke(input: i0_2): i0_2 =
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
