package app.network

import app.remote.VpcIncentiveDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The incentive texts that the parental-consent (VPC) screens show, per consent flow and market. */
interface RemoteApi {
    @GET("vpcincentive")
    suspend fun getVpcIncentiveData(
        @Query("vpcFlow") vpcFlow: String,
        @Query("vpcParams") vpcParams: String?,
        @Query("audience") audience: String,
    ): Response<VpcIncentiveDataResponse>
}
