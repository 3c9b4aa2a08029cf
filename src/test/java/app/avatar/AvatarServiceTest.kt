/*
 * Checks that AvatarService builds avatar URLs from the "avatarservice" alternate value of a
 * ConfigSource. Each URL is that base, then api/v4/avatar/, the user's UUID and a size segment
 * ("bighead" or "large"). A nonce that is not blank is added as the "nounce" query value. With no
 * service configured, building a URL throws.
 */
package app.avatar

import app.sdk.config.ConfigSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AvatarServiceTest {

    /**
     * Only getAlternateValue("avatarservice") answers, with the given value; passing null makes
     * the service unconfigured.
     */
    private fun config(avatarService: String?) = object : ConfigSource {
        override fun getValue(key: String): String? = null
        override fun getMarket() = "en-GB"
        override fun getAlternateValue(key: String) = if (key == "avatarservice") avatarService else null
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience() = "kids"
    }

    private val user = UUID.fromString("0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0002")

    @Test
    fun buildsTheAvatarUrlsFromTheConfiguredServiceWithAnOptionalNonce() {
        val service = AvatarService(config("http://127.0.0.1:8090/avatars/"))

        assertEquals(
            "http://127.0.0.1:8090/avatars/api/v4/avatar/$user/bighead",
            service.avatarHeadUrl(null, user).toString()
        )
        assertEquals(
            "http://127.0.0.1:8090/avatars/api/v4/avatar/$user/large?nounce=n1",
            service.avatarUrl("n1", user).toString()
        )
        // A blank nonce such as " " is left out of the URL, exactly as null is.
        assertEquals(
            "http://127.0.0.1:8090/avatars/api/v4/avatar/$user/large",
            service.avatarUrl(" ", user).toString()
        )
    }

    @Test(expected = IllegalStateException::class)
    fun withoutAConfiguredServiceNoUrlCanBeMade() {
        // With a null alternate value, building even the head URL throws IllegalStateException.
        AvatarService(config(null)).avatarHeadUrl(null, user)
    }
}
