package reel

import analytics.AnalyticsTracker
import analytics.MessageHandler
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sound.SoundEffectPlayer
import app.ui.launchThrottled
import app.ui.replaceChildFragment
import kotlinx.coroutines.launch

// The reel screen's names for its view model, dependencies and helpers.

internal val ReelDependencies.factory: ReelDependencies.ViewModelFactory
    get() = ReelDependencies.ViewModelFactory(
        getReelsUseCase, getMoreReelsUseCase, reelsRepository, getUserUseCase,
        likeDelegate, favoriteDelegate, contentActionDelegate, reportRepository
    )

internal val ReelViewModel.dataList: LiveData<List<ReelUiModel>?> get() = reels

/** A load-more is pending from its start until its result arrives. */
internal val ReelViewModel.isLoadingMore: Boolean get() = hasPendingRefresh

internal fun ReelViewModel.loadMoreReels() {
    hasPendingRefresh = true
    viewModelScope.launch { LoadMoreReelsCoroutine(this@loadMoreReels).loadMore() }
}

/** Pull-to-refresh keeps the reels shown; the next list then scrolls back to the first page. */
internal fun ReelViewModel.refreshData() = ReloadDataCoroutine(false, this).reload()

internal fun ReelViewModel.loadReels(refresh: Boolean) = ReloadDataCoroutine(refresh, this).reload()

/** Fires when a reload after the first load has finished. */
internal val ReelViewModel.refreshSingleEvent: LiveData<Unit> get() = scrollToTopEvent.asLiveData()

internal val AnalyticsTracker.legoPicker: MessageHandler get() = messageHandler

internal fun MessageHandler.trackCustomEvent(action: String) = trackEvent(action)

internal fun SoundEffectPlayer.playTap() = playClickSound()

internal fun replaceChildFragment(host: Fragment, fragment: Fragment) = host.replaceChildFragment(fragment)

internal fun ActivityResultLauncher<Intent>.launchThrottled(intent: Intent) = launchThrottled(intent, null)
