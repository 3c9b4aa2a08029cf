/*
 * Holds the collaborators shared by the competition detail screen. createCompetitionDetail
 * combines them with one competition's id and optional seed model to make a ViewModelFactory. That
 * factory's create builds a CompetitionDetailViewModel from the eleven stored values in a fixed
 * constructor order.
 */
package competition.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.album.usecase2.CompetitionDetailUseCase;
import app.competition.detail.CompetitionDetailModel;
import app.contentaction.ContentActionViewModelDelegate;
import app.entries.ReportSource;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;
import comment.CommentDelegate;

import java.util.UUID;

/**
 * Holds the nine collaborators for the competition detail screen.
 */
public final class ViewModelDependencies {
    public final GetUserUseCase getUserUseCase;
    public final CompetitionDetailUseCase competitionDetailUseCase;
    public final ReportSource reportSource;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteViewModelDelegate;
    public final CommentDelegate commentDelegate;
    public final ContentActionViewModelDelegate contentActionDelegate;
    public final ReportRepository reportRepository;
    public final ImageLoader imageLoader;

    /**
     * Factory bound to one competition; every create call builds a new view model, and keeping one
     * instance per owner is left to ViewModelProvider.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final ReportSource reportSource;
        public final GetUserUseCase getUserUseCase;
        public final ContentActionViewModelDelegate contentActionDelegate;
        public final CompetitionDetailUseCase competitionDetailUseCase;
        public final CommentDelegate commentDelegate;
        public final ImageLoader imageLoader;
        public final FavoriteViewModelDelegate favoriteViewModelDelegate;
        public final LikeDelegate likeDelegate;
        public final ReportRepository reportRepository;
        public final CompetitionDetailModel competition;
        public final UUID competitionId;

        /**
         * competitionId and competition come first, followed by the collaborators in the order
         * that the view model constructor takes them.
         */
        public ViewModelFactory(UUID competitionId, CompetitionDetailModel competition, GetUserUseCase getUserUseCase, CompetitionDetailUseCase competitionDetailUseCase, ReportSource reportSource, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteViewModelDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportRepository, ImageLoader imageLoader) {
            this.competitionId = competitionId;
            this.competition = competition;
            this.getUserUseCase = getUserUseCase;
            this.competitionDetailUseCase = competitionDetailUseCase;
            this.reportSource = reportSource;
            this.likeDelegate = likeDelegate;
            this.favoriteViewModelDelegate = favoriteViewModelDelegate;
            this.commentDelegate = commentDelegate;
            this.contentActionDelegate = contentActionDelegate;
            this.reportRepository = reportRepository;
            this.imageLoader = imageLoader;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new CompetitionDetailViewModel(this.competitionId, this.competition, this.getUserUseCase, this.competitionDetailUseCase, this.reportSource, this.likeDelegate, this.favoriteViewModelDelegate, this.commentDelegate, this.contentActionDelegate, this.reportRepository, this.imageLoader);
        }
    }

    /**
     * Each collaborator is stored as given and then passed to every factory this holder creates.
     */
    public ViewModelDependencies(GetUserUseCase getUserUseCase, CompetitionDetailUseCase competitionDetailUseCase, ReportSource reportSource, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteViewModelDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportRepository, ImageLoader imageLoader) {
        this.getUserUseCase = getUserUseCase;
        this.competitionDetailUseCase = competitionDetailUseCase;
        this.reportSource = reportSource;
        this.likeDelegate = likeDelegate;
        this.favoriteViewModelDelegate = favoriteViewModelDelegate;
        this.commentDelegate = commentDelegate;
        this.contentActionDelegate = contentActionDelegate;
        this.reportRepository = reportRepository;
        this.imageLoader = imageLoader;
    }

    /**
     * The factory for one competition's view model; competition is the seed shown until the full
     * competition loads, or null.
     */
    public ViewModelFactory createCompetitionDetail(UUID competitionId, CompetitionDetailModel competition) {
        // The held collaborators are passed on unchanged, so factories for different competitions
        // share the same instances.
        return new ViewModelFactory(competitionId, competition, getUserUseCase, competitionDetailUseCase, reportSource, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionDelegate, reportRepository, imageLoader);
    }
}
