/*
 * Bundles the search and report dependencies of the search detail screen. The nested Factory
 * additionally holds the user id, guest flag and SearchType. Through create, it passes all of
 * these in order to SearchDetailViewModel.
 */
package app.ui3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import album.upload.DeletedLocalSourceHolder;
import app.reporting.ReportRepository;
import app.search.SearchType;
import app.search.usecase.FetchSearchItems;
import app.search.usecase.LoadMoreSearchItems;

public final class ViewModelDependencies
{

   public final FetchSearchItems tokenStore;

   public final LoadMoreSearchItems profileStore;

   public final ReportRepository dispatcher;

   public final DeletedLocalSourceHolder analytics;

   /**
    * Stores the four dependencies as given; nothing is checked for null.
    */
   public ViewModelDependencies(FetchSearchItems tokenStore, LoadMoreSearchItems profileStore, ReportRepository dispatcher, DeletedLocalSourceHolder analytics) {
      this.tokenStore = tokenStore;
      this.profileStore = profileStore;
      this.dispatcher = dispatcher;
      this.analytics = analytics;
   }

   /**
    * Passed to ViewModelProvider so SearchDetailViewModel, which has a constructor with arguments,
    * can be created.
    */
   public static final class Factory implements ViewModelProvider.Factory {

      public final DeletedLocalSourceHolder analytics;

      public final String userId;

      public final boolean guest;

      public final SearchType config;

      public final FetchSearchItems tokenStore;

      public final LoadMoreSearchItems profileStore;

      public final ReportRepository settingsStore;

      /**
       * Argument order differs from the SearchDetailViewModel call only in where analytics sits:
       * it comes last in both.
       */
      public Factory(String userId, boolean guest, SearchType config, FetchSearchItems tokenStore, LoadMoreSearchItems profileStore, ReportRepository settingsStore, DeletedLocalSourceHolder analytics) {
         this.userId = userId;
         this.guest = guest;
         this.config = config;
         this.tokenStore = tokenStore;
         this.profileStore = profileStore;
         this.settingsStore = settingsStore;
         this.analytics = analytics;
      }

      @Override
      public final <T extends ViewModel> T create(Class<T> modelClass) {
         // modelClass is ignored; every call builds a new SearchDetailViewModel. Because the cast
         // is unchecked, asking for another class surfaces as a ClassCastException only where the
         // caller uses the result.
         return (T) new SearchDetailViewModel(
            this.userId, this.guest, this.config, this.tokenStore, this.profileStore, this.settingsStore, this.analytics
         );
      }
   }
}
