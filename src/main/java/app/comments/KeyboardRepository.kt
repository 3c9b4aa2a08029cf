/*
 * Loads the comment keyboard's categories from the service once and keeps them in memory for later
 * reads. Both getters call retryKeyboard first, which fills the cache under a mutex. Any failure
 * leaves the cache null, so the getters return empty lists and the next call fetches again.
 */
package app.comments

import app.comments2.KeyboardService
import app.context.AppUtils.Companion.mapToModels
import app.context.AppUtils.Companion.unwrapResponse
import app.keyboard.KeyCategory
import app.keyboard.response.KeyboardCategoryResponse as Category
import app.sdk.config.ConfigSource
import app.sdk.config.market
import com.alnolin.sdk.comments.model.CategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class KeyboardRepository(
    private val appConfiguration: ConfigSource,
    private val keyboardService: KeyboardService
) {
    /**
     * Makes a concurrent caller wait, then find the cache filled instead of fetching a second
     * time.
     */
    private val mutex = Mutex()
    /**
     * Null means not loaded yet. An empty list counts as loaded and is not fetched again.
     */
    private var cachedKeyboard: List<KeyCategory>? = null

    suspend fun getCategoriesOfType(type: CategoryType): List<KeyCategory> {
        retryKeyboard()
        return cachedKeyboard?.filter {
            it.type == type
        } ?: emptyList()
    }

    /**
     * The let only makes the load happen before the cache is read. The keys of all cached
     * categories are joined into one list.
     */
    suspend fun getKeyboardImages() = retryKeyboard().let {
        cachedKeyboard?.flatMap { it.keys } ?: emptyList()
    }

    suspend fun retryKeyboard() {
        mutex.withLock {
            // This return leaves both withLock and the function, so the mutex is released.
            if (cachedKeyboard != null) return

            try {
                withContext(Dispatchers.IO) {
                    val response = keyboardService.getKeyboard(
                        market = appConfiguration.market,
                        platform = "LEGOLife",
                        filter = "INCLUDE_GIFS"
                    )
                    val result = unwrapResponse(response)

                    // A category missing any required field throws from !! and is dropped, so
                    // three categories with one lacking its selected image url yield two. A null
                    // categories list is cached as empty.
                    val keyboard = result.categories?.mapNotNull { dtoCategory: Category ->
                        try {
                            KeyCategory(
                                id = dtoCategory.id!!,
                                type = dtoCategory.type!!,
                                selectedImageUrl = dtoCategory.images!!.selected!!.url!!,
                                unselectedImageUrl = dtoCategory.images!!.unselected!!.url!!,
                                keys = mapToModels(dtoCategory.keys!!, dtoCategory)
                            )
                        }
                        catch (e: NullPointerException) {
                            null
                        }
                    } ?: emptyList()
                    // The cache is set only after the whole mapping succeeds.
                    cachedKeyboard = keyboard
                    keyboard
                }
            } catch (e: Throwable) {
                // The keyboard stays uncached and is fetched again on the next call.
            }
        }
    }
}
