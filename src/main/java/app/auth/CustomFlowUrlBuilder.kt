/*
 * Builds a custom flow's browser URL: the flow type picks a base URL from the configuration, then
 * query parameters and an optional fragment are added.
 */
package app.auth

import android.net.Uri

class CustomFlowUrlBuilder(
    val flowType: CustomFlowType,
    val config: LegoIdConfiguration,
    val redirectUri: RedirectUri,
    val fragment: String?
) {
    fun buildUri(): Uri {
        val customFlowsBaseUrl = when (flowType) {
            CustomFlowType.UPGRADE_ACCOUNT -> config.upgradeAccount
            CustomFlowType.EDIT_ACCOUNT -> config.editAccount
            CustomFlowType.VPC -> config.vpc
            CustomFlowType.ASYNC_VPC -> config.asyncVpc
            // An empty base gives a URL made only of the query and the fragment.
            CustomFlowType.LOGOUT -> Uri.EMPTY
        }

        // Every flow gets the same parameters; refresh is true only for EDIT_ACCOUNT and VPC, so
        // UPGRADE_ACCOUNT sends refresh=false.
        val builder = customFlowsBaseUrl.buildUpon()
            .appendQueryParameter("clientid", config.clientId)
            .appendQueryParameter("appContext", config.isAppContext.toString())
            .appendQueryParameter("adultexperience", config.isAdultExperience.toString())
            .appendQueryParameter("hideExternalLogin", config.hideExternalLogin.toString())
            .appendQueryParameter("culture", config.culture)
            .appendQueryParameter("hideCloseButton", "true")
            .appendQueryParameter(
                "refresh",
                (flowType == CustomFlowType.EDIT_ACCOUNT || flowType == CustomFlowType.VPC).toString()
            )
            .appendQueryParameter(
                "returnUrl",
                "${redirectUri.scheme}://${redirectUri.domain}${redirectUri.customFlowResponse}"
            )
        // Set as an already-encoded fragment, so the token text is placed as given.
        fragment?.let { builder.encodedFragment(fragment) }

        return builder.build()
    }
}
