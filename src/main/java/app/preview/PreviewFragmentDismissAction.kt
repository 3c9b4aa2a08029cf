package app.preview

import app.oblanex.navController
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

/**
 * Dismiss only navigates up, with no other state change.
 */
class PreviewFragmentDismissAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navController().navigateUp()
    }
}
