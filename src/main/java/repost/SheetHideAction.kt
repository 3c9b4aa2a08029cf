/*
 * Bottom action of the general error dialog; calls popBackStackIfAttached on the fragment.
 */
package repost

import app.ui.popBackStackIfAttached

class SheetHideAction(
    val fragment: RepostsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.popBackStackIfAttached()
    }
}
