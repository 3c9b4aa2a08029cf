package app.api

import album.AlbumListResponse
import album.InactiveAlbumResponse
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import feed3.ChallengeEntriesPage
import feed3.CompetitionEntryCollection
import retrofit2.Response
import java.util.UUID

/**
 * Gallery (albums, uploads, reposts) endpoints. The remote sources name it EntriesApi.
 */
interface GalleryApi {
    suspend fun getAlbums(
        statuses: Array<AlbumStatus>,
        experience: Array<String>,
        page: Int,
        pageSize: Int
    ): Response<AlbumListResponse>

    suspend fun getAlbumsPage(url: String): Response<AlbumListResponse>

    /** Another user's albums with these statuses, in these locales and content types. */
    suspend fun getAlbums(
        userId: String,
        statuses: Array<AlbumStatus>,
        page: Int,
        pageSize: Int,
        locales: List<String>,
        contentType: Array<String>
    ): Response<AlbumListResponse>

    suspend fun deleteUpload(uploadId: UUID): Response<Unit>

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
}

typealias EntriesApi = GalleryApi

/** UploadsRemoteSource's name for the gallery API (AppComponent passes galleryApi). */
typealias AlbumsApi = GalleryApi
