/*
 * Component contract exposing the REST API, config source, album upload use case and analytics
 * tracker.
 */
package app.di

import analytics.AnalyticsTracker
import app.sdk.config.ConfigSource
import album.upload.UploadAlbumUseCase
import com.alnolin.unity.UnityRestApi

interface AppComponent {
    fun unityRestApi(): UnityRestApi
    fun appConfiguration(): ConfigSource
    fun uploadsInteractor(): UploadAlbumUseCase
    fun legoTracking(): AnalyticsTracker
}
