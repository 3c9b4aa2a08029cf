/*
 * Pairs each backend service with its config key and Retrofit interface, and builds a client for
 * it on demand. getApi looks up the base URL, ensures it ends in a slash and creates a new
 * Retrofit instance on every call. Nothing here caches the result between calls.
 */
package app.api

import api.UserApi
import app.comments2.CommentsApi
import app.comments2.KeyboardService
import app.favorites.model.FavoritesApi
import app.friends.api.FriendsApi
import app.groups.GroupApi
import app.reporting.api.ReportApi
import app.sdk.config.ConfigSource
import app.social.followers.FollowersApi
import app.state.AppStateApi
import avatar.AvatarApi
import campaign.leaf.ChallengeApi
import com.google.gson.Gson
import likeapi.LikeApi
import network.api.ActivityApi
import network.api.NotificationApi
import okhttp3.OkHttpClient
import profile.ProfileApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service for one backend [Service]: its base URL is read from the app
 * configuration under [SERVICES_PATH] and the service's key, and every service shares the same
 * HTTP client and Gson instance.
 */
class ApiFactory(
    private val okHttpClient: OkHttpClient,
    private val appConfiguration: ConfigSource,
    private val gson: Gson
) {

    /**
     * configKey is the last path segment looked up under SERVICES_PATH. apiClass is the interface
     * handed to Retrofit.create, so a new service needs one constant carrying both.
     */
    enum class Service(val configKey: String, val apiClass: Class<*>) {
        ACTIVITIES_V2("activitiesv2", ActivityApi::class.java),
        APPSTATE("appstate", AppStateApi::class.java),
        AVATAR_API("avatarapi", AvatarApi::class.java),
        COMMENTS("comments", CommentsApi::class.java),
        CONTENT_DETAILS("contentdetails", ContentApi::class.java),
        CONTENT_FEED("contentfeed", ContentFeedApi::class.java),
        FAVORITING("favoriting", FavoritesApi::class.java),
        FEEDBACK("feedback", FeedbackApi::class.java),
        FOLLOWERS("followers", FollowersApi::class.java),
        FRIENDS("friends", FriendsApi::class.java),
        GALLERY("gallery", GalleryApi::class.java),
        GAMEEVENTS("gameevents", GameEventsApi::class.java),
        GROUPS("groups", GroupApi::class.java),
        KEYBOARD("keyboard", KeyboardService::class.java),
        LEAF_CAMPAIGN("leafcampaign", ChallengeApi::class.java),
        LIKES("likes", LikeApi::class.java),
        MENTIONING("mentioning", MentioningApi::class.java),
        NOTIFICATIONS("notifications", NotificationApi::class.java),
        NPC("npc", NpcApi::class.java),
        POLLS("polls", api.PollAnswerApi::class.java),
        PRODUCTREGISTRATION("productregistration", ProductRegistrationApi::class.java),
        PROFILE_API("profileapi", ProfileApi::class.java),
        PUZZLE_BOX_API("puzzleboxapi", RenleNiaApi::class.java),
        REPORT("report", ReportApi::class.java),
        REWARDS("rewards", RewardsApi::class.java),
        SEARCH("search", SearchApi::class.java),
        STICKERS("stickers", StickersApi::class.java),
        USER_BLOCKING("userblocking", UserBlockingApi::class.java),
        USER_PUBLIC_DATA("userpublicdata", UserApi::class.java),
        VPCINCENTIVE("vpcincentive", app.network.RemoteApi::class.java)
    }

    /** Returns a new Retrofit proxy of the service's API interface; callers cast it. */
    fun getApi(service: Service): Any {
        // The spread puts the two path segments first and the service key last, e.g.
        // commonconfigurations, services, polls for POLLS. A null result fails at once, and the
        // message carries the enum name.
        val baseUrl = appConfiguration.getValues(*SERVICES_PATH, service.configKey)
            ?: throw IllegalStateException("No base URL configured for ${service.name}")
        // Retrofit rejects a base URL that does not end in a slash, so one is appended when
        // missing: a value ending in /api becomes /api/.
        val retrofit = Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // The proxy is typed Any, so a cast to an interface that does not match the service fails
        // only at runtime, where the caller casts.
        return retrofit.create(service.apiClass)
    }

    /**
     * JvmField lets Java code read SERVICES_PATH as a plain static field instead of going through
     * the companion.
     */
    companion object {
        /** Where the configuration keeps one base URL per service key. */
        @JvmField
        val SERVICES_PATH = arrayOf("commonconfigurations", "services")
    }
}
