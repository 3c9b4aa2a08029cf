/*
 * Loads one article and, on success, copies its fields into the view model's observable values,
 * builds the detail items, and starts merging live comment updates into those items. The article
 * load suspends inside run, while the comment collection is launched in the given scope and keeps
 * running after run returns. On failure it hides progress and emits a one-time Retry or Dismiss
 * event, depending on the failure type.
 */
package app.injection

import d8.ButtonBindingAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.detail.adapter.mergeComments
import comment.CommentDelegate
import livedata.ConsumableEvent
import livedata.Result

internal class ArticleDataCoroutine constructor(
    private val viewModel: ArticleDetailViewModel
) {

    /**
     * Fields are filled before progressVisible is cleared, so observers see the content before the
     * spinner disappears.
     */
    suspend fun run(scope: CoroutineScope) {
        val localViewModel = viewModel
        val articleData = localViewModel.articleRepository.loadArticle(localViewModel.articleId)

        if (articleData is Result.Success) {
            val article = articleData.data
            localViewModel.trackingManager.cmsBuilder().build().articleDetailView(article.id, article.title)
            ButtonBindingAdapters.setSrc(localViewModel.imageUrl, article.mainImage)

            localViewModel.title.value = article.topText
            localViewModel.articleName.value = article.title
            localViewModel.publishDate.value = article.publishTime

            localViewModel.detailItems.value = localViewModel.createDetailItems(article)
            localViewModel.progressVisible.value = false

            // Each emitted list is merged into whatever detailItems holds at that moment; if
            // detailItems is null, the result stays null.
            val commentsFlow = localViewModel.commentsRepository.observeComments(localViewModel.articleId)
            // Merge every emitted comment list into the current detail items
            commentsFlow.onEach { comments ->
                localViewModel.detailItems.value =
                    localViewModel.detailItems.value?.mergeComments(comments)
            }.launchIn(scope)

            // Related content is requested only after the article has loaded successfully.
            CommentDelegate.reportComment(localViewModel.commentsRepository, localViewModel.articleId, "Article")
            localViewModel.downloadRelated(false)
        } else if (articleData is Result.Failure.GeneralFailure) {
            localViewModel.progressVisible.value = false
            localViewModel.detailState.value = ConsumableEvent(ArticleDetailViewModel.DetailEvent.Retry)
        } else if (articleData is Result.Failure.ConnectionFailure) {
            localViewModel.progressVisible.value = false
            // A connection failure dismisses the screen, while a general failure offers a retry.
            localViewModel.detailState.value = ConsumableEvent(ArticleDetailViewModel.DetailEvent.Dismiss)
        }
    }
}
