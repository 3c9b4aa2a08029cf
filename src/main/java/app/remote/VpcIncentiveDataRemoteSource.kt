/*
 * Requests incentive copy for a consent flow and optional engagement type in the configured
 * market. The response is flattened into an ApiPayload, with a call-to-action value taken only for
 * the login flow.
 */
package app.remote

import app.context.unwrapResponse
import app.data.ApiPayload
import app.network.RemoteApi
import app.sdk.config.market
import app.sdk.config.ConfigSource
import incentive.ConsentType
import incentive.EngagementType

class VpcIncentiveDataRemoteSource(
    private val remoteApi: RemoteApi,
    private val appConfiguration: ConfigSource
) {
    suspend fun getVpcIncentiveData(
        vpcFlow: ConsentType,
        vpcParams: EngagementType?,
    ): ApiPayload {

        val response = remoteApi.getVpcIncentiveData(
            vpcFlow = vpcFlow.value,
            vpcParams = vpcParams?.value,
            audience = appConfiguration.market,
        ).unwrapResponse<VpcIncentiveDataResponse>()

        // Only LOGIN looks for a call to action, taking the first item whose type is "login". All
        // other flows leave cta null.
        val cta = when (vpcFlow) {
            ConsentType.LOGIN -> response.items?.find { it.type == "login" }
            else -> null
        }

        // cta becomes an empty string when no login item exists. title, subtitle, link and caption
        // map onto title, description, image and externalLegalSubscription.
        return ApiPayload(
            title = response.title,
            description = response.subtitle,
            image = response.link,
            externalLegalSubscription = response.caption,
            cta = cta?.value ?: "",
        )
    }
}
