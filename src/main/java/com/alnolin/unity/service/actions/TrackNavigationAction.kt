package com.alnolin.unity.service.actions

import android.content.Context
import injection.Preconditions
import app.di.AppComponent

class TrackNavigationAction(private val trackState: String) : UnityServiceAction {
    override fun execute(context: Context) {
        // Resolves the AppComponent entry point from the given context on every call, then
        // forwards the state string unchanged.
        val appComponent = Preconditions.getEntryPoint(context, AppComponent::class.java) as AppComponent
        appComponent.getPaymentsApi().getNavigationTracker().trackNavigation(trackState)
    }

    companion object {

        fun create(trackState: String): TrackNavigationAction {
            return TrackNavigationAction(trackState)
        }
    }
}
