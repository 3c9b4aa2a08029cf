/*
 * Fills the injectable fields of an UploadFromUnityActivity from eight providers held since
 * construction. injectMembers resolves seven of them on the spot. It writes five fields directly
 * and two through public static helpers. The eighth, for the view-model factory builder, is stored
 * on the activity as the Provider itself, so no builder is created during injection. The activity
 * decides when a builder is obtained.
 */
package com.alnolin.unity.feature;

import app.verification.AccountVerificationManager;

import analytics.AnalyticsTracker;

import app.auth2.BaseAuthActivityViewModel;

import app.sdk.config.ConfigSource;

import app.imageloading.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

import livedata.ViewModelFactory;

import app.permission.PermissionManager;

import user.UserRepository;

public final class UploadFromUnityActivity_MembersInjector implements MembersInjector<UploadFromUnityActivity> {
  /**
   * Supplies the AnalyticsTracker assigned to the activity's legoTracking field.
   */
  private final Provider<AnalyticsTracker> legoTrackingProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ViewModelFactory<BaseAuthActivityViewModel>> baseViewModelFactoryProvider;

  private final Provider<AccountVerificationManager> accountVerificationManagerProvider;

  /**
   * Supplies the ConfigSource assigned to the activity's appConfiguration field.
   */
  private final Provider<ConfigSource> appConfigurationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Never resolved here; handed to the activity as a Provider so builders are obtained only when
   * the activity calls get().
   */
  private final Provider<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider;

  public UploadFromUnityActivity_MembersInjector(
      Provider<AnalyticsTracker> legoTrackingProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelFactory<BaseAuthActivityViewModel>> baseViewModelFactoryProvider,
      Provider<AccountVerificationManager> accountVerificationManagerProvider,
      Provider<ConfigSource> appConfigurationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    this.legoTrackingProvider = legoTrackingProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.accountVerificationManagerProvider = accountVerificationManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the injector typed only as
   * MembersInjector.
   */
  public static MembersInjector<UploadFromUnityActivity> create(
      Provider<AnalyticsTracker> legoTrackingProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelFactory<BaseAuthActivityViewModel>> baseViewModelFactoryProvider,
      Provider<AccountVerificationManager> accountVerificationManagerProvider,
      Provider<ConfigSource> appConfigurationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    return new UploadFromUnityActivity_MembersInjector(legoTrackingProvider, userRepositoryProvider, baseViewModelFactoryProvider, accountVerificationManagerProvider, appConfigurationProvider, imageLoaderProvider, permissionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UploadFromUnityActivity instance) {
    // Each get() runs at injection time, so the scope of each binding decides whether the activity
    // receives shared or fresh instances.
    instance.legoTracking = legoTrackingProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.baseViewModelFactory = baseViewModelFactoryProvider.get();
    instance.accountVerificationManager = accountVerificationManagerProvider.get();
    instance.appConfiguration = appConfigurationProvider.get();
    // These two go through public static helpers, which other code can also call to set the same
    // fields without building this injector.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    // Passes the provider object, not provider.get().
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }

  public static void injectImageLoader(UploadFromUnityActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPermissionManager(UploadFromUnityActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectViewModelFactoryProvider(UploadFromUnityActivity instance,
      Provider<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
