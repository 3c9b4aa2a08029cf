/*
 * Sets the appConfiguration field of a CurrentMarketAction from a provider. The constructor or
 * create stores the provider, and injectMembers asks it for one AppConfiguration per call and
 * passes it to the static injectAppConfiguration. That method assigns the field directly, so the
 * field cannot be private.
 */
package com.alnolin.unity.service.actions;

import app.shared.base.main.common.config.AppConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentMarketAction_MembersInjector implements MembersInjector<CurrentMarketAction> {
    private final Provider<AppConfiguration> appConfigurationProvider;

    public CurrentMarketAction_MembersInjector(Provider<AppConfiguration> appConfigurationProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static MembersInjector<CurrentMarketAction> create(Provider<AppConfiguration> appConfigurationProvider) {
        return new CurrentMarketAction_MembersInjector(appConfigurationProvider);
    }

    public static void injectAppConfiguration(CurrentMarketAction currentMarketAction, AppConfiguration appConfiguration) {
        currentMarketAction.appConfiguration = appConfiguration;
    }

    public void injectMembers(CurrentMarketAction currentMarketAction) {
        // get() is called anew on every injection, so whether actions share one configuration
        // depends on how the provider's binding is scoped.
        injectAppConfiguration(currentMarketAction, this.appConfigurationProvider.get());
    }
}
