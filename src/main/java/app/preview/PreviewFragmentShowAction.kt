/*
 * Wraps the preview fragment in a () -> Unit callback whose only effect is an up-navigation
 * through the fragment's nav controller.
 */
package app.preview

import androidx.navigation.fragment.NavHostFragment
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

class PreviewFragmentShowAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
