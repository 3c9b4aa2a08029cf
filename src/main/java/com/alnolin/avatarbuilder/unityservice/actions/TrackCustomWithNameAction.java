/*
 * Like TrackCustomAction, but tracks the map under an event name. execute injects the tracker,
 * copies trackStateMap into a new HashMap and passes the name with the copy to track. Both values
 * come from the parcel, so a null name arrives as null.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;

import com.google.auto.value.AutoValue;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.Analytics.AnalyticsTracker;

import java.util.HashMap;

import javax.inject.Inject;

@AutoValue
public abstract class TrackCustomWithNameAction implements UnityServiceAction {

    public static TrackCustomWithNameAction create(final String trackName, final HashMap<String, String> trackState) {
        return new AutoValue_TrackCustomWithNameAction(trackName, trackState);
    }

    public abstract String trackName();

    public abstract HashMap<String, String> trackStateMap();

    /**
     * Null until execute injects it; it is not parceled, so it is lost when the action crosses the
     * Intent.
     */
    @Inject
    AnalyticsTracker _legoTracking;

    @Override
    public void execute(final Context context) {
        AppComponent.from(context).inject(this);
        HashMap<String, String> copy = new HashMap<>();
        // Each key is looked up again in the map, and a null value is copied as null.
        for (final String key : trackStateMap().keySet()) {
            copy.put(key, trackStateMap().get(key));
        }
        _legoTracking.analytics.track(trackName(), copy);
    }
}
