package app.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.article.ArticleDetailModel;
import app.album.usecase2.ArticleDetailUseCase;
import app.album.usecase2.GetRelatedContentUseCase;
import app.config3.AppConfigurationHolder;
import app.config3.VpcContentIdentifier;
import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.sdk.config.ConfigSource;
import app.usecase.AppStateChecker;
import app.usecase.GetUserUseCase;
import analytics.AnalyticsTracker;
import comment.CommentDelegate;

import java.util.UUID;

/**
 * Bundles the fourteen collaborators an article detail screen needs. No argument is checked for
 * null, so a null dependency only fails where it is first used.
 */
public final class ViewModelDependencies {
    public final AnalyticsTracker analytics;
    public final AppConfigurationHolder appConfiguration;
    public final AppStateChecker appStateChecker;
    public final CommentDelegate commentDelegate;
    public final ConfigSource configSource;
    public final ContentActionViewModelDelegate contentActionDelegate;
    public final FavoriteViewModelDelegate favoriteDelegate;
    public final ArticleDetailUseCase getArticleDetail;
    public final GetRelatedContentUseCase getRelatedContent;
    public final GetUserUseCase getUser;
    public final ImageLoader imageLoader;
    public final LikeDelegate likeDelegate;
    public final ReportRepository reportRepository;

    /**
     * Stored like the others and handed on unchanged. Nothing in this class reads it.
     */
    public final VpcContentIdentifier vpcContentIdentifier;

    /**
     * The parameter order differs from the field order. Callers must follow this signature, not
     * the field list.
     */
    public ViewModelDependencies(AnalyticsTracker analyticsTracker, GetUserUseCase getUserUseCase, ArticleDetailUseCase getArticleDetailUseCase, GetRelatedContentUseCase getRelatedContentUseCase, ReportRepository reportRepository, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteViewModelDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionViewModelDelegate, ConfigSource configSource, VpcContentIdentifier vpcContentIdentifier, AppConfigurationHolder appConfigurationHolder, AppStateChecker appStateChecker, ImageLoader imageLoader) {
        this.analytics = analyticsTracker;
        this.getUser = getUserUseCase;
        this.getArticleDetail = getArticleDetailUseCase;
        this.getRelatedContent = getRelatedContentUseCase;
        this.reportRepository = reportRepository;
        this.likeDelegate = likeDelegate;
        this.favoriteDelegate = favoriteViewModelDelegate;
        this.commentDelegate = commentDelegate;
        this.contentActionDelegate = contentActionViewModelDelegate;
        this.configSource = configSource;
        this.vpcContentIdentifier = vpcContentIdentifier;
        this.appConfiguration = appConfigurationHolder;
        this.appStateChecker = appStateChecker;
        this.imageLoader = imageLoader;
    }

    /**
     * Builds ArticleDetailViewModel from the same collaborators plus a session id and an article.
     * Every view model this factory creates shares these instances.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final AnalyticsTracker analytics;
        public final AppConfigurationHolder appConfiguration;
        public final AppStateChecker appStateChecker;
        public final ArticleDetailModel article;
        public final CommentDelegate commentDelegate;
        public final ConfigSource configSource;
        public final ContentActionViewModelDelegate contentActionDelegate;
        public final FavoriteViewModelDelegate favoriteDelegate;
        public final ArticleDetailUseCase getArticleDetail;
        public final GetRelatedContentUseCase getRelatedContent;
        public final GetUserUseCase getUser;
        public final ImageLoader imageLoader;
        public final LikeDelegate likeDelegate;
        public final ReportRepository reportRepository;
        /**
         * Passed first to the view model. Every view model this factory creates receives the same
         * id.
         */
        public final UUID sessionId;
        public final VpcContentIdentifier vpcContentIdentifier;

        /**
         * Same dependencies as the outer class, preceded by the session id and article. Keep this
         * order in step with the call in create.
         */
        public ViewModelFactory(UUID uuid, ArticleDetailModel article, AnalyticsTracker analyticsTracker, GetUserUseCase getUserUseCase, ArticleDetailUseCase getArticleDetailUseCase, GetRelatedContentUseCase getRelatedContentUseCase, ReportRepository reportRepository, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteViewModelDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionViewModelDelegate, ConfigSource configSource, VpcContentIdentifier vpcContentIdentifier, AppConfigurationHolder appConfigurationHolder, AppStateChecker appStateChecker, ImageLoader imageLoader) {
            this.sessionId = uuid;
            this.article = article;
            this.analytics = analyticsTracker;
            this.getUser = getUserUseCase;
            this.getArticleDetail = getArticleDetailUseCase;
            this.getRelatedContent = getRelatedContentUseCase;
            this.reportRepository = reportRepository;
            this.likeDelegate = likeDelegate;
            this.favoriteDelegate = favoriteViewModelDelegate;
            this.commentDelegate = commentDelegate;
            this.contentActionDelegate = contentActionViewModelDelegate;
            this.configSource = configSource;
            this.vpcContentIdentifier = vpcContentIdentifier;
            this.appConfiguration = appConfigurationHolder;
            this.appStateChecker = appStateChecker;
            this.imageLoader = imageLoader;
        }

        /**
         * cls is ignored and an ArticleDetailViewModel is always returned. Requesting any other
         * type fails with ClassCastException at the caller's assignment, not here.
         * ViewModelProvider calls this only when its store has no instance for the key.
         */
        @Override // androidx.lifecycle.ViewModelProvider.Factory
        public final <T extends ViewModel> T create(Class<T> cls) {
            // Copying fields into locals leaves the constructed view model unchanged. Only the
            // argument order in the call below matters.
            UUID uuid = this.sessionId;
            ArticleDetailModel article = this.article;
            AnalyticsTracker analyticsTracker = this.analytics;
            GetUserUseCase getUserUseCase = this.getUser;
            ArticleDetailUseCase getArticleDetailUseCase = this.getArticleDetail;
            GetRelatedContentUseCase getRelatedContentUseCase = this.getRelatedContent;
            ReportRepository reportRepository = this.reportRepository;
            LikeDelegate likeDelegate = this.likeDelegate;
            FavoriteViewModelDelegate favoriteViewModelDelegate = this.favoriteDelegate;
            CommentDelegate commentDelegate = this.commentDelegate;
            ContentActionViewModelDelegate contentActionViewModelDelegate = this.contentActionDelegate;
            ConfigSource configSource = this.configSource;
            VpcContentIdentifier vpcContentIdentifier = this.vpcContentIdentifier;
            AppConfigurationHolder appConfigurationHolder = this.appConfiguration;
            AppStateChecker appStateChecker = this.appStateChecker;
            // The arguments must stay in the ArticleDetailViewModel constructor's order.
            // imageLoader is read straight from the field.
            return (T) new ArticleDetailViewModel(uuid, article, analyticsTracker, getUserUseCase, getArticleDetailUseCase, getRelatedContentUseCase, reportRepository, likeDelegate, favoriteViewModelDelegate, commentDelegate, contentActionViewModelDelegate, configSource, vpcContentIdentifier, appConfigurationHolder, appStateChecker, this.imageLoader);
        }
    }
}
