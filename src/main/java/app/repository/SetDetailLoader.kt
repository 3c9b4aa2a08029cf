/*
 * Fetches a set's product details by scanned code or by set number and builds a SetDetailModel
 * from them. It then records the set's registration flag in the repository's selections. Missing
 * required fields raise PlainIoException, while the optional lists drop any entry whose conversion
 * throws it.
 */
package app.repository

import app.pipeline.toAlbumModel
import app.pipeline.toDataModel
import app.errors.PlainIoException
import app.pipeline.toGroupColor
import app.remote.getSetByCode
import app.remote.getSetByNumber
import app.setdetail.SetDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import setdetail.inspiration.SetDetailResultData

internal class SetDetailLoader(private val request: SetDetailResultData, private val repository: SetRepository) {

    suspend operator fun invoke(): SetDetailModel {
        // This when is an expression with no else branch, so each new request subtype must get a
        // branch here.
        val response = when (request) {
            is SetDetailResultData.ScanResultData -> withContext(Dispatchers.IO) { repository.setsRemoteSource.getSetByCode(request.scanResultCode) }
            is SetDetailResultData.SetNumberData -> withContext(Dispatchers.IO) { repository.setsRemoteSource.getSetByNumber(request.setNumber) }
        }

        // A model is only built when every required product field is present
        val setDetails = response.productInfo
        if (setDetails != null && setDetails.productNumber != null && setDetails.title != null &&
            setDetails.primaryImage?.uri != null && setDetails.brickCount != null && setDetails.hasDbix != null
        ) {
            // A missing isRegistered counts as not registered, and a null inspirationalBuilds or
            // buildingInstructions list stays null instead of becoming empty.
            val model = SetDetailModel(
                setNumber = setDetails.productNumber,
                title = setDetails.title,
                primaryImage = setDetails.primaryImage.uri!!,
                brickCount = setDetails.brickCount,
                isRegistered = response.isRegistered ?: false,
                hasDbix = setDetails.hasDbix,
                groupColor = setDetails.theme?.presentationColors.toGroupColor(),
                inspirationalBuilds = setDetails.inspirationalBuilds?.mapNotNull { item -> try { item.toAlbumModel() } catch (e: PlainIoException) { null } },
                buildingInstructions = setDetails.buildingInstructions?.mapNotNull { api -> try { api.toDataModel() } catch (e: PlainIoException) { null } })

            // This replaces the whole map with this one set, so flags of sets loaded earlier are
            // dropped: {A=true} becomes {B=false} after B loads.
            repository.selections.value = mapOf(model.setNumber to model.isRegistered)
            return model
        }
        // Reached when any required field is null, for example a productInfo without brickCount.
        throw PlainIoException()
    }
}
