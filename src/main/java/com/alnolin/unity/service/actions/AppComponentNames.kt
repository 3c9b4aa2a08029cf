package com.alnolin.unity.service.actions

import album.upload.UploadAlbumUseCase
import analytics.AnalyticsTracker
import app.di.AppComponent
import app.sdk.config.ConfigSource
import com.alnolin.unity.UnityRestApi

/**
 * The names the unity service actions read from the app component, on the component's own members.
 */
internal val AppComponent.globalConfig: UploadAlbumUseCase
    get() = uploadsInteractor()

internal val AppComponent.authSession: ConfigSource
    get() = appConfiguration()

internal val AppComponent.paymentsApi: AnalyticsTracker
    get() = legoTracking()

internal val AppComponent.unityRestApi: UnityRestApi
    get() = unityRestApi()
