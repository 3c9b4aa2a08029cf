/*
 * When invoked, finds the fragment's NavController and navigates up; findNavController throws if
 * the fragment has no navigation host.
 */
package app.preview

import androidx.navigation.fragment.NavHostFragment
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

class PreviewFragmentHideAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
