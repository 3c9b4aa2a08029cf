package app.referrer

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsTracker
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the install referrer from the store once and hands it to analytics; the application skips
 * the work once installReferrerProcessed is set.
 */
class ReferrerRepository(private val context: Context, private val legoTracking: AnalyticsTracker) {

    val preferences: SharedPreferences = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE)

    suspend fun processReferrer() {
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            val responseCode = suspendCancellableCoroutine<Int> { continuation ->
                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (continuation.isActive) continuation.resume(responseCode)
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        if (continuation.isActive) continuation.resume(InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED)
                    }
                })
            }
            // Only a read referrer marks the work done; an unavailable store is tried again next start.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val referrer = client.installReferrer.installReferrer
                legoTracking.trackCustomData(hashMapOf("installReferrer" to referrer))
                preferences.edit().putBoolean("installReferrerProcessed", true).apply()
            }
        } finally {
            client.endConnection()
        }
    }
}
