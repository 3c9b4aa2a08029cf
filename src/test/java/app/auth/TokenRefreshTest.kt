/*
 * Signs in, runs RefreshActivity twice and reads the tokens through the app's AuthStateHolder. The
 * first run must finish with RESULT_OK and leave a different access token and refresh token in the
 * holder. The held state is then replaced by a copy with a refresh token the server never issued,
 * and the second run must finish with result code 3. The second run builds on the state the first
 * run left in the holder.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.sdk.legoid.RefreshActivity
import net.openid.appauth.AuthState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A token refresh through RefreshActivity: new tokens from the server, and code 3 when the server refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TokenRefreshTest {

    /**
     * A getter, so the application is looked up each time it is read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun refreshGetsNewTokensAndARefusedRefreshFails() {
        AppJourney.signIn()
        val holder = AuthStateHolder.Factory.getInstance(app)
        // The tokens are captured before the refresh so the new ones can be compared with them.
        val access = holder.current.accessToken
        val refreshToken = holder.current.refreshToken
        assertTrue(holder.current.isAuthorized)

        // setup() drives the activity through create, start and resume; nothing else triggers the
        // refresh.
        val refresh = Robolectric.buildActivity(RefreshActivity::class.java, Intent(app, RefreshActivity::class.java)).setup().get()
        // The activity finishes by itself once the refresh is answered, so its result code is only
        // read after that.
        AppJourney.waitUntil { refresh.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(refresh).resultCode)
        assertTrue(holder.current.isAuthorized)
        assertNotEquals(access, holder.current.accessToken)
        assertNotEquals(refreshToken, holder.current.refreshToken)

        // A refresh token the server never gave is refused: the activity ends with code 3.
        val state = holder.current
        // The state is round-tripped through its JSON form with only the refresh token's text
        // swapped, so every other field stays as the server left it.
        holder.replace(AuthState.jsonDeserialize(state.jsonSerializeString().replace(state.refreshToken!!, "not-a-token")))
        val refused = Robolectric.buildActivity(RefreshActivity::class.java, Intent(app, RefreshActivity::class.java)).setup().get()
        AppJourney.waitUntil { refused.isFinishing }
        // 3 is the result code RefreshActivity sets when the server refuses the refresh token.
        assertEquals(3, shadowOf(refused).resultCode)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
