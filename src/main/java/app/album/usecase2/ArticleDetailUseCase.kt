/*
 * Fetches an article by UUID on the IO dispatcher, then asks leafLoader for data keyed by the
 * article's id, back on the caller's context. Exceptions from either step become a Result.Failure
 * instead of propagating.
 */
package app.album.usecase2

import app.article.ArticleDetailModel
import app.campaign.model.CampaignState
import app.remote.ArticleDetailRemoteSource
import app.remote.getArticleDetail
import app.ui.isNetworkError
import app.usecase.GetLeafDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

class ArticleDetailUseCase(
    private val repository: ArticleDetailRemoteSource,
    private val leafLoader: GetLeafDataUseCase,
) {
    suspend operator fun invoke(uuid: UUID): Result<ArticleDetailModel> = try {
        val data = withContext(Dispatchers.IO) { repository.getArticleDetail(uuid) }
        Result.Success(attachLeafData(data))
    } catch (e: Exception) {
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }

    /**
     * apply changes and returns the same model instance; a null from leafLoader leaves
     * campaignData untouched.
     */
    private suspend fun attachLeafData(article: ArticleDetailModel): ArticleDetailModel =
        article.apply { leafLoader(id)?.let { campaignData[CampaignState.CampaignStateIdle] = it } }
}
