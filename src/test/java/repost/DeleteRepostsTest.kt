/*
 * Builds a RepostsViewModel by hand over an in-memory Room database, with no server. Every service
 * interface is made with java.lang.reflect.Proxy: the two delete calls answer with a successful
 * Retrofit Response, and any other method throws. One reposts repository and one deleted-items
 * source are shared across the pieces that need them. The test runs a DeleteRepostsContinuation
 * over a three-item list at index 1. It then expects the view model's reposts to hold the first
 * and last items only.
 */
package repost

import album.upload.DeleteMyAlbumUseCase
import android.os.Looper
import androidx.room.Room
import api.UserApi
import app.api.GalleryApi
import app.api.MentioningApi
import app.avatar.AvatarService
import app.feed.model.FeedItem
import app.local.AlbumLocalSource
import app.local.DeletedLocalSource
import app.profile.settings.UserPreferences
import app.remote.MentioningRemoteSource
import app.remote.MyUploadsRemoteSource
import app.remote.UploadsRemoteSource
import app.reporting.ReportRepository
import app.reporting.api.ReportApi
import app.repository.MyUploadsRepository
import app.repository.RepostRepository
import app.sdk.config.ConfigSource
import app.usecase.GetMoreRepostUseCase
import app.usecase.GetRepostsUseCase
import app.usecase.GetUserUseCase
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import user.UserRepository
import app.report.ReportRepository as ReportDao

/** Confirming the delete of an own repost: once the server has deleted it, it leaves the reposts list. */
@RunWith(RobolectricTestRunner::class)
class DeleteRepostsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database lives in memory only, and close() shuts it after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, LegoLifeDatabase::class.java).build()

    /**
     * The market is "en-US", the experience is "kids", and every keyed lookup gives null.
     */
    private val config = object : ConfigSource {
        override fun getValue(key: String): String? = null
        override fun getMarket() = "en-US"
        override fun getAlternateValue(key: String): String? = null
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience() = "kids"
    }

    /** A service whose deletes succeed and whose other calls fail (the first load of reposts then fails quietly). */
    private inline fun <reified T> service(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.name) {
            "deleteUpload", "deleteMentionedUsers" -> Response.success(Unit)
            "toString" -> T::class.java.simpleName
            else -> throw IllegalStateException("not served: " + method.name)
        }
    } as T

    /**
     * JUnit 4 makes a new instance of the test class for each test method, so each test builds its
     * own database and this closes it.
     */
    @After
    fun close() = database.close()

    @Test
    fun aDeletedRepostLeavesTheList() {
        // This repository is handed to both reposts use cases and also, on its own, as the view
        // model's last argument, so all three work on the same instance.
        val reposts = RepostRepository(UploadsRemoteSource(service<GalleryApi>()), AvatarService(config))
        val users = UserRepository(service<UserApi>(), UserPreferences(app))
        // The same DeletedLocalSource goes both into MyUploadsRepository and into
        // DeleteMyAlbumUseCase, so both of them use one instance.
        val deleted = DeletedLocalSource(database.albumDao())
        val viewModel = RepostsViewModel(
            UUID.randomUUID(),
            GetRepostsUseCase(reposts),
            GetMoreRepostUseCase(reposts),
            DeleteMyAlbumUseCase(
                MyUploadsRepository(AlbumLocalSource(database), MyUploadsRemoteSource(service<GalleryApi>(), config), deleted),
                deleted,
                MentioningRemoteSource(service<MentioningApi>())
            ),
            ReportRepository(service<ReportApi>(), service<ReportDao>(), users),
            GetUserUseCase(users),
            reposts
        )
        // Runs whatever the view model posted to the main looper when it was made, so that work
        // has finished before the delete runs.
        shadowOf(Looper.getMainLooper()).idle()
        // The three items are of different FeedItem kinds, so no two are equal, and the expected
        // list shows exactly which one was removed.
        val first = FeedItem.HubSectionList(emptyList())
        val mine = FeedItem.InfoBannerList(emptyList())
        val last = FeedItem.EmptyState("red")

        // The trailing () calls the continuation's invoke operator, and runBlocking waits for it
        // to finish. Index 1 points at mine, the middle item.
        runBlocking { DeleteRepostsContinuation(viewModel, UUID.randomUUID(), listOf(first, mine, last), 1)() }

        // The order is kept: first and then last, without the item that was at index 1.
        assertEquals(listOf(first, last), viewModel.reposts.value)
    }
}
