/*
 * Loads sticker categories from stickerService on first use and caches them in a private list, so
 * later calls return the cached list without a request. The response is unwrapped, mapped to
 * models by dropping incomplete entries, copied and stored. Any failure becomes a Result.Failure
 * rather than being thrown. onCategoriesLoaded runs only on the fetch path, never on a cache hit.
 */
package app.repository

import app.sdk.config.market
import app.api.ApiClient
import app.data.model.ImageSource.RemoteImage
import app.sdk.config.ConfigSource
import app.ui.isNetworkError
import app.lego.util.ButtonBindingAdapters
import livedata.Result
import app.context.unwrapResponse
import wf.StickerCategoryModel
import wf.StickerCategoryResponse
import wf.StickerModel

abstract class BaseStickerRepository(
    private val stickerService: ApiClient,
    private val appConfiguration: ConfigSource
) {

    /**
     * Cache reused while non-empty; while empty, every call fetches again.
     */
    private val categories = ArrayList<StickerCategoryModel>()

    abstract fun onCategoriesLoaded()

    /**
     * Returns list of [StickerCategoryModel]s
     */
    suspend fun getStickerCategories(): Result<List<StickerCategoryModel>> {
        return try {
            // A hit returns this mutable list itself, while a fetch returns a separate copy.
            val categoryModels = if (categories.isNotEmpty()) categories else {
                val response = stickerService.getStickerCategories(
                    appConfiguration.market,
                    listOf("DecorateSticker", "DecorateFrame", "DecorateOverlay")
                )

                // onCategoriesLoaded fires after mapping, before the copy is stored, even when
                // mapping yields no categories.
                response
                    .unwrapResponse<List<StickerCategoryResponse>>()
                    .toCategories()
                    .also { onCategoriesLoaded() }
                    // fresh copy of the mapped list
                    .plus(emptyList<StickerCategoryModel>())
                    .also { ButtonBindingAdapters.replaceAll(categories, it) }
            }

            Result.Success(categoryModels)
        } catch (exception: Exception) {
            // Network errors become ConnectionFailure and all other exceptions GeneralFailure.
            if (exception.isNetworkError()) Result.Failure.ConnectionFailure(exception)
            else Result.Failure.GeneralFailure(exception)
        }
    }

    /**
     * A category is dropped if stickers, selected url or unselected url is null; stickers lacking
     * an image url are dropped singly, e.g. three stickers with one missing url give two.
     */
    private fun List<StickerCategoryResponse>.toCategories() = mapNotNull { category ->
        category.stickers
            ?.map { sticker -> sticker.image?.url?.let { StickerModel(RemoteImage(it)) } }
            ?.filterNotNull()
            ?.let { stickers ->
                category.selectedImage?.url?.let { selected ->
                    category.unselectedImage?.url?.let { unselected ->
                        StickerCategoryModel(
                            selectedImage = RemoteImage(selected),
                            unselectedImage = RemoteImage(unselected),
                            stickers = stickers
                        )
                    }
                }
            }
    }

}
