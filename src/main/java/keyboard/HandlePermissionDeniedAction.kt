/*
 * Wraps a keyboard fragment as a no-argument callback that reports a denied permission to its host
 * activity, which must be a BaseAuthActivity.
 */
package keyboard

import app.auth2.BaseAuthActivity
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment

internal class HandlePermissionDeniedAction(
    private val fragment: KeyboardFragment,
) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
