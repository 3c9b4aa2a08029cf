package com.alnolin.unity.service.actions;

import app.common.analytics.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the Tracker into TrackCustomAction's legoTracking field by direct assignment, so that field
 * must stay non-private.
 */
public final class TrackCustomAction_MembersInjector implements MembersInjector<TrackCustomAction> {
    private final Provider<Tracker> legoTrackingProvider;

    public TrackCustomAction_MembersInjector(Provider<Tracker> legoTrackingProvider) {
        this.legoTrackingProvider = legoTrackingProvider;
    }

    public static MembersInjector<TrackCustomAction> create(Provider<Tracker> legoTrackingProvider) {
        return new TrackCustomAction_MembersInjector(legoTrackingProvider);
    }

    public static void injectLegoTracking(TrackCustomAction trackCustomAction, Tracker legoTracking) {
        trackCustomAction.legoTracking = legoTracking;
    }

    public void injectMembers(TrackCustomAction trackCustomAction) {
        // get() runs on every injection; the Tracker binding's scope decides whether instances are
        // shared.
        injectLegoTracking(trackCustomAction, this.legoTrackingProvider.get());
    }
}
