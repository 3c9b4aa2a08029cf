/*
 * Stores the six dependencies a reposts view model needs, and nests a factory that pairs them with
 * an owner UUID. The factory's create ignores the requested class and returns a new
 * RepostsViewModel built from all seven values, owner id first.
 */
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

public final class RepostsViewModelFactoryProvider {

  /**
   * Each field is final and set once in the constructor, so a provider instance never changes its
   * dependencies.
   */
  public final GetRepostsUseCase getRepostsUseCase;
  public final GetMoreRepostUseCase getMoreRepostUseCase;
  public final DeleteMyAlbumUseCase deleteMyAlbumUseCase;
  public final ReportRepository reportRepository;
  public final GetUserUseCase getUserUseCase;
  public final RepostRepository repostRepository;

  /**
   * Same six dependencies as the nested factory minus the owner id, in identical order.
   */
  public RepostsViewModelFactoryProvider(
      GetRepostsUseCase getRepostsUseCase,
      GetMoreRepostUseCase getMoreRepostUseCase,
      DeleteMyAlbumUseCase deleteMyAlbumUseCase,
      ReportRepository reportRepository,
      GetUserUseCase getUserUseCase,
      RepostRepository repostRepository) {
    this.getRepostsUseCase = getRepostsUseCase;
    this.getMoreRepostUseCase = getMoreRepostUseCase;
    this.deleteMyAlbumUseCase = deleteMyAlbumUseCase;
    this.reportRepository = reportRepository;
    this.getUserUseCase = getUserUseCase;
    this.repostRepository = repostRepository;
  }

  public static final class RepostsViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The only per-instance argument; the other six fields mirror the provider's dependencies in
     * the same order.
     */
    public final UUID ownerId;
    public final GetRepostsUseCase getRepostsUseCase;
    public final GetMoreRepostUseCase getMoreRepostUseCase;
    public final DeleteMyAlbumUseCase deleteMyAlbumUseCase;
    public final ReportRepository reportRepository;
    public final GetUserUseCase getUserUseCase;
    public final RepostRepository repostRepository;

    /**
     * Parameter order is the owner id followed by the provider's six dependencies, matching the
     * order create passes them on.
     */
    public RepostsViewModelFactory(UUID ownerId,
    GetRepostsUseCase getRepostsUseCase,
    GetMoreRepostUseCase getMoreRepostUseCase,
    DeleteMyAlbumUseCase deleteMyAlbumUseCase,
    ReportRepository reportRepository,
    GetUserUseCase getUserUseCase,
    RepostRepository repostRepository) {
      this.ownerId = ownerId;
      this.getRepostsUseCase = getRepostsUseCase;
      this.getMoreRepostUseCase = getMoreRepostUseCase;
      this.deleteMyAlbumUseCase = deleteMyAlbumUseCase;
      this.reportRepository = reportRepository;
      this.getUserUseCase = getUserUseCase;
      this.repostRepository = repostRepository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // modelClass is never consulted and each call allocates a new view model; ViewModelProvider
      // keeps it in the owner's store, so this normally runs once per owner and key.
      return (T) new RepostsViewModel(ownerId,getRepostsUseCase, this.getMoreRepostUseCase, deleteMyAlbumUseCase, reportRepository, getUserUseCase, repostRepository);
    }
  }
}
