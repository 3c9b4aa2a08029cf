/*
 * Groups the eight collaborators that a ReelViewModel is built from. The outer class only stores
 * them. The nested ViewModelFactory stores the same eight and passes them, in ReelViewModel's
 * constructor order, into a new ReelViewModel on every create call. Both classes list the
 * dependencies separately, so adding or reordering one means changing both constructors and the
 * create call together.
 */
package reel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.repository.ReelsRepository;
import app.usecase.GetMoreReelsUseCase;
import app.usecase.GetReelsUseCase;
import app.usecase.GetUserUseCase;

public final class ReelDependencies {
    /**
     * Reel list loading, paging, user lookup, like, favorite, content-action and report support,
     * kept in the order ReelViewModel's constructor expects.
     */
    public final GetReelsUseCase getReelsUseCase;
    public final GetMoreReelsUseCase getMoreReelsUseCase;
    public final ReelsRepository reelsRepository;
    public final GetUserUseCase getUserUseCase;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteDelegate;
    public final ContentActionViewModelDelegate contentActionDelegate;
    public final ReportRepository reportRepository;

    /**
     * Hands every create request the same shared instances, so view models built by one factory
     * share their delegates and repositories.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final GetReelsUseCase getReelsUseCase;
        public final GetMoreReelsUseCase getMoreReelsUseCase;
        public final ReelsRepository reelsRepository;
        public final GetUserUseCase getUserUseCase;
        public final LikeDelegate likeDelegate;
        public final FavoriteViewModelDelegate favoriteDelegate;
        public final ContentActionViewModelDelegate contentActionDelegate;
        public final ReportRepository reportRepository;

        public ViewModelFactory(GetReelsUseCase getReelsUseCase, GetMoreReelsUseCase getMoreReelsUseCase, ReelsRepository reelsRepository, GetUserUseCase getUserUseCase, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportRepository) {
            this.getReelsUseCase = getReelsUseCase;
            this.getMoreReelsUseCase = getMoreReelsUseCase;
            this.reelsRepository = reelsRepository;
            this.getUserUseCase = getUserUseCase;
            this.likeDelegate = likeDelegate;
            this.favoriteDelegate = favoriteDelegate;
            this.contentActionDelegate = contentActionDelegate;
            this.reportRepository = reportRepository;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            // The requested class is never checked, and a new ReelViewModel is returned every
            // time. This factory must therefore only be asked for ReelViewModel; any other type
            // fails with ClassCastException where the caller uses the result.
            return (T) new ReelViewModel(this.getReelsUseCase, this.getMoreReelsUseCase, this.reelsRepository, this.getUserUseCase, this.likeDelegate, this.favoriteDelegate, this.contentActionDelegate, this.reportRepository);
        }
    }

    /**
     * Stores the dependencies exactly as given. No null checks or defaults are applied here.
     */
    public ReelDependencies(GetReelsUseCase getReelsUseCase, GetMoreReelsUseCase getMoreReelsUseCase, ReelsRepository reelsRepository, GetUserUseCase getUserUseCase, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportRepository) {
        this.getReelsUseCase = getReelsUseCase;
        this.getMoreReelsUseCase = getMoreReelsUseCase;
        this.reelsRepository = reelsRepository;
        this.getUserUseCase = getUserUseCase;
        this.likeDelegate = likeDelegate;
        this.favoriteDelegate = favoriteDelegate;
        this.contentActionDelegate = contentActionDelegate;
        this.reportRepository = reportRepository;
    }
}
