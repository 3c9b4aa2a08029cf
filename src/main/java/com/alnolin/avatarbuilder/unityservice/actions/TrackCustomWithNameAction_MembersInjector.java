/*
 * Dagger members injector for TrackCustomWithNameAction. It keeps a Provider of AnalyticsTracker,
 * and each injectMembers call asks that provider for a value and assigns it to the instance's
 * package-visible _legoTracking field through the static helper.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import dagger.MembersInjector;

import com.alnolin.common.legolife.infrastructure.Analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class TrackCustomWithNameAction_MembersInjector implements MembersInjector<TrackCustomWithNameAction> {
    private final Provider<AnalyticsTracker> _legoTrackingProvider;

    public TrackCustomWithNameAction_MembersInjector(Provider<AnalyticsTracker> _legoTrackingProvider) {
        this._legoTrackingProvider = _legoTrackingProvider;
    }

    public static MembersInjector<TrackCustomWithNameAction> create(Provider<AnalyticsTracker> _legoTrackingProvider) {
        return new TrackCustomWithNameAction_MembersInjector(_legoTrackingProvider);
    }

    public void injectMembers(TrackCustomWithNameAction instance) {
        // get() runs once per injection, so whether actions share one tracker depends on how the
        // provider is scoped.
        inject_legoTracking(instance, this._legoTrackingProvider.get());
    }

    public static void inject_legoTracking(TrackCustomWithNameAction instance, AnalyticsTracker _legoTracking) {
        instance._legoTracking = _legoTracking;
    }
}
