package app.api

import app.album.AlbumDetailResponse
import app.article.ArticleDetailResponse
import app.cards.CardDto
import app.competition.detail.CompetitionDetailResponse
import app.poll.PollDetailResponse
import app.quiz2.QuizDetailResponse
import app.remote.NpcAlbumResponse
import challenge.detail.ChallengeDetailResponse
import retrofit2.Response
import video.VideoDetailResponse
import java.util.UUID

/**
 * Content detail endpoints (challenges, competitions, quizzes, videos, products, articles, polls,
 * albums). The remote sources name it PollDetailApi.
 */
interface ContentApi {
    suspend fun getChallengeDetail(id: UUID, market: String): Response<ChallengeDetailResponse>

    suspend fun getCompetitionDetail(id: UUID, market: String): Response<CompetitionDetailResponse>

    suspend fun getQuizDetail(id: UUID, market: String): Response<QuizDetailResponse>

    suspend fun getVideoDetail(videoId: UUID, audiences: String): Response<VideoDetailResponse>

    suspend fun getProduct(id: UUID, audience: String): Response<CardDto>

    suspend fun getArticle(id: UUID, market: String): Response<ArticleDetailResponse>

    suspend fun getPollDetail(id: UUID, market: String): Response<PollDetailResponse>

    suspend fun getAlbumDetail(albumId: UUID): Response<AlbumDetailResponse>

    suspend fun getAlbum(id: UUID, market: String): Response<NpcAlbumResponse>
}

typealias PollDetailApi = ContentApi
