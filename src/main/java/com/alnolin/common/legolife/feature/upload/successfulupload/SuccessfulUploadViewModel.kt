/*
 * Exposes the uploaded photos and an author header built from the current user. On every user
 * emission it saves a tutorial completion date and then either posts a one-shot celebration event
 * or fires the achievement reward. The Activity consumes the celebration event to mark the share
 * to-do item done, and once that item reads as completed, later emissions take the achievement
 * branch. The collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.alnolin.common.legolife.feature.upload.successfulupload

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.achievement.AchievementHelper
import app.avatar.AvatarService
import events.GlobalEvent
import events.GlobalEventManager
import events.RewardType
import app.model.AuthorModel
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.profile.settings.UserPreferences
import app.repository.RewardsRepository
import app.tutorials.SaveTutorialCompletionDateUseCase
import app.usecase.GetUserUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import java.util.UUID

class SuccessfulUploadViewModel
constructor(
        val photos: List<Uri>,
        val multiplePhotosAllowed: Boolean,
        getUserFlow: GetUserUseCase,
        avatarService: AvatarService,
        todoListManager: TodoListPreferences,
        rewardsRepository: RewardsRepository,
        globalEventManager: GlobalEventManager,
        private val saveTutorialCompletionDateUseCase: SaveTutorialCompletionDateUseCase,
        private val userPreferenceManager: UserPreferences
) : ViewModel() {
    // Collected separately from the collection in the init block. Each user maps to an author with
    // the avatar head URL and the accent-light profile color parsed into a color int.
    val userLiveData = getUserFlow.getUserFlow().asLiveData().map {
        AuthorModel(userId = it.publicUserId,
                avatarUri = avatarService.avatarHeadUrl(null, it.publicUserId),
                displayName = it.nickName,
                backgroundColor = Color.parseColor(userPreferenceManager.getProfileColors().accentLight))
    }

    // True only for two or more photos.
    val hasMultiplePhotos = photos.size > 1

    private val mutableState = MutableLiveData<ConsumableEvent<CelebrationEvent>>()
    val state: LiveData<ConsumableEvent<CelebrationEvent>> = mutableState

    init {
        getUserFlow.getUserFlow().onEach { user ->
            saveTutorialCompletionDateUseCase(4)
            // Celebrate until the share task is done, afterwards trigger the achievement instead
            if (!todoListManager.isItemCompleted(TodoListItem.SHARE_SOMETHING, user.publicUserId.toString())) {
                // The event carries the user id that the Activity passes to completeItem.
                mutableState.value = ConsumableEvent(CelebrationEvent(user.publicUserId))
            } else {
                AchievementHelper.triggerAchievementOrAction(rewardsRepository) {
                    globalEventManager.dispatch(GlobalEvent.UnlockReward(RewardType.Achievement))
                }
            }
        }.launchIn(viewModelScope)
    }

    data class CelebrationEvent(val userId: UUID)
}
