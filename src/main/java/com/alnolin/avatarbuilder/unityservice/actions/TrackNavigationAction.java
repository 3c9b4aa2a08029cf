/*
 * Parcelable AutoValue action that holds one navigation state string. execute injects the tracker
 * from the AppComponent reached through the Context, then reports that string as a navigation
 * state.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;

import com.google.auto.value.AutoValue;
import com.alnolin.common.legolife.infrastructure.di.AppComponent;
import com.alnolin.common.legolife.infrastructure.tracking.AnalyticsTracker;

import javax.inject.Inject;

@AutoValue
public abstract class TrackNavigationAction implements UnityServiceAction {
    @Inject
    AnalyticsTracker _legoTracking;

    public static TrackNavigationAction create(String trackState) {
        return new AutoValue_TrackNavigationAction(trackState);
    }

    public abstract String trackState();

    @Override
    public void execute(Context context) {
        // This must run first, because _legoTracking stays null until it is injected.
        AppComponent.from(context).inject(this);

        _legoTracking.analytics.navigation().trackState(trackState());
    }
}
