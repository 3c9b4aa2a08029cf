package app.preview

import app.oblanex.navController
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment

/**
 * Whatever its name, this action only pops one destination with navigateUp.
 */
class PreviewFragmentRetryAction(private val fragment: PreviewFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navController().navigateUp()
    }
}
