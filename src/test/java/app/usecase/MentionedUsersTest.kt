/*
 * Connects the mentioning, user, avatar and NPC APIs to a StubServer loaded from a JSON file,
 * through one Retrofit client with Gson adapters for Uri and UUID. Each test sets mentioned user
 * ids for an album on the remote source. It then either fetches them into MentioningRepository's
 * mentionsByUser map or takes the first list from GetMentionedUsersUseCase and compares display
 * names. JUnit builds a new instance for each test, so each test gets its own server, which is
 * stopped after it.
 */
package app.usecase

import android.net.Uri
import api.UserApi
import app.api.MentioningApi
import app.api.NpcApi
import app.avatar.AvatarService
import app.json.adapters.UriTypeAdapter
import app.json.adapters.UuidTypeAdapter
import app.profile.settings.UserPreferences
import app.remote.MentioningRemoteSource
import app.repository.MentioningRepository
import app.repository.fetchMentionedUsers
import app.sdk.config.ConfigSource
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import npc.storage.NpcsRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import user.UserRepository
import java.nio.file.Paths
import java.util.UUID

/** The users mentioned in an album, read from the stand-in server as the album screens read them. */
@RunWith(RobolectricTestRunner::class)
class MentionedUsersTest {

    /**
     * Port 0 lets the system pick a free port, and baseUrl() then gives the address that every
     * client below uses.
     */
    private val server = StubServer(0, Paths.get("stubs/server/content.json")).start()

    /**
     * Only the avatarservice key gets an address, through getAlternateValue, and it points at the
     * same server with a trailing slash; every other key lookup returns null, and the market and
     * experience are fixed.
     */
    private val config = object : ConfigSource {
        override fun getValue(key: String): String? = null
        override fun getMarket() = "en-US"
        override fun getAlternateValue(key: String) = if (key == "avatarservice") server.baseUrl() + "/" else null
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience() = "kids"
    }

    /**
     * Retrofit requires a base URL that ends in a slash, hence the appended /; the adapters let
     * Gson read Uri and UUID values from the server's JSON.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl() + "/")
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .registerTypeAdapter(UUID::class.java, UuidTypeAdapter())
            .create()))
        .build()

    /**
     * The remote source stays in a field so that tests can set mentions on it directly.
     */
    private val remote = MentioningRemoteSource(retrofit.create(MentioningApi::class.java))
    private val mentioning = MentioningRepository(remote)
    private val mentionedUsers = GetMentionedUsersUseCase(
        mentioning,
        UserRepository(retrofit.create(UserApi::class.java), UserPreferences(RuntimeEnvironment.getApplication())),
        AvatarService(config),
        NpcsRepository(retrofit.create(NpcApi::class.java), config)
    )

    /**
     * Runs after each test, so the next test's new instance starts its own server.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun anAlbumsMentionsStayWhenAnotherAlbumsAreRead() = runBlocking {
        // Mentions are set for both albums before either is fetched.
        remote.setMentionedUsers(listOf(FRIEND.toString()), ROCKET)
        remote.setMentionedUsers(listOf(OTHER.toString()), CASTLE)

        fetchMentionedUsers(mentioning, ROCKET)
        // Fetching the second album must leave the first album's entry in mentionsByUser, which is
        // keyed by album id.
        fetchMentionedUsers(mentioning, CASTLE)

        // The ids were set as strings but are compared as UUIDs, so the repository is expected to
        // parse them.
        assertEquals(listOf(FRIEND), mentioning.mentionsByUser.value[ROCKET])
        assertEquals(listOf(OTHER), mentioning.mentionsByUser.value[CASTLE])
    }

    @Test
    fun anAlbumShowsTheUsersItMentions() = runBlocking {
        // This test does not call fetchMentionedUsers, so the expected names depend on the use
        // case reading the mentions itself.
        remote.setMentionedUsers(listOf(FRIEND.toString(), OTHER.toString()), ROCKET)

        // The use case is called with the album id and a user id; first() takes only its first
        // emitted list.
        val shown = mentionedUsers(ROCKET, FRIEND).first()

        assertEquals(listOf("BrickFan7", "PlateMaster"), shown.map { it.displayName })
    }

    @Test
    fun aMentionedUserWhoIsGoneIsLeftOutAndTheOthersShow() = runBlocking {
        // GONE sits between the other two ids, and the expected list drops only it while FRIEND
        // and OTHER keep their order.
        remote.setMentionedUsers(listOf(FRIEND.toString(), GONE.toString(), OTHER.toString()), ROCKET)
        fetchMentionedUsers(mentioning, ROCKET)

        val shown = mentionedUsers(ROCKET, FRIEND).first()

        assertEquals(listOf("BrickFan7", "PlateMaster"), shown.map { it.displayName })
    }

    companion object {
        /**
         * ROCKET and CASTLE are album ids, while FRIEND, OTHER and GONE are user ids that are set
         * as strings and read back as UUIDs.
         */
        val ROCKET: UUID = UUID.fromString("66666666-6666-4666-8666-666666666661")
        val CASTLE: UUID = UUID.fromString("66666666-6666-4666-8666-666666666662")
        val FRIEND: UUID = UUID.fromString("22222222-2222-4222-8222-222222222222")
        val OTHER: UUID = UUID.fromString("33333333-3333-4333-8333-333333333333")
        val GONE: UUID = UUID.fromString("44444444-4444-4444-8444-444444444444")
    }
}
