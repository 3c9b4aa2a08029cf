/*
 * Puts a Tracker into a TrackCustomWithNameAction's legoTracking field. The provider is kept from
 * construction, and injectMembers fetches a Tracker and assigns the field through the static
 * injectLegoTracking.
 */
package com.alnolin.unity.service.actions;

import app.common.analytics.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackCustomWithNameAction_MembersInjector implements MembersInjector<TrackCustomWithNameAction> {
    private final Provider<Tracker> legoTrackingProvider;

    public TrackCustomWithNameAction_MembersInjector(Provider<Tracker> legoTrackingProvider) {
        this.legoTrackingProvider = legoTrackingProvider;
    }

    public static MembersInjector<TrackCustomWithNameAction> create(Provider<Tracker> legoTrackingProvider) {
        return new TrackCustomWithNameAction_MembersInjector(legoTrackingProvider);
    }

    public static void injectLegoTracking(TrackCustomWithNameAction trackCustomWithNameAction, Tracker legoTracking) {
        trackCustomWithNameAction.legoTracking = legoTracking;
    }

    public void injectMembers(TrackCustomWithNameAction trackCustomWithNameAction) {
        // A new get() runs for every action injected; the Tracker binding decides whether they
        // share one instance.
        injectLegoTracking(trackCustomWithNameAction, this.legoTrackingProvider.get());
    }
}
