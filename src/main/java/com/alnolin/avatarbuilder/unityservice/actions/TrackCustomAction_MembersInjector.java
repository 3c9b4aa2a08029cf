/*
 * Dagger members injector that sets TrackCustomAction's package-private _legoTracking field from a
 * provider. injectMembers asks the provider on every call, and the static inject method lets
 * callers assign a tracker they already hold.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import com.alnolin.common.legolife.infrastructure.Analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackCustomAction_MembersInjector implements MembersInjector<TrackCustomAction> {
  private final Provider<AnalyticsTracker> _legoTrackingProvider;

  public TrackCustomAction_MembersInjector(Provider<AnalyticsTracker> _legoTrackingProvider) {  
    this._legoTrackingProvider = _legoTrackingProvider;
  }

  public static MembersInjector<TrackCustomAction> create(Provider<AnalyticsTracker> _legoTrackingProvider) {  
      return new TrackCustomAction_MembersInjector(_legoTrackingProvider);
  }

  @Override
  public void injectMembers(TrackCustomAction instance) {  
    // Asks the provider on each injection, so every action instance gets whatever the provider
    // returns at that moment.
    inject_legoTracking(instance, _legoTrackingProvider.get());
  }

  public static void inject_legoTracking(TrackCustomAction instance, AnalyticsTracker _legoTracking) {
    instance._legoTracking = _legoTracking;
  }
}
