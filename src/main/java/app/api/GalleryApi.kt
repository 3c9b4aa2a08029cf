package app.api

import album.AlbumListResponse
import album.InactiveAlbumResponse
import challenge.detail.ChallengeDetailResponse
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import feed3.ChallengeEntriesPage
import feed3.CompetitionEntryCollection
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.UUID

/**
 * Gallery (albums, uploads, reposts) endpoints. The remote sources name it EntriesApi.
 */
interface GalleryApi {
    /** The signed-in user's own albums (the uploads list; reloaded after each upload). */
    @GET("albums")
    suspend fun getAlbums(
        @Query("statuses") statuses: Array<AlbumStatus>,
        @Query("experience") experience: Array<String>,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<AlbumListResponse>

    @GET
    suspend fun getAlbumsPage(@Url url: String): Response<AlbumListResponse>

    /** Another user's albums with these statuses, in these locales and content types. */
    @GET("users/{userId}/albums")
    suspend fun getAlbums(
        @Path("userId") userId: String,
        @Query("statuses") statuses: Array<AlbumStatus>,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("locales") locales: List<String>,
        @Query("contentType") contentType: Array<String>
    ): Response<AlbumListResponse>

    @DELETE("albums/{albumId}")
    suspend fun deleteUpload(@Path("albumId") uploadId: UUID): Response<Unit>

    @GET("albums/{albumId}/inactive")
    suspend fun getInactiveAlbumDetail(@Path("albumId") albumId: UUID): Response<InactiveAlbumResponse>

    @GET("albums/reposts")
    suspend fun getReposts(@Query("hashtags") hashtags: Array<String>, @Query("pageSize") pageSize: Int): Response<AlbumListResponse>

    @GET("albums/reposts")
    suspend fun getRepostsPage(@Query("nextToken") nextToken: String): Response<AlbumListResponse>

    /** Entries of the challenges with these tags; page picks the page of size take. */
    @GET("challenges/entries")
    suspend fun getChallengeEntries(
        @Query("tags") tags: Array<String>,
        @Query("take") take: Int,
        @Query("page") page: Int,
        @Query("market") market: List<String>,
        @Query("experience") experience: Array<String>
    ): Response<ChallengeEntriesPage>

    /** The challenge-entries page that a page token points at. */
    @GET("challenges/entries")
    suspend fun getChallengeEntry(@Query("pageToken") pageToken: String): Response<ChallengeEntriesPage>

    @GET("competitions/{competitionId}/entries")
    suspend fun getCompetitionEntries(
        @Path("competitionId") competitionId: UUID,
        @Query("take") take: Int,
        @Query("page") page: Int,
        @Query("market") market: List<String>,
        @Query("experience") experience: Array<String>
    ): Response<CompetitionEntryCollection>

    /** The competition-entries page that a page token points at. */
    @GET("competitions/entries")
    suspend fun getCompetitionEntry(@Query("pageToken") pageToken: String): Response<CompetitionEntryCollection>

    /** The weekly challenge of a contribution (its system tags), in these markets. */
    @GET("weekly/{contributionId}/challenge")
    suspend fun getWeeklyAlbumChallengeId(
        @Path("contributionId") contributionId: UUID,
        @Query("markets") markets: List<String>,
        @Query("includeInactive") includeInactive: Boolean
    ): Response<ChallengeDetailResponse>

    /** Opens an album for an upload; the images, texts and tags follow, then completeAlbum. */
    @POST("albums")
    suspend fun createAlbum(@Body request: CreateAlbumRequest): Response<CreateAlbumResponse>

    /** Adds one image (the JPEG file as the body) to an open album. */
    @POST("albums/{albumId}/images")
    suspend fun uploadImage(@Path("albumId") albumId: UUID, @Body file: RequestBody): Response<Unit>

    @PUT("albums/{albumId}/title")
    suspend fun setTitle(@Path("albumId") albumId: UUID, @Body text: SetTextRequest): Response<Unit>

    @PUT("albums/{albumId}/description")
    suspend fun setDescription(@Path("albumId") albumId: UUID, @Body text: SetTextRequest): Response<Unit>

    @PUT("albums/{albumId}/tags")
    suspend fun setTags(@Path("albumId") albumId: UUID, @Body text: SetCatalogTagsRequest): Response<Unit>

    /** Closes the upload: the album goes on to moderation. */
    @POST("albums/{albumId}/complete")
    suspend fun completeAlbum(@Path("albumId") albumId: UUID): Response<Unit>
}

typealias EntriesApi = GalleryApi

/** UploadsRemoteSource's name for the gallery API (AppComponent passes galleryApi). */
typealias AlbumsApi = GalleryApi
