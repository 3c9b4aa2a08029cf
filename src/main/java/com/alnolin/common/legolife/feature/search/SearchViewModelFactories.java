/*
 * Creates SearchViewModel instances through a ViewModelProvider factory that captures a first-load
 * flag and three collaborators: a SearchRepository, a ReportRepository and a
 * DeletedLocalSourceHolder. The outer class stores the three collaborators. The static nested
 * factory takes them through its own constructor and forwards them, after the flag, on every
 * create call.
 */
package com.alnolin.common.legolife.feature.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.SearchRepository;

import app.reporting.ReportRepository;

import album.upload.DeletedLocalSourceHolder;

public final class SearchViewModelFactories {

  public final SearchRepository searchRepository;

  public final ReportRepository filterRepository;

  public final DeletedLocalSourceHolder historyStore;

  public SearchViewModelFactories(SearchRepository searchRepository, ReportRepository filterRepository,
      DeletedLocalSourceHolder historyStore) {
    this.searchRepository = searchRepository;
    this.filterRepository = filterRepository;
    this.historyStore = historyStore;
  }

  public static final class SearchViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Fixed when the factory is built, so every view model from one factory instance gets the same
     * value.
     */
    public final boolean isFirstLoad;

    public final SearchRepository searchRepository;

    public final ReportRepository filterRepository;

    public final DeletedLocalSourceHolder historyStore;

    public SearchViewModelFactory(boolean isFirstLoad, SearchRepository searchRepository, ReportRepository filterRepository,
        DeletedLocalSourceHolder historyStore) {
      this.isFirstLoad = isFirstLoad;
      this.searchRepository = searchRepository;
      this.filterRepository = filterRepository;
      this.historyStore = historyStore;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new SearchViewModel(isFirstLoad, searchRepository, filterRepository, historyStore);
    }
  }
}
