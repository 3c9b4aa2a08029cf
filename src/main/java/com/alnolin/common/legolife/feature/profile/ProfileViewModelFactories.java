/*
 * Supplies a ViewModelProvider factory for the profile container. The nested factory captures one
 * FeedContent.UserContent together with a GetUserUseCase and an NpcsRepository. On each create
 * call it passes all three, in that order, to a new ProfileContainerViewModel. The outer class
 * stores the same two collaborators, but the static nested factory gets its own through its
 * constructor.
 */
package com.alnolin.common.legolife.feature.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.GetUserUseCase;

import npc.storage.NpcsRepository;

import app.detail.adapter.FeedContent;

public final class ProfileViewModelFactories {

  public final GetUserUseCase profileRepository;

  public final NpcsRepository sessionStore;

  public ProfileViewModelFactories(GetUserUseCase profileRepository, NpcsRepository sessionStore) {
    this.profileRepository = profileRepository;
    this.sessionStore = sessionStore;
  }

  public static final class ProfileViewModelFactory implements ViewModelProvider.Factory {

    public final FeedContent.UserContent userContent;

    public final GetUserUseCase profileRepository;

    public final NpcsRepository sessionStore;

    public ProfileViewModelFactory(FeedContent.UserContent userContent, GetUserUseCase profileRepository,
        NpcsRepository sessionStore) {
      this.userContent = userContent;
      this.profileRepository = profileRepository;
      this.sessionStore = sessionStore;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new ProfileContainerViewModel(userContent, profileRepository, sessionStore);
    }
  }
}
