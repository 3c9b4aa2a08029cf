/*
 * Loads a product detail by UUID on the IO dispatcher and returns the resulting CardModel inside a
 * Result.
 */
package app.album.usecase2

import app.cards.CardModel
import app.remote.ProductRemoteSource
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

class ProductDetailUseCase(
    private val repository: ProductRemoteSource,
) {
    suspend operator fun invoke(uuid: UUID): Result<CardModel> = try {
        Result.Success(withContext(Dispatchers.IO) { repository.getProductDetail(uuid) })
    } catch (e: Exception) {
        // Exceptions for which isNetworkError() is true become ConnectionFailure; anything else
        // becomes GeneralFailure.
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }
}
