/*
 * Dagger members injector that fills the two package-private @Inject fields of
 * LoadAvatarBuilderStartupAssetsAction from providers. injectMembers takes one value from each
 * provider per call, so whether instances are shared depends on how the providers are scoped, not
 * on this class. The static inject methods set a single field directly for callers that already
 * hold the value.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import com.alnolin.avatarbuilder.UnityRestApi;
import com.alnolin.sdk.core.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadAvatarBuilderStartupAssetsAction_MembersInjector implements MembersInjector<LoadAvatarBuilderStartupAssetsAction> {
  private final Provider<AppConfig> legoCoreConfigurationProvider;
  private final Provider<UnityRestApi> unityRestApiProvider;

  public LoadAvatarBuilderStartupAssetsAction_MembersInjector(Provider<AppConfig> legoCoreConfigurationProvider, Provider<UnityRestApi> unityRestApiProvider) {  
    this.legoCoreConfigurationProvider = legoCoreConfigurationProvider;
    this.unityRestApiProvider = unityRestApiProvider;
  }

  public static MembersInjector<LoadAvatarBuilderStartupAssetsAction> create(Provider<AppConfig> legoCoreConfigurationProvider, Provider<UnityRestApi> unityRestApiProvider) {  
      return new LoadAvatarBuilderStartupAssetsAction_MembersInjector(legoCoreConfigurationProvider, unityRestApiProvider);
  }

  @Override
  public void injectMembers(LoadAvatarBuilderStartupAssetsAction instance) {  
    // Both providers are asked again on every injection; nothing is cached between action
    // instances.
    injectLegoCoreConfiguration(instance, legoCoreConfigurationProvider.get());
    injectUnityRestApi(instance, unityRestApiProvider.get());
  }

  public static void injectLegoCoreConfiguration(LoadAvatarBuilderStartupAssetsAction instance, AppConfig legoCoreConfiguration) {
    instance.legoCoreConfiguration = legoCoreConfiguration;
  }

  public static void injectUnityRestApi(LoadAvatarBuilderStartupAssetsAction instance, UnityRestApi unityRestApi) {
    instance.unityRestApi = unityRestApi;
  }
}
