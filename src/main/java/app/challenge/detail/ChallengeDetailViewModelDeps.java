/*
 * A ViewModelProvider calls Factory.create, which reads the ten collaborators from deps and passes
 * them, after the challenge id and detail, to ChallengeDetailViewModel's constructor. The deps
 * fields are final and set only in the constructor, so every create call on a factory sees the
 * same collaborators.
 */
package app.challenge.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.album.usecase2.ChallengeDetailUseCase;
import app.contentaction.ContentActionViewModelDelegate;
import app.entries.ReportSource;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;
import challenge.detail.ChallengeDetailModel;
import comment.CommentDelegate;

import java.util.UUID;

/**
 * Holds the ten injected collaborators of the challenge detail view model. The challenge id and
 * the prefilled detail go to the factory instead.
 */
public final class ChallengeDetailViewModelDeps {
    public final GetUserUseCase getUser;
    public final ChallengeDetailUseCase getChallengeDetail;
    public final ReportSource getRelatedEntries;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteDelegate;
    public final CommentDelegate commentDelegate;
    public final ContentActionViewModelDelegate reportDeleteDelegate;
    public final ReportRepository reportRepository;
    public final AnalyticsTracker analytics;
    public final ImageLoader imageLoader;

    /**
     * No argument is checked for null here. A null is stored as given and reaches the view model
     * unchanged when create runs.
     */
    public ChallengeDetailViewModelDeps(GetUserUseCase getUser, ChallengeDetailUseCase getChallengeDetail, ReportSource getRelatedEntries, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate reportDeleteDelegate, ReportRepository reportRepository, AnalyticsTracker analytics, ImageLoader imageLoader) {
        this.getUser = getUser;
        this.getChallengeDetail = getChallengeDetail;
        this.getRelatedEntries = getRelatedEntries;
        this.likeDelegate = likeDelegate;
        this.favoriteDelegate = favoriteDelegate;
        this.commentDelegate = commentDelegate;
        this.reportDeleteDelegate = reportDeleteDelegate;
        this.reportRepository = reportRepository;
        this.analytics = analytics;
        this.imageLoader = imageLoader;
    }

    /**
     * Always builds a ChallengeDetailViewModel and ignores modelClass.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        /**
         * These are fixed per factory, so every view model this factory creates gets the same
         * challenge id and prefilled detail.
         */
        public final UUID challengeId;
        public final ChallengeDetailModel challengeDetail;
        public final ChallengeDetailViewModelDeps deps;

        public Factory(UUID challengeId, ChallengeDetailModel challengeDetail, ChallengeDetailViewModelDeps deps) {
            this.challengeId = challengeId;
            this.challengeDetail = challengeDetail;
            this.deps = deps;
        }

        /**
         * Each call builds a new view model. Keeping the instance for reuse across configuration
         * changes is the ViewModelProvider's job, not this factory's.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            ChallengeDetailViewModelDeps d = this.deps;
            // Arguments follow the constructor's order: the two per-screen values first, then the
            // collaborators in the order the fields are declared.
            return (T) new ChallengeDetailViewModel(this.challengeId, this.challengeDetail, d.getUser, d.getChallengeDetail, d.getRelatedEntries, d.likeDelegate, d.favoriteDelegate, d.commentDelegate, d.reportDeleteDelegate, d.reportRepository, d.analytics, d.imageLoader);
        }
    }
}
