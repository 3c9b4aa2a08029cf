/*
 * Adapts the brick counter animation into a plain function object, so an animation end callback
 * can start it.
 */
package brilelix

import androidx.lifecycle.lifecycleScope
import app.databinding.SetDetailBinding2
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment
import kotlinx.coroutines.launch

class BrickCounterAnimationLauncher(
    private val fragment: SetDetailFragment,
    private val binding: SetDetailBinding2,
    private val startValue: Int,
    private val range: Int,
) : () -> Unit {
    override fun invoke() {
        // Tied to the view lifecycle, so destroying the view cancels the pending animation.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            brickCounterAnimator(fragment, binding, startValue, range)
        }
    }
}
