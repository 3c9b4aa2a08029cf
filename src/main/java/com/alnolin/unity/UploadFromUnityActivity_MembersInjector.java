/*
 * Copies dependencies into the fields of an already created UploadFromUnityActivity. The
 * constructor, or the static create method, stores seven source objects. injectMembers then calls
 * get() on six of them and writes each result into the matching activity field. The seventh source
 * object is passed to the activity unread. The three static inject helpers make single field
 * writes without needing an injector instance.
 */
package com.alnolin.unity;

import app.core.analytics.tracking.EventTracker;
import app.core.main.common.account.AccountVerificationManager;
import app.core.main.common.data.image.ImageLoader;
import app.core.main.common.data.user.NewUserRepository;
import app.core.main.common.features.permission.PermissionManager;
import app.core.main.common.presentation.di.factory.BaseViewModelFactory;
import app.core.main.common.presentation.viewmodel.BaseViewModel;

import i1.b;

import j1.a.a;

public final class UploadFromUnityActivity_MembersInjector implements b<UploadFromUnityActivity> {
  /**
   * Read by get() each time injectMembers runs, and the result goes to the activity's legoTracking
   * field.
   */
  private final a<EventTracker> legoTrackingProvider;

  private final a<NewUserRepository> newUserRepositoryProvider;

  private final a<BaseViewModelFactory<BaseViewModel>> baseViewModelFactoryProvider;

  private final a<AccountVerificationManager> accountVerificationManagerProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<PermissionManager> permissionManagerProvider;

  /**
   * Unlike the other six sources, this one is never read here; the object itself becomes the
   * activity's viewModelFactoryProvider.
   */
  private final a<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider;

  public UploadFromUnityActivity_MembersInjector(
      a<EventTracker> legoTrackingProvider,
      a<NewUserRepository> newUserRepositoryProvider,
      a<BaseViewModelFactory<BaseViewModel>> baseViewModelFactoryProvider,
      a<AccountVerificationManager> accountVerificationManagerProvider,
      a<ImageLoader> imageLoaderProvider,
      a<PermissionManager> permissionManagerProvider,
      a<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    this.legoTrackingProvider = legoTrackingProvider;
    this.newUserRepositoryProvider = newUserRepositoryProvider;
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.accountVerificationManagerProvider = accountVerificationManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector holding the same seven sources the constructor would take, typed as b.
   */
  public static b<UploadFromUnityActivity> create(
      a<EventTracker> legoTrackingProvider,
      a<NewUserRepository> newUserRepositoryProvider,
      a<BaseViewModelFactory<BaseViewModel>> baseViewModelFactoryProvider,
      a<AccountVerificationManager> accountVerificationManagerProvider,
      a<ImageLoader> imageLoaderProvider,
      a<PermissionManager> permissionManagerProvider,
      a<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    return new UploadFromUnityActivity_MembersInjector(
        legoTrackingProvider,
        newUserRepositoryProvider,
        baseViewModelFactoryProvider,
        accountVerificationManagerProvider,
        imageLoaderProvider,
        permissionManagerProvider,
        viewModelFactoryProvider);
  }

  /**
   * The static helpers write one field and use no stored state, so they can be called without an
   * injector.
   */
  public static void injectImageLoader(UploadFromUnityActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPermissionManager(UploadFromUnityActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * The activity receives the source, not a built UploadFromUnityViewModelFactoryBuilder, so
   * whether later get() calls return new or shared builders depends on that source.
   */
  public static void injectViewModelFactoryProvider(UploadFromUnityActivity instance,
      a<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(UploadFromUnityActivity instance) {
    // Every injectMembers call invokes get() again on six sources, so what each activity receives
    // depends on what those sources return per call. A null instance throws NullPointerException
    // here, before any other field is set.
    instance.legoTracking = legoTrackingProvider.get();
    instance.newUserRepository = newUserRepositoryProvider.get();
    instance.baseViewModelFactory = baseViewModelFactoryProvider.get();
    instance.accountVerificationManager = accountVerificationManagerProvider.get();
    // The first four fields are assigned directly and the last three go through the static
    // helpers; the effect on the instance is the same plain field write.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
