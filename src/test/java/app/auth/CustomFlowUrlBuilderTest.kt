package app.auth

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFlowUrlBuilderTest {

    private val base = "https://127.0.0.1/account/"
    /**
     * "en-GB" and "client-1" come back as the culture and clientid query values in the first test.
     */
    private val config = LegoIdConfiguration(
        "en-GB", "client-1", true, false, true,
        Uri.parse(base + "authority"), Uri.parse(base + "ott"), Uri.parse(base + "ottsession"),
        Uri.parse(base + "upgrade"), Uri.parse(base + "edit"), Uri.parse(base + "vpc"), Uri.parse(base + "asyncvpc")
    )
    private val redirect = RedirectUri("legolife", "auth", "/done", "/customflow")

    @Test
    fun editAccountOpensTheEditPageWithTheSignInSettingsAndAReturnUrl() {
        // The last argument, "tab=1", comes back unchanged as the URI's encoded fragment.
        val uri = CustomFlowUrlBuilder(CustomFlowType.EDIT_ACCOUNT, config, redirect, "tab=1").buildUri()

        // The path is the edit endpoint's path, /account/ from the base plus "edit".
        assertEquals("/account/edit", uri.path)
        assertEquals("client-1", uri.getQueryParameter("clientid"))
        assertEquals("true", uri.getQueryParameter("appContext"))
        assertEquals("false", uri.getQueryParameter("adultexperience"))
        assertEquals("en-GB", uri.getQueryParameter("culture"))
        assertEquals("true", uri.getQueryParameter("refresh"))
        assertEquals("legolife://auth/customflow", uri.getQueryParameter("returnUrl"))
        assertEquals("tab=1", uri.encodedFragment)
    }

    @Test
    fun onlyEditAccountAndVpcRefreshAndLogoutHasNoBasePage() {
        // VPC asks for a refresh, like EDIT_ACCOUNT in the first test, while UPGRADE_ACCOUNT gets
        // refresh=false.
        assertEquals("true", CustomFlowUrlBuilder(CustomFlowType.VPC, config, redirect, null).buildUri().getQueryParameter("refresh"))
        assertEquals("false", CustomFlowUrlBuilder(CustomFlowType.UPGRADE_ACCOUNT, config, redirect, null).buildUri().getQueryParameter("refresh"))
        val logout = CustomFlowUrlBuilder(CustomFlowType.LOGOUT, config, redirect, null).buildUri()
        assertNull(logout.host)
        assertNull(logout.encodedFragment)
        assertEquals("client-1", logout.getQueryParameter("clientid"))
    }
}
