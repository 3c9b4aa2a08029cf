/*
 * Args bundles the poll detail screen's shared services. Factory holds the same eleven plus the
 * poll id and poll, and its create builds a new PollDetailViewModel from them. create passes them
 * in the view model's own order, which differs from the field order. Changing a dependency
 * therefore means editing the fields, the constructor and that call together.
 */
package poll.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.PollDetailUseCase;
import app.album.usecase2.SubmitPollUseCase;
import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import model.PollDetail;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;

import comment.CommentDelegate;

import java.util.UUID;

/**
 * Holds the eleven dependencies of PollDetailViewModel besides the poll id and the cached poll.
 */
public final class Args {
    /**
     * Every field is public and final, set once in the constructor from the argument of the same
     * name, with no null checks.
     */
    public final AnalyticsTracker legoTracking;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteDelegate;
    public final CommentDelegate commentDelegate;
    public final ContentActionViewModelDelegate reportDeleteDelegate;
    public final PollDetailUseCase pollDetailUseCase;
    public final ReportRepository reportRepository;
    public final ImageLoader imageLoader;
    /**
     * The three use cases keep this relative order in the view model call: pollDetailUseCase, then
     * submitPollUseCase, then getRelatedContentUseCase.
     */
    public final SubmitPollUseCase submitPollUseCase;
    public final GetRelatedContentUseCase getRelatedContentUseCase;
    /**
     * getUserUseCase is listed last here but is the view model's fourth argument.
     */
    public final GetUserUseCase getUserUseCase;

    public Args(AnalyticsTracker legoTracking, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate reportDeleteDelegate, PollDetailUseCase pollDetailUseCase, ReportRepository reportRepository, ImageLoader imageLoader, SubmitPollUseCase submitPollUseCase, GetRelatedContentUseCase getRelatedContentUseCase, GetUserUseCase getUserUseCase) {
        this.legoTracking = legoTracking;
        this.likeDelegate = likeDelegate;
        this.favoriteDelegate = favoriteDelegate;
        this.commentDelegate = commentDelegate;
        this.reportDeleteDelegate = reportDeleteDelegate;
        this.pollDetailUseCase = pollDetailUseCase;
        this.reportRepository = reportRepository;
        this.imageLoader = imageLoader;
        this.submitPollUseCase = submitPollUseCase;
        this.getRelatedContentUseCase = getRelatedContentUseCase;
        this.getUserUseCase = getUserUseCase;
    }

    /**
     * pollId and poll vary per screen. The remaining eleven arguments mirror the holder's fields,
     * in the same order.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final UUID pollId;
        public final PollDetail poll;
        public final AnalyticsTracker legoTracking;
        public final LikeDelegate likeDelegate;
        public final FavoriteViewModelDelegate favoriteDelegate;
        public final CommentDelegate commentDelegate;
        public final ContentActionViewModelDelegate reportDeleteDelegate;
        public final PollDetailUseCase pollDetailUseCase;
        public final ReportRepository reportRepository;
        public final ImageLoader imageLoader;
        public final SubmitPollUseCase submitPollUseCase;
        public final GetRelatedContentUseCase getRelatedContentUseCase;
        public final GetUserUseCase getUserUseCase;

        /**
         * Takes pollId and poll first, then the eleven services in the same order as Args'
         * constructor.
         */
        public Factory(UUID pollId, PollDetail poll, AnalyticsTracker legoTracking, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate reportDeleteDelegate, PollDetailUseCase pollDetailUseCase, ReportRepository reportRepository, ImageLoader imageLoader, SubmitPollUseCase submitPollUseCase, GetRelatedContentUseCase getRelatedContentUseCase, GetUserUseCase getUserUseCase) {
            this.pollId = pollId;
            this.poll = poll;
            this.legoTracking = legoTracking;
            this.likeDelegate = likeDelegate;
            this.favoriteDelegate = favoriteDelegate;
            this.commentDelegate = commentDelegate;
            this.reportDeleteDelegate = reportDeleteDelegate;
            this.pollDetailUseCase = pollDetailUseCase;
            this.reportRepository = reportRepository;
            this.imageLoader = imageLoader;
            this.submitPollUseCase = submitPollUseCase;
            this.getRelatedContentUseCase = getRelatedContentUseCase;
            this.getUserUseCase = getUserUseCase;
        }

        /**
         * The view model receives its arguments in this order: pollId, poll, legoTracking,
         * getUserUseCase, the three poll use cases, reportRepository, the like, favorite, comment
         * and reportDelete delegates, then imageLoader. ViewModelProvider calls create only when
         * its store holds no view model for the key, so a screen normally gets one instance.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: any request gets a new PollDetailViewModel.
            return (T) new PollDetailViewModel(pollId, poll, legoTracking, getUserUseCase, pollDetailUseCase, submitPollUseCase, getRelatedContentUseCase, reportRepository, likeDelegate, favoriteDelegate, commentDelegate, reportDeleteDelegate, imageLoader);
        }
    }
}
