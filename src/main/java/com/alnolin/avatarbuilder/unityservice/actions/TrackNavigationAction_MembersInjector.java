/*
 * Dagger members injector for TrackNavigationAction. It stores an AnalyticsTracker provider and,
 * on each injectMembers call, fetches a tracker and writes it into the action's _legoTracking
 * field.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import dagger.MembersInjector;

import com.alnolin.common.legolife.infrastructure.tracking.AnalyticsTracker;

import javax.inject.Provider;

public final class TrackNavigationAction_MembersInjector implements MembersInjector<TrackNavigationAction> {
    private final Provider<AnalyticsTracker> _legoTrackingProvider;

    public TrackNavigationAction_MembersInjector(Provider<AnalyticsTracker> _legoTrackingProvider) {
        this._legoTrackingProvider = _legoTrackingProvider;
    }

    public static MembersInjector<TrackNavigationAction> create(Provider<AnalyticsTracker> _legoTrackingProvider) {
        return new TrackNavigationAction_MembersInjector(_legoTrackingProvider);
    }

    public void injectMembers(TrackNavigationAction instance) {
        inject_legoTracking(instance, this._legoTrackingProvider.get());
    }

    /**
     * Static, so it can assign the field of any instance without an injector object; it sets
     * whatever value is passed, including null.
     */
    public static void inject_legoTracking(TrackNavigationAction instance, AnalyticsTracker _legoTracking) {
        instance._legoTracking = _legoTracking;
    }
}
