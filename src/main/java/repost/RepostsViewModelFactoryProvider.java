package repost;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.RepostRepository;
import app.reporting.ReportRepository;
import app.usecase.GetMoreRepostUseCase;
import app.usecase.GetRepostsUseCase;
import app.usecase.GetUserUseCase;
import album.upload.DeleteMyAlbumUseCase;

import java.util.UUID;

/**
 * Holds the same dependencies the factory below takes, apart from ownerId.
 */
public final class RepostsViewModelFactoryProvider {

  public final GetRepostsUseCase repository;
  public final GetMoreRepostUseCase api;
  public final DeleteMyAlbumUseCase cache;
  public final ReportRepository dispatcher;
  public final GetUserUseCase mapper;
  public final RepostRepository logger;

  public RepostsViewModelFactoryProvider(
      GetRepostsUseCase repository,
      GetMoreRepostUseCase api,
      DeleteMyAlbumUseCase cache,
      ReportRepository dispatcher,
      GetUserUseCase mapper,
      RepostRepository logger) {
    this.repository = repository;
    this.api = api;
    this.cache = cache;
    this.dispatcher = dispatcher;
    this.mapper = mapper;
    this.logger = logger;
  }

  /**
   * Each factory is tied to one ownerId and passes it to every view model it creates.
   */
  public static final class RepostsViewModelFactory implements ViewModelProvider.Factory {

    public final UUID ownerId;
    public final GetRepostsUseCase repository;
    public final GetMoreRepostUseCase api;
    public final DeleteMyAlbumUseCase cache;
    public final ReportRepository dispatcher;
    public final GetUserUseCase mapper;
    public final RepostRepository logger;

    public RepostsViewModelFactory(UUID ownerId,
    GetRepostsUseCase repository,
    GetMoreRepostUseCase api,
    DeleteMyAlbumUseCase cache,
    ReportRepository dispatcher,
    GetUserUseCase mapper,
    RepostRepository logger) {
      this.ownerId = ownerId;
      this.repository = repository;
      this.api = api;
      this.cache = cache;
      this.dispatcher = dispatcher;
      this.mapper = mapper;
      this.logger = logger;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new RepostsViewModel(ownerId,repository, this.api, cache, dispatcher, mapper, logger);
    }
  }
}
