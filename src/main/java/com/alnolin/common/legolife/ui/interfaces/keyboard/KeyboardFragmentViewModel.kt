package com.alnolin.common.legolife.ui.interfaces.keyboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardListener.KeyboardListenerEvent
import com.alnolin.sdk.comments.model.CategoryType
import app.comments.KeyboardRepository
import app.comments.PremoderatedCommentsRepositoryHolder
import app.comments.PremoderatedCommentsRepositoryProvider
import app.usecase.GetUserUseCase
import app.avatar.AvatarService
import app.profile.settings.UserPreferences
import app.comments3.StringPair
import feed.model.ProfileImageUiModel
import categories.KeyCategory
import kotlinx.coroutines.launch
import livedata.ConsumableEvent

/**
 * Holds keyboard state for the fragment. Item lists have no value until something posts to them;
 * loading starts true, the keyboard starts visible and the first tab is selected.
 */
class KeyboardFragmentViewModel(
    private val keyboardRepository: KeyboardRepository,
    private val emojiRepository: GetUserUseCase,
    private val avatarService: AvatarService,
    private val commentsService: PremoderatedCommentsRepositoryProvider,
    private val userRepository: PremoderatedCommentsRepositoryHolder,
    private val userPreferenceManager: UserPreferences
) : ViewModel() {

    private var selectedCategoryType = CategoryType.EMOJI
    private val user = emojiRepository.userFlow.asLiveData()

    val keyboardState = MutableLiveData<ProfileImageUiModel>()

    val emojiItems = MutableLiveData<List<KeyCategory>>()

    val stickerItems = MutableLiveData<List<KeyCategory>>()

    val mentionItems = MutableLiveData<List<KeyCategory>>()

    val premoderatedItems = MutableLiveData<List<StringPair>>()

    /**
     * Writes stay private; observers get the read-only view. ConsumableEvent lets each event be
     * handled once.
     */
    private val keyboardEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val keyboardEventsView: LiveData<ConsumableEvent<Unit>> = keyboardEvents

    private val selectedItemEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val selectedItemEventsView: LiveData<ConsumableEvent<Unit>> = selectedItemEvents

    val keyboardVisible = MutableLiveData(true)

    val loading = MutableLiveData(true)

    val selectedTab = MutableLiveData(0)

    val errorEvents = MutableLiveData<ConsumableEvent<KeyboardListenerEvent>>()

    val keyboardItems = ArrayList<KeyboardItem>()

    init {

        viewModelScope.launch {
            // The avatar is only looked up when the send-photo preference is on. Otherwise, or
            // when no value is available, an empty string is used, so the model never gets a null
            // URL.
            val avatarUrl = if (userPreferenceManager.getSendPhotoPreference()) {
                avatarService.getUserObservable().replayOne().toLiveData().value ?: ""
            } else {
                ""
            }
            // postValue can be called from any thread. If several posts happen before the main
            // thread runs, only the last one is delivered.
            keyboardState.postValue(
                ProfileImageUiModel(
                    avatarUrl
                )
            )
        }

        // This runs in its own coroutine, so the avatar step does not wait for it. Both coroutines
        // are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            commentsService.premoderatedCommentsRepository.fetch()
        }
    }

    /**
     * Uses postValue so callers need not be on the main thread.
     */
    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible.postValue(visible)
    }

    /**
     * Sealed, so the predicates below can match each entry by its subtype.
     */
    sealed class KeyboardItem {
        data class PremoderatedText(
            val text: StringPair
        ) : KeyboardItem()

        data class Emoji(val code: String, val image: String) : KeyboardItem()
        data class Sticker(val code: String, val image: String) : KeyboardItem()
    }
}
