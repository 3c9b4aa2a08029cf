/*
 * Navigates up from the held preview fragment each time it is invoked and carries no state beyond
 * that fragment reference.
 */
package app.preview

import androidx.navigation.fragment.NavHostFragment
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

class PreviewFragmentRetryAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
