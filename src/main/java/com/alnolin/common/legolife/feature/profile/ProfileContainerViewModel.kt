package com.alnolin.common.legolife.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.detail.adapter.FeedContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import androidx.lifecycle.viewModelScope
import npc.storage.NpcsRepository
import app.usecase.GetUserUseCase

/**
 * [ViewModel] that determines whether the user profile should be shown or an NPC profile should be shown instead
 * Each NPC should have associated user id and if someone opens user profile by clicking on user name
 * and this user is an NPC we need to show the NPC profile instead of real user profile
 */
class ProfileContainerViewModel(
    userContent: FeedContent.UserContent?,
    getUserFlow: GetUserUseCase,
    npcRepository: NpcsRepository
) : ViewModel() {

    sealed class ProfileState {
        data class OtherUsersProfile(val userContent: FeedContent.UserContent) : ProfileState()
        data class ValneZa(val userContent: FeedContent.NpcContent) : ProfileState()
        object Empty : ProfileState()
    }

    /**
     * Each state is wrapped in ConsumableEvent so that it is handled once.
     */
    private val mutableProfileState = MutableLiveData<ConsumableEvent<ProfileState>>()
    val profileState: LiveData<ConsumableEvent<ProfileState>> = mutableProfileState
    val isLoading = MutableLiveData(false)

    init {
        if (userContent != null) {
            isLoading.value = true
            viewModelScope.launch {
                // make sure that user has not clicked on his own name
                val legoLifeUser = getUserFlow.getUserFlow().first()
                // Clicking one's own name yields Empty. first() reads only the current user, not
                // later updates.
                if (userContent.userId != legoLifeUser.uuid) {
                    when (val localNpc = npcRepository.getNpc(userContent.userId)) {
                        is Result.Success -> {
                            // A successful lookup with no record means the user is not an NPC, so
                            // the plain user profile is shown.
                            if (localNpc.data != null) {
                                // The id, background, colour and description come from the stored
                                // NPC. The name and avatar stay those of the clicked user.
                                val npcContent = FeedContent.NpcContent(
                                    userId = localNpc.data.npcId,
                                    userName = userContent.userName,
                                    avatarUri = userContent.avatarUri,
                                    backgroundUri = localNpc.data.backgroundImage,
                                    profileColor = localNpc.data.profileColor,
                                    description = localNpc.data.description
                                )
                                mutableProfileState.value = ConsumableEvent(ProfileState.ValneZa(npcContent))
                                isLoading.value = false
                            } else {
                                mutableProfileState.value = ConsumableEvent(ProfileState.OtherUsersProfile(userContent))
                                isLoading.value = false
                            }
                        }

                        is Result.Failure -> {
                            // A failed lookup falls back to the user profile and still clears
                            // isLoading.
                            mutableProfileState.value = ConsumableEvent(ProfileState.OtherUsersProfile(userContent))
                            isLoading.value = false
                        }
                    }
                } else {
                    mutableProfileState.value = ConsumableEvent(ProfileState.Empty)
                    isLoading.value = false
                }
            }
        } else {
            // Without a user there is nothing to load, so isLoading is never set.
            mutableProfileState.value = ConsumableEvent(ProfileState.Empty)
        }
    }
}
