/*
 * Supplies a TrackNavigationAction with a Tracker in its legoTracking field. The provider is
 * stored at construction and read only when injectMembers runs, which writes the field through the
 * static injectLegoTracking.
 */
package com.alnolin.unity.service.actions;

import app.common.analytics.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackNavigationAction_MembersInjector implements MembersInjector<TrackNavigationAction> {
    private final Provider<Tracker> legoTrackingProvider;

    public TrackNavigationAction_MembersInjector(Provider<Tracker> legoTrackingProvider) {
        this.legoTrackingProvider = legoTrackingProvider;
    }

    public static MembersInjector<TrackNavigationAction> create(Provider<Tracker> legoTrackingProvider) {
        return new TrackNavigationAction_MembersInjector(legoTrackingProvider);
    }

    public static void injectLegoTracking(TrackNavigationAction trackNavigationAction, Tracker legoTracking) {
        trackNavigationAction.legoTracking = legoTracking;
    }

    public void injectMembers(TrackNavigationAction trackNavigationAction) {
        // Any exception from get() propagates, and the field is then left unchanged.
        injectLegoTracking(trackNavigationAction, this.legoTrackingProvider.get());
    }
}
