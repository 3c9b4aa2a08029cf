/*
 * Turns a one-time token from the session into a custom flow opened in the browser. It builds the
 * flow URL with the token as the fragment and wraps it in a custom tab or a view intent for the
 * selected browser. It then starts CustomFlowActivity through the activity's sign-in launcher,
 * carrying that intent. On error, it finishes the activity with result code 3 and an exception
 * that wraps the error text.
 */
package app.auth

import android.content.ActivityNotFoundException
import android.content.Intent

import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.CustomTabManager

import com.alnolin.sdk.legoid.AuthenticationActivity
import com.alnolin.sdk.legoid.CustomFlowActivity

internal class CustomFlowTokenCallback(
    private val session: AppAuthManager,
    private val activity: AuthenticationActivity,
    private val flowType: CustomFlowType,
    private val config: LegoIdConfiguration
) : AppAuthManager.TokenCallback {
    override fun onToken(token: String) {
        val redirectUri = session.redirectUri
        val builder = CustomFlowUrlBuilder(flowType, config, redirectUri, token)
        val launcher = activity.signInLauncher
        val application = activity.application
        val clientConfiguration = session.requestConfig
        val tabHelper = CustomTabManager(application)
        val browser = BrowserSelector.select(application, clientConfiguration.browserMatcher)
        val customTabsIntent = tabHelper.createTabBuilder().build()
        // This check comes after the tab intent is built; with no matching browser, the flow fails
        // with ActivityNotFoundException instead of launching.
        if (browser == null) {
            throw ActivityNotFoundException()
        }
        val uri = builder.buildUri()
        val useCustomTab = browser.useCustomTab
        // Use a custom tab when the selected browser supports it, else a plain view intent.
        val customFlowIntent = if (useCustomTab) {
            customTabsIntent.intent
        } else {
            Intent(Intent.ACTION_VIEW)
        }
        // Pinning the package makes the selected browser handle the URL rather than whichever app
        // resolves it.
        customFlowIntent.setPackage(browser.packageName)
        customFlowIntent.data = uri
        LegoIdManager.getLogger().r(
            "CustomFlowService",
            "Using " + customFlowIntent.getPackage() + " as browser for auth, custom tab = " + useCustomTab
        )
        // Passes 0 for title visibility, which is the custom tabs value for no title.
        customFlowIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0)
        // The fragment holding the token is removed before the URL is logged.
        LegoIdManager.getLogger().r("CustomFlowService", "Initiating authorization request to " + uri.buildUpon().fragment(null).build())
        val startIntent = Intent(application, CustomFlowActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .putExtra("customFlowIntent", customFlowIntent)
        launcher.launch(startIntent, null)
    }

    override fun onError(error: Any?) {
        LegoIdManager.getLogger().s("AuthenticationActivity", "presentActionWithOneTimeToken onError: $error")
        val e = LegoIdException(
            cause = CustomFlowException(
                2,
                2,
                errorDescription = error.toString()
            )
        )
        activity.finishWithResult(3, e)
    }
}
