/*
 * Passes an AppAuth AuthorizationException to RefreshActivity.handleRefreshFailed as a
 * LegoIdException, for the activity it was built with. As a function type, it can serve wherever
 * an error handler of that shape is expected.
 */
package app.auth

import com.alnolin.sdk.legoid.RefreshActivity
import net.openid.appauth.AuthorizationException

class AuthResultHandler(
    private val activity: RefreshActivity
) : (AuthorizationException) -> Unit {
    override fun invoke(error: AuthorizationException) {
        RefreshActivity.handleRefreshFailed(
            activity,
            LegoIdException(error)
        )
    }
}
