/*
 * Loads a product's card through the view model's use case and writes the result into the view
 * model's observable fields. On success it tracks a content view, replaces the related ids and
 * builds the detail items. It then clears loading, starts collecting comments in the caller's
 * scope, calls reportComment and requests related content. Failures only set the related state and
 * clear loading.
 */
package product.detail

import app.lego.util.ButtonBindingAdapters
import app.cards.CardModel
import app.detail.adapter.mergeComments
import comments.CommentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result

internal class GetProductDataCoroutine(private val viewModel: ProductDetailViewModel) {


    /**
     * Downloads the product data.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.getProductDetailUseCase(viewModel.productId)

        when (result) {
            is Result.Success<CardModel> -> {
                val products = result.data

                viewModel.legoTracking.picker.product().trackContentView(products.id, products.title, null)
                // A null groups list yields an empty id list, so the related ids are cleared.
                ButtonBindingAdapters.replaceAll(viewModel.relatedIds, products.groups.orEmpty().map { it.id })

                viewModel.authorInfo.value = products.header
                viewModel.productName.value = products.title
                viewModel.productStatus.value = products.groupColor
                // Detail items are set before comment collection starts, so the collector has a
                // list to merge into.
                viewModel.detailItems.value = viewModel.createDetailItems(products)


                viewModel.isLoading.value = false

                // Each call launches another collection that lives as long as the given scope.
                viewModel.commentDelegate.observeComments(viewModel.productId)
                    .onEach(ProductDataListCollector(viewModel))
                    .launchIn(scope)

                viewModel.commentDelegate.reportComment(viewModel.productId, "Product")

                // Related content is requested only after a successful load.
                viewModel.downloadRelated(false)

            }

            is Result.Failure.GeneralFailure -> {
                // A general failure marks related content as Loaded, while a connection failure
                // below leaves it Idle.
                viewModel.relatedState.value = ConsumableEvent(ProductDetailViewModel.RelatedContentState.Loaded)
                viewModel.isLoading.value = false
            }

            is Result.Failure.ConnectionFailure -> {
                viewModel.relatedState.value = ConsumableEvent(ProductDetailViewModel.RelatedContentState.Idle)
                viewModel.isLoading.value = false
            }

            else -> Unit
        }
    }


    internal class ProductDataListCollector(private val viewModel: ProductDetailViewModel) : suspend (List<Any?>) -> Unit {
        override suspend fun invoke(value: List<Any?>) {
            // If detailItems is null the emitted comments are dropped and the value stays null;
            // otherwise every emission is merged into the current list.
            viewModel.detailItems.value = viewModel.detailItems.value?.let { mergeComments(it, value as List<CommentModel>) }
        }
    }

}
