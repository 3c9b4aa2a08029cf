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
 * Field names do not describe what they hold, so go by the declared type when wiring.
 */
public final class Args {
    public final AnalyticsTracker legoTracking;
    public final LikeDelegate likeDelegateFactory;
    public final FavoriteViewModelDelegate favoriteDelegateFactory;
    public final CommentDelegate commentDelegateFactory;
    public final ContentActionViewModelDelegate reportDeleteDelegateFactory;
    public final PollDetailUseCase contentActionDelegateFactory;
    public final ReportRepository localStorage;
    public final ImageLoader dispatcher;
    public final SubmitPollUseCase submitPollUseCase;
    public final GetRelatedContentUseCase downloadAlbumUseCase;
    public final GetUserUseCase fetchProfileUseCase;

    public Args(AnalyticsTracker legoTracking, LikeDelegate likeDelegateFactory, FavoriteViewModelDelegate favoriteDelegateFactory, CommentDelegate commentDelegateFactory, ContentActionViewModelDelegate reportDeleteDelegateFactory, PollDetailUseCase contentActionDelegateFactory, ReportRepository localStorage, ImageLoader dispatcher, SubmitPollUseCase submitPollUseCase, GetRelatedContentUseCase downloadAlbumUseCase, GetUserUseCase fetchProfileUseCase) {
        this.legoTracking = legoTracking;
        this.likeDelegateFactory = likeDelegateFactory;
        this.favoriteDelegateFactory = favoriteDelegateFactory;
        this.commentDelegateFactory = commentDelegateFactory;
        this.reportDeleteDelegateFactory = reportDeleteDelegateFactory;
        this.contentActionDelegateFactory = contentActionDelegateFactory;
        this.localStorage = localStorage;
        this.dispatcher = dispatcher;
        this.submitPollUseCase = submitPollUseCase;
        this.downloadAlbumUseCase = downloadAlbumUseCase;
        this.fetchProfileUseCase = fetchProfileUseCase;
    }

    /**
     * pollId and poll vary per screen. The remaining eleven arguments mirror the holder's fields,
     * in the same order.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final UUID pollId;
        public final PollDetail poll;
        public final AnalyticsTracker legoTracking;
        public final LikeDelegate likeDelegateFactory;
        public final FavoriteViewModelDelegate favoriteDelegateFactory;
        public final CommentDelegate commentDelegateFactory;
        public final ContentActionViewModelDelegate reportDeleteDelegateFactory;
        public final PollDetailUseCase contentActionDelegateFactory;
        public final ReportRepository localStorage;
        public final ImageLoader dispatcher;
        public final SubmitPollUseCase submitPollUseCase;
        public final GetRelatedContentUseCase downloadAlbumUseCase;
        public final GetUserUseCase fetchProfileUseCase;

        public Factory(UUID pollId, PollDetail poll, AnalyticsTracker legoTracking, LikeDelegate likeDelegateFactory, FavoriteViewModelDelegate favoriteDelegateFactory, CommentDelegate commentDelegateFactory, ContentActionViewModelDelegate reportDeleteDelegateFactory, PollDetailUseCase contentActionDelegateFactory, ReportRepository localStorage, ImageLoader dispatcher, SubmitPollUseCase submitPollUseCase, GetRelatedContentUseCase downloadAlbumUseCase, GetUserUseCase fetchProfileUseCase) {
            this.pollId = pollId;
            this.poll = poll;
            this.legoTracking = legoTracking;
            this.likeDelegateFactory = likeDelegateFactory;
            this.favoriteDelegateFactory = favoriteDelegateFactory;
            this.commentDelegateFactory = commentDelegateFactory;
            this.reportDeleteDelegateFactory = reportDeleteDelegateFactory;
            this.contentActionDelegateFactory = contentActionDelegateFactory;
            this.localStorage = localStorage;
            this.dispatcher = dispatcher;
            this.submitPollUseCase = submitPollUseCase;
            this.downloadAlbumUseCase = downloadAlbumUseCase;
            this.fetchProfileUseCase = fetchProfileUseCase;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: any request gets a new PollDetailViewModel.
            return (T) new PollDetailViewModel(pollId, poll, legoTracking, fetchProfileUseCase, contentActionDelegateFactory, submitPollUseCase, downloadAlbumUseCase, localStorage, likeDelegateFactory, favoriteDelegateFactory, commentDelegateFactory, reportDeleteDelegateFactory, dispatcher);
        }
    }
}
