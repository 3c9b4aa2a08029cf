/*
 * Callback that hands a denied permission to the fragment's host activity, which must be a
 * BaseAuthActivity.
 */
package quiz

import app.auth2.BaseAuthActivity
import kotlin.jvm.internal.Lambda

class PermissionDeniedAction(private val fragment: QuizDetailFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
