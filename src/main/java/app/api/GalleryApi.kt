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
    suspend fun getAlbums(
        userId: String,
        statuses: Array<AlbumStatus>,
        page: Int,
        pageSize: Int,
        locales: List<String>,
        contentType: Array<String>
    ): Response<AlbumListResponse>

    @DELETE("albums/{albumId}")
    suspend fun deleteUpload(@Path("albumId") uploadId: UUID): Response<Unit>

    suspend fun getInactiveAlbumDetail(albumId: UUID): Response<InactiveAlbumResponse>

    suspend fun getReposts(hashtags: Array<String>, pageSize: Int): Response<AlbumListResponse>

    suspend fun getRepostsPage(nextToken: String): Response<AlbumListResponse>

    /** Entries of the challenges with these tags; page picks the page of size take. */
    suspend fun getChallengeEntries(
        tags: Array<String>,
        take: Int,
        page: Int,
        market: List<String>,
        experience: Array<String>
    ): Response<ChallengeEntriesPage>

    /** The challenge-entries page that a page token points at. */
    suspend fun getChallengeEntry(pageToken: String): Response<ChallengeEntriesPage>

    suspend fun getCompetitionEntries(
        competitionId: UUID,
        take: Int,
        page: Int,
        market: List<String>,
        experience: Array<String>
    ): Response<CompetitionEntryCollection>

    /** The competition-entries page that a page token points at. */
    suspend fun getCompetitionEntry(pageToken: String): Response<CompetitionEntryCollection>

    /** The weekly challenge of a contribution (its system tags), in these markets. */
    suspend fun getWeeklyAlbumChallengeId(
        contributionId: UUID,
        markets: List<String>,
        includeInactive: Boolean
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
