package app.preview

import app.oblanex.navController
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

/**
 * Despite the name, this also only navigates up one destination.
 */
class PreviewFragmentShowAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navController().navigateUp()
    }
}
