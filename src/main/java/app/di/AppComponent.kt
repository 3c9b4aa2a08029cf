package app.di

import analytics.AnalyticsTracker
import app.sdk.config.ConfigSource
import album.upload.UploadAlbumUseCase
import com.alnolin.unity.UnityRestApi

/**
 * Exposes app-wide dependencies as read-only properties for injection.
 */
interface AppComponent {
    val unityRestApi: UnityRestApi
    val authSession: ConfigSource
    val globalConfig: UploadAlbumUseCase
    val paymentsApi: AnalyticsTracker
}
