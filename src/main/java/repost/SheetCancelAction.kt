/*
 * Top action of the no-connection dialog; calls popBackStackIfAttached on the fragment.
 */
package repost

import app.ui.popBackStackIfAttached

class SheetCancelAction(
    val fragment: RepostsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.popBackStackIfAttached()
    }
}
