/*
 * Sends a named custom tracking event to the app's tracking component, copying the string-valued
 * map into a new HashMap<String, Any> and passing it with the name to trackCustomEvent.
 */
package com.alnolin.unity.service.actions

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import app.di.AppComponent

class TrackCustomWithNameAction(private val trackName: String, private val trackStateMap: HashMap<String, String>) :
    UnityServiceAction {
    override fun execute(context: Context) {
        val appComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        // The copy keeps the same keys and values; an empty map gives an empty copy.
        val nonStringHashMap = HashMap<String, Any>()
        trackStateMap.forEach {
            nonStringHashMap[it.key] = it.value
        }
        appComponent.legoTracking().trackCustomEvent(trackName, nonStringHashMap)
    }

    companion object {

        fun create(trackName: String, trackStateMap: HashMap<String, String>): TrackCustomWithNameAction {
            return TrackCustomWithNameAction(trackName, trackStateMap)
        }
    }
}
