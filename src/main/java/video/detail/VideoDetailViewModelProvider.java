package video.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.GetVideoDetailUseCase;
import app.config3.VpcContentIdentifier;
import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;

import comment.CommentDelegate;

import java.util.UUID;

import video.VideoDetailModel;

/**
 * Holds the eleven dependencies shared by video detail view models. The factory takes the same
 * eleven, in the same order, after its two per-screen values.
 */
public final class VideoDetailViewModelProvider {
    public final AnalyticsTracker sessionStore;
    public final GetUserUseCase videoRepository;
    public final GetVideoDetailUseCase profileRepository;
    public final GetRelatedContentUseCase userRepository;
    public final LikeDelegate cartRepository;
    public final FavoriteViewModelDelegate orderRepository;
    public final CommentDelegate wishlistRepository;
    public final ContentActionViewModelDelegate reviewRepository;
    public final ReportRepository analyticsTracker;
    public final VpcContentIdentifier configProvider;
    public final ImageLoader dispatcher;

    public VideoDetailViewModelProvider(AnalyticsTracker sessionStore, GetUserUseCase videoRepository, GetVideoDetailUseCase profileRepository, GetRelatedContentUseCase userRepository, LikeDelegate cartRepository, FavoriteViewModelDelegate orderRepository, CommentDelegate wishlistRepository, ContentActionViewModelDelegate reviewRepository, ReportRepository analyticsTracker, VpcContentIdentifier configProvider, ImageLoader dispatcher) {
        this.sessionStore = sessionStore;
        this.videoRepository = videoRepository;
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
        this.cartRepository = cartRepository;
        this.orderRepository = orderRepository;
        this.wishlistRepository = wishlistRepository;
        this.reviewRepository = reviewRepository;
        this.analyticsTracker = analyticsTracker;
        this.configProvider = configProvider;
        this.dispatcher = dispatcher;
    }

    /**
     * ownerId and sessionConfig vary per screen. The remaining eleven arguments mirror the
     * provider's fields.
     */
    public static final class VideoDetailViewModelFactory implements ViewModelProvider.Factory {
        public final UUID ownerId;
        public final VideoDetailModel sessionConfig;
        public final AnalyticsTracker sessionStore;
        public final GetUserUseCase videoRepository;
        public final GetVideoDetailUseCase profileRepository;
        public final GetRelatedContentUseCase userRepository;
        public final LikeDelegate cartRepository;
        public final FavoriteViewModelDelegate orderRepository;
        public final CommentDelegate wishlistRepository;
        public final ContentActionViewModelDelegate reviewRepository;
        public final ReportRepository analyticsTracker;
        public final VpcContentIdentifier configProvider;
        public final ImageLoader dispatcher;

        /**
         * Arguments are forwarded positionally to VideoDetailViewModel. All thirteen types differ,
         * so a swap fails to compile instead of passing the wrong object.
         */
        public VideoDetailViewModelFactory(UUID ownerId, VideoDetailModel sessionConfig, AnalyticsTracker sessionStore, GetUserUseCase videoRepository, GetVideoDetailUseCase profileRepository, GetRelatedContentUseCase userRepository, LikeDelegate cartRepository, FavoriteViewModelDelegate orderRepository, CommentDelegate wishlistRepository, ContentActionViewModelDelegate reviewRepository, ReportRepository analyticsTracker, VpcContentIdentifier configProvider, ImageLoader dispatcher) {
            this.ownerId = ownerId;
            this.sessionConfig = sessionConfig;
            this.sessionStore = sessionStore;
            this.videoRepository = videoRepository;
            this.profileRepository = profileRepository;
            this.userRepository= userRepository;
            this.cartRepository = cartRepository;
            this.orderRepository = orderRepository;
            this.wishlistRepository = wishlistRepository;
            this.reviewRepository = reviewRepository;
            this.analyticsTracker = analyticsTracker;
            this.configProvider = configProvider;
            this.dispatcher = dispatcher;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored, and any request gets a VideoDetailViewModel. The unchecked
            // cast only fails where a caller uses the result as another type. Each call builds a
            // new instance, and reuse is left to the ViewModel store.
            return (T) new VideoDetailViewModel(ownerId, sessionConfig, sessionStore, videoRepository, profileRepository, userRepository, cartRepository, orderRepository, wishlistRepository, reviewRepository, analyticsTracker, configProvider, dispatcher);
        }
    }
}
