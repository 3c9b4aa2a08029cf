/*
 * Declares one Retrofit GET per content type, each returning the raw Response so callers check the
 * status and body themselves. Most lookups take a content UUID and a market query value. Videos
 * filter by audiences, products by audience, and album detail takes no filter at all.
 */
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
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Content detail endpoints (challenges, competitions, quizzes, videos, products, articles, polls,
 * albums). The remote sources name it PollDetailApi.
 */
interface ContentApi {
    @GET("challenges/{id}")
    suspend fun getChallengeDetail(@Path("id") id: UUID, @Query("market") market: String): Response<ChallengeDetailResponse>

    @GET("competitions/{id}")
    suspend fun getCompetitionDetail(@Path("id") id: UUID, @Query("market") market: String): Response<CompetitionDetailResponse>

    @GET("quizzes/{id}")
    suspend fun getQuizDetail(@Path("id") id: UUID, @Query("market") market: String): Response<QuizDetailResponse>

    @GET("videos/{videoId}")
    suspend fun getVideoDetail(@Path("videoId") videoId: UUID, @Query("audiences") audiences: String): Response<VideoDetailResponse>

    @GET("products/{id}")
    suspend fun getProduct(@Path("id") id: UUID, @Query("audience") audience: String): Response<CardDto>

    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") id: UUID, @Query("market") market: String): Response<ArticleDetailResponse>

    @GET("polls/{id}")
    suspend fun getPollDetail(@Path("id") id: UUID, @Query("market") market: String): Response<PollDetailResponse>

    /**
     * Takes no market, unlike its neighbours. It returns AlbumDetailResponse, while getAlbum below
     * reads the npc path into NpcAlbumResponse.
     */
    @GET("albums/{albumId}")
    suspend fun getAlbumDetail(@Path("albumId") albumId: UUID): Response<AlbumDetailResponse>

    @GET("npc/albums/{id}")
    suspend fun getAlbum(@Path("id") id: UUID, @Query("market") market: String): Response<NpcAlbumResponse>
}

/**
 * An alias only: PollDetailApi and ContentApi are one type, so one proxy from ApiFactory serves
 * both names.
 */
typealias PollDetailApi = ContentApi
