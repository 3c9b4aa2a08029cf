/*
 * Posts a comment to an album through CommentsRemoteSource and reads the album's first page of
 * comments back. The source sits on a Retrofit CommentsApi pointed at a StubServer that serves
 * stubs/server/content.json. The posted comment's id and text must be on that page. The addComment
 * call must come before the page read for the new comment to be found.
 */
package app.comments2

import app.comments.model.AddCommentRequest
import app.sdk.config.ConfigSource
import android.net.Uri
import app.json.adapters.ModerationStatusTypeAdapter
import app.json.adapters.UriTypeAdapter
import app.json.adapters.UuidTypeAdapter
import com.alnolin.sdk.comments.model.ModerationStatus
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.nio.file.Paths
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class CommentsRemoteSourceTest {

    private val server = StubServer(0, Paths.get("stubs/server/content.json")).start()

    /**
     * Every lookup answers null except the market "en-US" and the experience "kids".
     */
    private val config = object : ConfigSource {
        override fun getValue(key: String): String? = null
        override fun getMarket() = "en-US"
        override fun getAlternateValue(key: String): String? = null
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience() = "kids"
    }

    // The Gson and the Retrofit service are built as the app's components build them (AppComponent's
    // Gson with the app's type adapters, ApiFactory's Retrofit with one base URL).
    private val gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
        .registerTypeAdapter(UUID::class.java, UuidTypeAdapter())
        .registerTypeAdapter(ModerationStatus::class.java, ModerationStatusTypeAdapter())
        .create()

    /**
     * The base URL gets a trailing "/", which Retrofit requires of a base URL.
     */
    private val remote = CommentsRemoteSource(
        Retrofit.Builder()
            .baseUrl(server.baseUrl() + "/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CommentsApi::class.java),
        config
    )

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPostedCommentComesBackOnTheAlbumsFirstPage() = runBlocking {
        val album = UUID.fromString("66666666-6666-4666-8666-666666666662")

        // addComment may return null; the !! below fails the test if it does.
        val posted = remote.addComment(AddCommentRequest(album, "Album", "en-US", "Nice castle!", null))
        val page = remote.getCommentsPage(album, "Album", 20)

        assertEquals("Nice castle!", posted!!.comment)
        // The page is matched by id and text together, so another comment with the same words does
        // not count.
        assertTrue(page.items.any { it.id == posted.id && it.comment == "Nice castle!" })
    }
}
