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
 * Holds the nine collaborators for the competition detail screen. Field names do not describe what
 * they hold, so go by the declared type when wiring.
 */
public final class ViewModelDependencies {
    public final GetUserUseCase repository;
    public final CompetitionDetailUseCase apiService;
    public final ReportSource cacheStore;
    public final LikeDelegate preferences;
    public final FavoriteViewModelDelegate analytics;
    public final CommentDelegate sessionManager;
    public final ContentActionViewModelDelegate notifier;
    public final ReportRepository scheduler;
    public final ImageLoader logger;

    /**
     * Builds CompetitionDetailViewModel from a per-screen UUID and model plus the shared
     * collaborators.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final ReportSource analyticsMetaDataUseCase;
        public final GetUserUseCase compareFacesUseCase;
        public final ContentActionViewModelDelegate contentActionDelegate;
        public final CompetitionDetailUseCase createAlbumUseCase;
        public final CommentDelegate favoriteViewModelDelegate;
        public final ImageLoader groupImageChooser;
        public final FavoriteViewModelDelegate likeUseCase;
        public final LikeDelegate preferencesUseCase;
        public final ReportRepository reportingUseCase;
        public final CompetitionDetailModel session;
        public final UUID userAccountService;

        /**
         * The order here must follow the CompetitionDetailViewModel constructor call in create.
         */
        public ViewModelFactory(UUID uuid, CompetitionDetailModel sessionModel, GetUserUseCase compareFacesUseCase, CompetitionDetailUseCase createAlbumUseCase, ReportSource analyticsMetaDataUseCase, LikeDelegate preferencesUseCase, FavoriteViewModelDelegate likeUseCase, CommentDelegate favoriteViewModelDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportingUseCase, ImageLoader groupImageChooser) {
            this.userAccountService = uuid;
            this.session = sessionModel;
            this.compareFacesUseCase = compareFacesUseCase;
            this.createAlbumUseCase = createAlbumUseCase;
            this.analyticsMetaDataUseCase = analyticsMetaDataUseCase;
            this.preferencesUseCase = preferencesUseCase;
            this.likeUseCase = likeUseCase;
            this.favoriteViewModelDelegate = favoriteViewModelDelegate;
            this.contentActionDelegate = contentActionDelegate;
            this.reportingUseCase = reportingUseCase;
            this.groupImageChooser = groupImageChooser;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Ignores cls and always builds CompetitionDetailViewModel. The unchecked cast
            // surfaces as a ClassCastException at the caller if a different view model type was
            // requested.
            return (T) new CompetitionDetailViewModel(this.userAccountService, this.session, this.compareFacesUseCase, this.createAlbumUseCase, this.analyticsMetaDataUseCase, this.preferencesUseCase, this.likeUseCase, this.favoriteViewModelDelegate, this.contentActionDelegate, this.reportingUseCase, this.groupImageChooser);
        }
    }

    /**
     * Each argument is stored in the field of the same type, whatever the field is called.
     */
    public ViewModelDependencies(GetUserUseCase compareFacesUseCase, CompetitionDetailUseCase createAlbumUseCase, ReportSource analyticsMetaDataUseCase, LikeDelegate preferencesUseCase, FavoriteViewModelDelegate likeUseCase, CommentDelegate favoriteViewModelDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportingUseCase, ImageLoader groupImageChooser) {
        this.repository = compareFacesUseCase;
        this.apiService = createAlbumUseCase;
        this.cacheStore = analyticsMetaDataUseCase;
        this.preferences = preferencesUseCase;
        this.analytics = likeUseCase;
        this.sessionManager = favoriteViewModelDelegate;
        this.notifier = contentActionDelegate;
        this.scheduler = reportingUseCase;
        this.logger = groupImageChooser;
    }

    /**
     * The factory for one competition's view model; competition is the seed shown until the full
     * competition loads, or null.
     */
    public ViewModelFactory createCompetitionDetail(UUID competitionId, CompetitionDetailModel competition) {
        return new ViewModelFactory(competitionId, competition, repository, apiService, cacheStore, preferences, analytics, sessionManager, notifier, scheduler, logger);
    }
}
