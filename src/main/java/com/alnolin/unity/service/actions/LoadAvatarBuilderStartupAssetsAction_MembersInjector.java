/*
 * Fills two fields of a LoadAvatarBuilderStartupAssetsAction from providers held since
 * construction: its AppConfiguration and its UnityRestApi. injectMembers pulls one instance from
 * each provider and passes it to the matching static inject method, which writes the field by
 * plain assignment. Either static method can also be called alone to set just that field on an
 * existing action.
 */
package com.alnolin.unity.service.actions;

import com.alnolin.unity.UnityRestApi;

import app.shared.base.main.common.config.AppConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadAvatarBuilderStartupAssetsAction_MembersInjector implements MembersInjector<LoadAvatarBuilderStartupAssetsAction> {
    private final Provider<AppConfiguration> appConfigurationProvider;
    private final Provider<UnityRestApi> unityRestApiProvider;

    public LoadAvatarBuilderStartupAssetsAction_MembersInjector(Provider<AppConfiguration> appConfigurationProvider, Provider<UnityRestApi> unityRestApiProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.unityRestApiProvider = unityRestApiProvider;
    }

    /**
     * create only wraps the constructor; no provider is asked for anything until injectMembers
     * runs.
     */
    public static MembersInjector<LoadAvatarBuilderStartupAssetsAction> create(Provider<AppConfiguration> appConfigurationProvider, Provider<UnityRestApi> unityRestApiProvider) {
        return new LoadAvatarBuilderStartupAssetsAction_MembersInjector(appConfigurationProvider, unityRestApiProvider);
    }

    public static void injectAppConfiguration(LoadAvatarBuilderStartupAssetsAction loadAvatarBuilderStartupAssetsAction, AppConfiguration appConfiguration) {
        loadAvatarBuilderStartupAssetsAction.appConfiguration = appConfiguration;
    }

    public static void injectUnityRestApi(LoadAvatarBuilderStartupAssetsAction loadAvatarBuilderStartupAssetsAction, UnityRestApi unityRestApi) {
        loadAvatarBuilderStartupAssetsAction.unityRestApi = unityRestApi;
    }

    public void injectMembers(LoadAvatarBuilderStartupAssetsAction loadAvatarBuilderStartupAssetsAction) {
        // The configuration is written first, so if the REST API provider's get() throws, the
        // action keeps the new configuration but not a new API.
        injectAppConfiguration(loadAvatarBuilderStartupAssetsAction, this.appConfigurationProvider.get());
        injectUnityRestApi(loadAvatarBuilderStartupAssetsAction, this.unityRestApiProvider.get());
    }
}
