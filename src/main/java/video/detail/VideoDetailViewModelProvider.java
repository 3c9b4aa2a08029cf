/*
 * Collects the eleven dependencies shared by every VideoDetailViewModel and defines a factory that
 * adds the video's UUID and its VideoDetailModel to build the view model. The provider only stores
 * its constructor arguments. The factory stores all thirteen values and forwards them, in a fixed
 * order, to the VideoDetailViewModel constructor on each create call. Both types keep only final
 * references, so nothing changes after construction.
 */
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
 * No argument is checked for null. A null dependency is stored as given and passed on to the view
 * model unchanged.
 */
public final class VideoDetailViewModelProvider {
    public final AnalyticsTracker analyticsTracker;
    public final GetUserUseCase getUserUseCase;
    public final GetVideoDetailUseCase getVideoDetailUseCase;
    public final GetRelatedContentUseCase getRelatedContentUseCase;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteDelegate;
    public final CommentDelegate commentDelegate;
    public final ContentActionViewModelDelegate contentActionDelegate;
    public final ReportRepository reportRepository;
    public final VpcContentIdentifier vpcContentIdentifier;
    public final ImageLoader imageLoader;

    public VideoDetailViewModelProvider(AnalyticsTracker analyticsTracker, GetUserUseCase getUserUseCase, GetVideoDetailUseCase getVideoDetailUseCase, GetRelatedContentUseCase getRelatedContentUseCase, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportRepository, VpcContentIdentifier vpcContentIdentifier, ImageLoader imageLoader) {
        this.analyticsTracker = analyticsTracker;
        this.getUserUseCase = getUserUseCase;
        this.getVideoDetailUseCase = getVideoDetailUseCase;
        this.getRelatedContentUseCase = getRelatedContentUseCase;
        this.likeDelegate = likeDelegate;
        this.favoriteDelegate = favoriteDelegate;
        this.commentDelegate = commentDelegate;
        this.contentActionDelegate = contentActionDelegate;
        this.reportRepository = reportRepository;
        this.vpcContentIdentifier = vpcContentIdentifier;
        this.imageLoader = imageLoader;
    }

    /**
     * videoItemId and videoDetailModel vary per screen. The remaining eleven arguments mirror the
     * provider's fields.
     */
    public static final class VideoDetailViewModelFactory implements ViewModelProvider.Factory {
        /**
         * Identifies the video. It comes first in the view model's argument list, followed by
         * videoDetailModel.
         */
        public final UUID videoItemId;
        public final VideoDetailModel videoDetailModel;
        public final AnalyticsTracker analyticsTracker;
        public final GetUserUseCase getUserUseCase;
        public final GetVideoDetailUseCase getVideoDetailUseCase;
        public final GetRelatedContentUseCase getRelatedContentUseCase;
        public final LikeDelegate likeDelegate;
        public final FavoriteViewModelDelegate favoriteDelegate;
        public final CommentDelegate commentDelegate;
        public final ContentActionViewModelDelegate contentActionDelegate;
        public final ReportRepository reportRepository;
        public final VpcContentIdentifier vpcContentIdentifier;
        public final ImageLoader imageLoader;

        /**
         * Each argument is stored unchanged in the field of the same name.
         */
        public VideoDetailViewModelFactory(UUID videoItemId, VideoDetailModel videoDetailModel, AnalyticsTracker analyticsTracker, GetUserUseCase getUserUseCase, GetVideoDetailUseCase getVideoDetailUseCase, GetRelatedContentUseCase getRelatedContentUseCase, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionDelegate, ReportRepository reportRepository, VpcContentIdentifier vpcContentIdentifier, ImageLoader imageLoader) {
            this.videoItemId = videoItemId;
            this.videoDetailModel = videoDetailModel;
            this.analyticsTracker = analyticsTracker;
            this.getUserUseCase = getUserUseCase;
            this.getVideoDetailUseCase = getVideoDetailUseCase;
            this.getRelatedContentUseCase= getRelatedContentUseCase;
            this.likeDelegate = likeDelegate;
            this.favoriteDelegate = favoriteDelegate;
            this.commentDelegate = commentDelegate;
            this.contentActionDelegate = contentActionDelegate;
            this.reportRepository = reportRepository;
            this.vpcContentIdentifier = vpcContentIdentifier;
            this.imageLoader = imageLoader;
        }

        /**
         * modelClass is ignored, so whatever class is requested, a new VideoDetailViewModel is
         * returned. The unchecked cast to T means a request for an unrelated class fails with
         * ClassCastException only where the caller uses the result. Each call builds a new
         * instance from the same stored references, so all instances share the same delegates,
         * repository and loader.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new VideoDetailViewModel(videoItemId, videoDetailModel, analyticsTracker, getUserUseCase, getVideoDetailUseCase, getRelatedContentUseCase, likeDelegate, favoriteDelegate, commentDelegate, contentActionDelegate, reportRepository, vpcContentIdentifier, imageLoader);
        }
    }
}
