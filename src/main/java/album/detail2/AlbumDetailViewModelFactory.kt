/*
 * Builds AlbumDetailViewModel instances for the album detail screen. The outer class holds the
 * injected use cases, repositories, delegates and settings. The inner Args class pairs them with
 * one album key and an optional placeholder model, and serves as that screen's
 * ViewModelProvider.Factory. Because Args is inner, every model it creates receives the outer
 * factory's own delegate and repository objects, so all models built from one factory share them.
 */
package album.detail2

import album.AlbumKey
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.album.AlbumDetailModel
import app.album.usecase2.GetAlbumDetailUseCase
import app.album.usecase2.GetRelatedContentUseCase
import app.contentaction.ContentActionViewModelDelegate
import app.favorite.FavoriteViewModelDelegate
import app.like3.LikeDelegate
import app.profile.settings.UserPreferences
import app.reporting.ReportRepository
import app.repository.RewardsRepository
import app.usecase.AppStateChecker
import app.usecase.GetMentionedUsersUseCase
import app.usecase.GetUserUseCase
import app.usecase.RemoveMentionUseCase
import comment.CommentDelegate
import events.GlobalEventManager

/**
 * Holds the injected dependencies of the album detail screen; [Args] adds the album key and the
 * placeholder model of one screen and builds its [AlbumDetailViewModel].
 */
class AlbumDetailViewModelFactory(
    val tracking: AnalyticsTracker,
    val getUserUseCase: GetUserUseCase,
    val getAlbumDetailUseCase: GetAlbumDetailUseCase,
    val getRelatedContentUseCase: GetRelatedContentUseCase,
    val reportRepository: ReportRepository,
    val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val contentActionDelegate: ContentActionViewModelDelegate,
    val getMentionedUsersUseCase: GetMentionedUsersUseCase,
    val removeMentionUseCase: RemoveMentionUseCase,
    val rewardsRepository: RewardsRepository,
    val globalEventManager: GlobalEventManager,
    val userPreferences: UserPreferences,
    val appStateChecker: AppStateChecker,
) {
    /**
     * ViewModelProvider keeps the model it returns, so create runs only when none is stored.
     */
    inner class Args(
        private val albumKey: AlbumKey,
        private val existingAlbumModel: AlbumDetailModel?,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not read: create builds an AlbumDetailViewModel whatever class is
         * requested, and the erased cast to T does not check it. Callers must therefore request
         * AlbumDetailViewModel; any other type fails only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AlbumDetailViewModel(
            albumKey,
            existingAlbumModel,
            tracking,
            getUserUseCase,
            getAlbumDetailUseCase,
            getRelatedContentUseCase,
            reportRepository,
            likeDelegate,
            favoriteDelegate,
            commentDelegate,
            contentActionDelegate,
            getMentionedUsersUseCase,
            removeMentionUseCase,
            rewardsRepository,
            globalEventManager,
            userPreferences,
            appStateChecker,
        ) as T
    }
}
