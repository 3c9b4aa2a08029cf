package app.api

import album.AlbumListResponse
import album.InactiveAlbumResponse
import com.alnolin.common.legolife.core.model.album.AlbumStatus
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

    suspend fun deleteUpload(uploadId: UUID): Response<Unit>

    suspend fun getInactiveAlbumDetail(albumId: UUID): Response<InactiveAlbumResponse>

    suspend fun getReposts(hashtags: Array<String>, pageSize: Int): Response<AlbumListResponse>

    suspend fun getRepostsPage(nextToken: String): Response<AlbumListResponse>
}

typealias EntriesApi = GalleryApi
