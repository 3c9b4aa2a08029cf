package com.alnolin.unity.service.actions

import app.di.AppComponent
import com.alnolin.unity.UnityRestApi

/**
 * The names the unity service actions read from the app component, on the component's own members.
 */
internal val AppComponent.unityRestApi: UnityRestApi
    get() = unityRestApi()
