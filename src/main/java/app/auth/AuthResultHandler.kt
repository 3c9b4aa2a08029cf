package app.auth

import com.alnolin.sdk.legoid.RefreshActivity

class AuthResultHandler(
    private val activity: RefreshActivity
) : (net.openid.appauth.c_2) -> Unit {
    /**
     * Every invocation is reported to the activity as a refresh failure.
     */
    override fun invoke(error: net.openid.appauth.c_2) {
        RefreshActivity.handleRefreshFailed(
            activity,
            AuthFailure(error)
        )
    }
}
