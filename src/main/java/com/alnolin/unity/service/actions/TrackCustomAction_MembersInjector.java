package com.alnolin.unity.service.actions;

import app.shared.services.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the tracker into TrackCustomAction's legoTracking field by direct assignment, so that field
 * must stay non-private.
 */
public final class TrackCustomAction_MembersInjector implements MembersInjector<TrackCustomAction> {
    private final Provider<AnalyticsTracker> legoTrackingProvider;

    public TrackCustomAction_MembersInjector(Provider<AnalyticsTracker> legoTrackingProvider) {
        this.legoTrackingProvider = legoTrackingProvider;
    }

    public static MembersInjector<TrackCustomAction> create(Provider<AnalyticsTracker> legoTrackingProvider) {
        return new TrackCustomAction_MembersInjector(legoTrackingProvider);
    }

    public static void injectLegoTracking(TrackCustomAction trackCustomAction, AnalyticsTracker legoTracking) {
        trackCustomAction.legoTracking = legoTracking;
    }

    public void injectMembers(TrackCustomAction trackCustomAction) {
        // get() runs on every injection; the tracker binding's scope decides whether instances are
        // shared.
        injectLegoTracking(trackCustomAction, this.legoTrackingProvider.get());
    }
}
