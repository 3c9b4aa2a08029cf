/*
 * Fetches VPC incentive data from the remote source on the IO dispatcher for a consent type and an
 * optional engagement type. It returns the payload as Success, or turns an exception into a
 * connection or general failure.
 */
package app.usecase

import app.data.ApiPayload
import app.remote.VpcIncentiveDataRemoteSource
import app.ui.isNetworkError
import incentive.ConsentType
import incentive.EngagementType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class GetVpcIncentiveDataUseCase(private val vpcIncentiveRepository: VpcIncentiveDataRemoteSource) {

    suspend fun getVpcIncentiveData(consentType: ConsentType, engagementType: EngagementType?): Result<ApiPayload> {
        return try {
            val apiPayload = withContext(Dispatchers.IO) {
                // The consent type is passed as vpcFlow and the engagement type as vpcParams.
                vpcIncentiveRepository.getVpcIncentiveData(vpcFlow = consentType, vpcParams = engagementType)
            }
            Result.Success(apiPayload)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else Result.Failure.GeneralFailure(e)
        }
    }
}
