/*
 * Holds the achievement screen's state as LiveData that the view observes, and turns button
 * actions into events. showAchievement fills the title, description, loading title and image from
 * one Achievement. showNextAchievement either pages on or closes, depending on
 * isSingleAchievement.
 */
package app.achievement

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.imageloading.ImageLoader
import livedata.ConsumableEvent

class AchievementViewModel(val imageLoader: ImageLoader,
    val isSingleAchievement: Boolean
) : ViewModel() {
    private val _titleState = MutableLiveData<String>()
    val titleState: LiveData<String> get() = _titleState
    private val _descriptionState = MutableLiveData<String?>()
    val descriptionState: LiveData<String?> get() = _descriptionState
    /**
     * Starts at Uri.EMPTY so the image observer receives a value before any achievement is shown.
     */
    private val _imageUriState = MutableLiveData<Uri>(Uri.EMPTY)
    val imageUriState: LiveData<Uri> get() = _imageUriState
    private val _loadinTitleState = MutableLiveData<String?>()
    val loadingTitleState: LiveData<String?> get() = _loadinTitleState

    private val _unlockedState = MutableLiveData<Int>()
    val unlockedState: LiveData<Int> get() = _unlockedState

    /**
     * Emits nothing until showAchievement first sets the loading title, then true for any non-null
     * title.
     */
    val isLoadingTitlesVisible: LiveData<Boolean> = loadingTitleState.map { title -> title != null }

    /**
     * One-shot requests to the screen: close it, or page on to the next achievement.
     */
    private val _closeEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeEvent: LiveData<ConsumableEvent<Unit>> get() = _closeEvent
    private val _nextPageEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val nextPageEvent: LiveData<ConsumableEvent<Unit>> get() = _nextPageEvent

    fun confirmHideAchievement() {
        // Each call creates a new event object, so repeated calls reach observers again.
        _closeEvent.value = ConsumableEvent(Unit)
    }

    /**
     * A single achievement has no next page, so the action button closes the screen.
     */
    fun showNextAchievement() {
        if (isSingleAchievement) confirmHideAchievement() else _nextPageEvent.value = ConsumableEvent(Unit)
    }


    fun showAchievement(achievement: Achievement, title: String) {
        _descriptionState.value = achievement.description
        // Removes hyphen-newline breaks, so "Super-\nBuilder" becomes "SuperBuilder".
        _titleState.value = achievement.title.replace("-\n", "", ignoreCase = true)
        _loadinTitleState.value = title
        _imageUriState.value = Uri.parse(achievement.imageUrl)
    }
}
