/*
 * Creates the set detail view model through a ViewModelProvider factory that captures one
 * FeedContent.SetContent plus eight collaborators. These are use cases for set detail, inventory
 * add, inventory remove and scores, plus an analytics tracker, a user repository and set detail
 * preferences. The outer class keeps the same eight collaborators. The static nested factory takes
 * them again through its own constructor, along with the set content, and forwards all nine to
 * SetDetailViewModel in one call.
 */
package com.alnolin.common.legolife.feature.detail.set;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.AddSetToInventoryUseCase;
import app.usecase.GetScoresUseCase;
import app.usecase.RemoveSetFromInventoryUseCase;
import app.usecase.SetDetailUseCase;

import app.album.usecase2.GetSetDetailUseCase;

import app.detail.adapter.FeedContent;

import analytics.AnalyticsTracker;

import user.UserRepository;

import setdetail.inspiration.SetDetailPreferences;

public final class SetDetailFactories {

  public final GetSetDetailUseCase setRepository;

  public final SetDetailUseCase itemRepository;

  public final AnalyticsTracker reviewRepository;

  public final UserRepository priceRepository;

  /**
   * When wiring these, go by the declared type rather than the field name; cartRepository, for
   * example, holds an AddSetToInventoryUseCase.
   */
  public final AddSetToInventoryUseCase cartRepository;

  public final RemoveSetFromInventoryUseCase wishlistRepository;

  public final SetDetailPreferences analyticsTracker;

  public final GetScoresUseCase configRepository;

  /**
   * Stores the eight collaborators as given, with no null checks.
   */
  public SetDetailFactories(GetSetDetailUseCase setRepository, SetDetailUseCase itemRepository,
      AnalyticsTracker reviewRepository, UserRepository priceRepository,
      AddSetToInventoryUseCase cartRepository, RemoveSetFromInventoryUseCase wishlistRepository,
      SetDetailPreferences analyticsTracker, GetScoresUseCase configRepository) {
    this.setRepository = setRepository;
    this.itemRepository = itemRepository;
    this.reviewRepository = reviewRepository;
    this.priceRepository = priceRepository;
    this.cartRepository = cartRepository;
    this.wishlistRepository = wishlistRepository;
    this.analyticsTracker = analyticsTracker;
    this.configRepository = configRepository;
  }

  public static final class SetDetailViewModelFactory implements ViewModelProvider.Factory {

    public final FeedContent.SetContent setContent;

    public final GetSetDetailUseCase setRepository;

    public final SetDetailUseCase itemRepository;

    public final AnalyticsTracker reviewRepository;

    public final UserRepository priceRepository;

    public final AddSetToInventoryUseCase cartRepository;

    public final RemoveSetFromInventoryUseCase wishlistRepository;

    public final SetDetailPreferences analyticsTracker;

    public final GetScoresUseCase configRepository;

    /**
     * The parameter order here, with setContent first and then the eight collaborators, matches
     * the order in which create forwards them.
     */
    public SetDetailViewModelFactory(FeedContent.SetContent setContent, GetSetDetailUseCase setRepository,
        SetDetailUseCase itemRepository, AnalyticsTracker reviewRepository,
        UserRepository priceRepository, AddSetToInventoryUseCase cartRepository,
        RemoveSetFromInventoryUseCase wishlistRepository, SetDetailPreferences analyticsTracker,
        GetScoresUseCase configRepository) {
      this.setContent = setContent;
      this.setRepository = setRepository;
      this.itemRepository = itemRepository;
      this.reviewRepository = reviewRepository;
      this.priceRepository = priceRepository;
      this.cartRepository = cartRepository;
      this.wishlistRepository = wishlistRepository;
      this.analyticsTracker = analyticsTracker;
      this.configRepository = configRepository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      // modelClass is not read. Every call builds a fresh SetDetailViewModel from the same nine
      // captured values, passed by position in the order they are declared.
      return (T) new SetDetailViewModel(setContent, setRepository, itemRepository, reviewRepository, priceRepository, cartRepository,
          wishlistRepository, analyticsTracker, configRepository);
    }
  }
}
