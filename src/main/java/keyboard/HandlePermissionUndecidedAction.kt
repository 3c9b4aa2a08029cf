/*
 * Callback that reports an undecided permission to the host activity, tagged with the comment
 * engagement type; the host must be a BaseAuthActivity.
 */
package keyboard

import app.auth2.BaseAuthActivity
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import incentive.EngagementType

internal class HandlePermissionUndecidedAction(
    private val fragment: KeyboardFragment,
) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionUndecided(EngagementType.COMMENT)
    }
}
