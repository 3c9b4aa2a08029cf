/*
 * Supplies a ViewModelProvider factory for the door overlay. The nested factory captures a
 * campaign id, a puzzle index, a DoorState, a DoorReferencedContent and the door-opening use case,
 * and passes all five unchanged to each RenleNiaOverlayViewModel it creates. The outer class holds
 * its own OpenRenleNiaDoorUseCase reference. The static nested factory gets its use case through
 * its own constructor, not from an outer instance.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.overlay;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.renlenia.OpenRenleNiaDoorUseCase;

import galtaza.DoorReferencedContent;

public final class RenleNiaOverlayFactories {

  public final OpenRenleNiaDoorUseCase repository;

  public RenleNiaOverlayFactories(OpenRenleNiaDoorUseCase repository) {
    this.repository = repository;
  }

  public static final class RenleNiaOverlayViewModelFactory implements ViewModelProvider.Factory {

    public final String campaignId;

    public final int puzzleIndex;

    public final DoorState overlayConfig;

    public final DoorReferencedContent tracker;

    public final OpenRenleNiaDoorUseCase repository;

    /**
     * Values are stored as given, with no null or range checks, so whatever is passed here reaches
     * the view model unchanged.
     */
    public RenleNiaOverlayViewModelFactory(String campaignId, int puzzleIndex, DoorState overlayConfig,
        DoorReferencedContent tracker, OpenRenleNiaDoorUseCase repository) {
      this.campaignId = campaignId;
      this.puzzleIndex = puzzleIndex;
      this.overlayConfig = overlayConfig;
      this.tracker = tracker;
      this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      // modelClass is not consulted, so this factory suits only RenleNiaOverlayViewModel or its
      // supertypes; the unchecked cast fails only where the result is used.
      return (T) new RenleNiaOverlayViewModel(campaignId, puzzleIndex, overlayConfig, tracker, repository);
    }
  }
}
