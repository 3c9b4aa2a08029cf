/*
 * Forwards a string map of tracking state to the analytics tracker, sending it only when the
 * tracking level is FULL. The map is the action's only state: writeToParcel writes its size
 * followed by each key and value, and Creator reads them back in that same order, so the two must
 * stay in step. execute injects the tracker, copies the map into a HashMap<String, Any> and tracks
 * it with a null first argument.
 */
package com.alnolin.unity.service.actions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.shared.base.main.common.di.AppComponent
import app.shared.base.main.common.di.AppComponentLocator
import app.shared.services.tracking.AnalyticsTracker
import javax.inject.Inject

class TrackCustomAction(private val trackStateMap: HashMap<String, String>) : UnityServiceAction {

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    override fun describeContents() = 0

    override fun execute(context: Context) {
        injectMembers(context)
        val stateMap = HashMap<String, Any>().apply {
            trackStateMap.forEach { put(it.key, it.value) }
        }

        // At any other level the event is dropped, though injection and the copy above have still
        // run.
        if (legoTracking.trackingLevel == AnalyticsTracker.TrackingLevel.FULL) {
            legoTracking.track(null, stateMap)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a map of two entries is written as 2, key1, value1, key2, value2.
        parcel.writeInt(trackStateMap.size)
        trackStateMap.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    private fun injectMembers(context: Context) {
        val appComponent = AppComponentLocator.locate(context) as AppComponent
        appComponent.trackingProvider.let { TrackCustomAction_MembersInjector.injectLegoTracking(this, it.get()) }
    }

    class Creator : Parcelable.Creator<TrackCustomAction> {
        override fun createFromParcel(`in`: Parcel): TrackCustomAction {
            val size = `in`.readInt()
            // The size read first sets both the map's initial capacity and how many pairs follow.
            return TrackCustomAction(HashMap<String, String>(size).apply {
                repeat(size) {
                    // The !! throws if a string read back is null; keys are unique because they
                    // came from a map.
                    put(`in`.readString()!!, `in`.readString()!!)
                }
            })
        }

        override fun newArray(size: Int) = arrayOfNulls<TrackCustomAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackCustomAction> = Creator()

        fun create(trackStateMap: HashMap<String, String>) = TrackCustomAction(trackStateMap)
    }


}
