/*
 * Logs a navigation state through the tracking component's message handler, looking the component
 * up from the application's Hilt entry point on each execute.
 */
package com.alnolin.unity.service.actions

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import app.di.AppComponent

class TrackNavigationAction(private val trackState: String) : UnityServiceAction {
    override fun execute(context: Context) {
        val appComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        appComponent.legoTracking().messageHandler.logNavigation(trackState)
    }

    companion object {

        fun create(trackState: String): TrackNavigationAction {
            return TrackNavigationAction(trackState)
        }
    }
}
