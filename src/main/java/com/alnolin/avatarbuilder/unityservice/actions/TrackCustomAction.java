/*
 * Sends a map of custom analytics values to the injected AnalyticsTracker. execute injects the
 * tracker, copies the parceled map entry by entry into a new HashMap and tracks the copy, so the
 * tracker never holds the action's own map.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;

import com.google.auto.value.AutoValue;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.Analytics.AnalyticsTracker;

import java.util.HashMap;

import javax.inject.Inject;

@AutoValue
public abstract class TrackCustomAction implements UnityServiceAction {

    public static TrackCustomAction create(final HashMap<String, String> trackState) {
        return new AutoValue_TrackCustomAction(trackState);
    }

    /**
     * The only parceled value; it comes back as a new map after the Intent.
     */
    public abstract HashMap<String, String> trackStateMap();

    @Inject
    AnalyticsTracker _legoTracking;

    @Override
    public void execute(final Context context) {
        AppComponent.from(context).inject(this);
        // An empty map gives an empty copy that is still tracked. The copy is shallow, since keys
        // and values are Strings.
        HashMap<String, String> copy = new HashMap<>();
        for (final String key : trackStateMap().keySet()) {
            copy.put(key, trackStateMap().get(key));
        }
        _legoTracking.analytics.track(copy);
    }
}
