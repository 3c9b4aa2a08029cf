/*
 * Presents login when the fragment's activity is a BaseAuthActivity, and does nothing otherwise.
 */
package app.profile.settings

import app.auth2.BaseAuthActivity

class OpenLoginAction(private val fragment: ProfileSettingsFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? BaseAuthActivity)?.presentLogin()
    }
}
