/*
 * Callback usable as a () -> Unit that leaves the preview fragment by navigating up in its nav
 * controller.
 */
package app.preview

import androidx.navigation.fragment.NavHostFragment
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

class PreviewFragmentDismissAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
