/*
 * Copies dependencies into the fields of an already created OldUploadFromUnityActivity. The
 * constructor, or the static create method, stores seven source objects. injectMembers then calls
 * get() on six of them and writes each result into the matching activity field. The seventh source
 * object is handed to the activity as it is, without its get() being called. The three static
 * inject helpers make single field writes without needing an instance of this class.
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

public final class OldUploadFromUnityActivity_MembersInjector implements b<OldUploadFromUnityActivity> {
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

  public OldUploadFromUnityActivity_MembersInjector(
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
  public static b<OldUploadFromUnityActivity> create(
      a<EventTracker> legoTrackingProvider,
      a<NewUserRepository> newUserRepositoryProvider,
      a<BaseViewModelFactory<BaseViewModel>> baseViewModelFactoryProvider,
      a<AccountVerificationManager> accountVerificationManagerProvider,
      a<ImageLoader> imageLoaderProvider,
      a<PermissionManager> permissionManagerProvider,
      a<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    return new OldUploadFromUnityActivity_MembersInjector(
        legoTrackingProvider,
        newUserRepositoryProvider,
        baseViewModelFactoryProvider,
        accountVerificationManagerProvider,
        imageLoaderProvider,
        permissionManagerProvider,
        viewModelFactoryProvider);
  }

  /**
   * The static helpers write one field and touch no stored state, so they work without an injector
   * instance.
   */
  public static void injectImageLoader(OldUploadFromUnityActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPermissionManager(OldUploadFromUnityActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * The activity receives the source, not a built UploadFromUnityViewModelFactoryBuilder, so
   * whether later get() calls return new or shared builders depends on that source.
   */
  public static void injectViewModelFactoryProvider(OldUploadFromUnityActivity instance,
      a<UploadFromUnityViewModelFactoryBuilder> viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(OldUploadFromUnityActivity instance) {
    // Every injectMembers call invokes get() again on six sources, so what each activity receives
    // depends on what those sources return per call. A null instance throws NullPointerException
    // at this first assignment, before any other field is set.
    instance.legoTracking = legoTrackingProvider.get();
    instance.newUserRepository = newUserRepositoryProvider.get();
    instance.baseViewModelFactory = baseViewModelFactoryProvider.get();
    instance.accountVerificationManager = accountVerificationManagerProvider.get();
    // The first four fields are assigned directly and the last three go through the static
    // helpers; either way the result is the same plain field write.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
