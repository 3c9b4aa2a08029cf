/*
 * Invoking this callback looks up the navigation controller for the held fragment and calls
 * navigateUp, returning Unit.
 */
package app.preview

import androidx.navigation.fragment.NavHostFragment
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

class PreviewFragmentSubmitAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
