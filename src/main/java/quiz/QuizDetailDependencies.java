/*
 * Collects the twelve collaborators that QuizDetailViewModel needs besides its quiz id and cached
 * quiz, so that QuizDetailFragment can take them as a single injected object through a Provider.
 * The constructor stores each argument in a public final field. factory then combines those fields
 * with a screen's quiz id and quiz into a ViewModelProvider.Factory. Nothing here checks for null,
 * so whatever the constructor receives is passed on to the view model unchanged.
 */
package quiz;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.QuizDetailUseCase;
import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import app.quiz.QuizPreferences;
import app.quiz2.QuizDetailModel;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;

import comment.CommentDelegate;

import events.GlobalEventManager;

import java.util.UUID;

/**
 * Holds the twelve dependencies of QuizDetailViewModel besides the quiz id and the cached quiz,
 * in the view model's order.
 */
public final class QuizDetailDependencies {
    /**
     * The twelve parameter types are all different, so a call to the constructor below with two
     * arguments swapped does not compile. Mismatched collaborators cannot slip through silently.
     */
    public final AnalyticsTracker legoTracking;
    public final GetUserUseCase getUserFlow;
    public final ReportRepository reportRepository;
    public final QuizDetailUseCase getQuizDetail;
    public final GetRelatedContentUseCase getRelatedContent;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteDelegate;
    public final CommentDelegate commentDelegate;
    public final ContentActionViewModelDelegate reportDeleteDelegate;
    public final QuizPreferences quizPreferenceManager;
    public final GlobalEventManager globalEventManager;
    public final ImageLoader imageLoader;

    public QuizDetailDependencies(AnalyticsTracker legoTracking, GetUserUseCase getUserFlow, ReportRepository reportRepository, QuizDetailUseCase getQuizDetail, GetRelatedContentUseCase getRelatedContent, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate reportDeleteDelegate, QuizPreferences quizPreferenceManager, GlobalEventManager globalEventManager, ImageLoader imageLoader) {
        this.legoTracking = legoTracking;
        this.getUserFlow = getUserFlow;
        this.reportRepository = reportRepository;
        this.getQuizDetail = getQuizDetail;
        this.getRelatedContent = getRelatedContent;
        this.likeDelegate = likeDelegate;
        this.favoriteDelegate = favoriteDelegate;
        this.commentDelegate = commentDelegate;
        this.reportDeleteDelegate = reportDeleteDelegate;
        this.quizPreferenceManager = quizPreferenceManager;
        this.globalEventManager = globalEventManager;
        this.imageLoader = imageLoader;
    }

    /**
     * Builds QuizDetailViewModel for one quiz from the held dependencies.
     */
    public ViewModelProvider.Factory factory(UUID quizId, QuizDetailModel quiz) {
        // The returned factory captures quizId, quiz and this holder. ViewModelProvider calls
        // create only when no view model is stored yet for the owner. On the fragment's viewModels
        // path, a screen therefore keeps one QuizDetailViewModel across configuration changes,
        // built from the first id and quiz passed here.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored: any request gets a new QuizDetailViewModel.
                return (T) new QuizDetailViewModel(quizId, quiz, legoTracking, getUserFlow, reportRepository, getQuizDetail, getRelatedContent, likeDelegate, favoriteDelegate, commentDelegate, reportDeleteDelegate, quizPreferenceManager, globalEventManager, imageLoader);
            }
        };
    }
}
