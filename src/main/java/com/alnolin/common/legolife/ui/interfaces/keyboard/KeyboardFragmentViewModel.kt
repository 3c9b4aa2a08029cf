/*
 * Holds the state of a comment keyboard panel as LiveData fields that the screen observes, and
 * exposes load methods that each launch a coroutine in viewModelScope. Most loaders are handed
 * this view model itself and do their work against it. Creating the view model immediately starts
 * two independent coroutines, one for the avatar image and one to fetch premoderated comments. The
 * mention tab instead reads the comments flow from a separate repository holder. All coroutines
 * are cancelled when the view model is cleared.
 */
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
import app.keyboard.KeyCategory
import keyboard.AvatarImageLoader
import keyboard.EmojiLoader
import keyboard.PremoderatedMessagesLoader
import keyboard.loadStickers as loadStickerItems
import keyboard.loadSubcategories as loadSubcategoryItems
import kotlinx.coroutines.launch
import livedata.ConsumableEvent

class KeyboardFragmentViewModel(
    val keyboardRepository: KeyboardRepository,
    val userRepository: GetUserUseCase,
    val avatarService: AvatarService,
    private val commentsService: PremoderatedCommentsRepositoryProvider,
    private val premoderatedCommentsRepositoryHolder: PremoderatedCommentsRepositoryHolder,
    val userPreferenceManager: UserPreferences
) : ViewModel() {

    @JvmField
    var category = CategoryType.EMOJI
    /**
     * asLiveData collects the user flow only while this LiveData has active observers.
     */
    val userProfile = userRepository.userFlow.asLiveData()

    val keyboardState = MutableLiveData<ProfileImageUiModel>()

    val emojiItems = MutableLiveData<List<KeyCategory>>()

    val stickerItems = MutableLiveData<List<KeyCategory>>()

    val mentionItems = MutableLiveData<List<KeyCategory>>()

    val premoderatedItems = MutableLiveData<List<StringPair>>()

    val keyboardEvents = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * The same LiveData object as keyboardEvents, typed read-only so observers cannot push values.
     */
    val keyboardEventsView: LiveData<ConsumableEvent<Unit>> = keyboardEvents

    val selectedItemEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val selectedItemEventsView: LiveData<ConsumableEvent<Unit>> = selectedItemEvents

    /**
     * Starts true, so the keyboard counts as visible until setKeyboardVisible posts false.
     */
    val keyboardVisible = MutableLiveData(true)

    val loading = MutableLiveData(true)

    val selectedTab = MutableLiveData(0)

    val errorEvents = MutableLiveData<ConsumableEvent<KeyboardListenerEvent>>()

    /**
     * A plain list rather than LiveData, so changing it notifies no observer.
     */
    val recentItems = ArrayList<KeyboardItem>()

    var isEnabled = true

    var flag = false

    private var scrollLocked = false

    init {

        // Both init launches run concurrently, and neither waits for the other.
        viewModelScope.launch {
            AvatarImageLoader(this@KeyboardFragmentViewModel).getAvatarImage()
        }

        viewModelScope.launch {
            commentsService.premoderatedCommentsRepository.fetchPremoderatedComments()
        }
    }

    fun loadEmojis() {
        viewModelScope.launch { EmojiLoader(this@KeyboardFragmentViewModel).loadEmojies() }
    }

    fun loadStickers() {
        // loadStickerItems is keyboard.loadStickers renamed on import, so it does not share a name
        // with this member.
        viewModelScope.launch { loadStickerItems() }
    }

    /**
     * The mention tab's keys are the ready-made comments.
     */
    fun loadMentions() {
        viewModelScope.launch {
            // collect keeps running for every emission until viewModelScope is cancelled, and each
            // emitted value goes to a new PremoderatedMessagesLoader. Each call to loadMentions
            // starts a separate collection.
            premoderatedCommentsRepositoryHolder.premoderatedCommentsRepository.comments.collect {
                PremoderatedMessagesLoader(this@KeyboardFragmentViewModel).onMessages(it)
            }
        }
    }

    fun loadSubcategories(categoryType: CategoryType) {
        viewModelScope.launch { loadSubcategoryItems(categoryType) }
    }

    fun setScrollLocked(locked: Boolean) {
        scrollLocked = locked
    }

    fun setKeyboardVisible(visible: Boolean) {
        // postValue may be called from any thread; the value is applied later on the main thread,
        // and only the last of several quick posts is delivered.
        keyboardVisible.postValue(visible)
    }

    /**
     * Sealed, so a when over it can cover the three kinds without an else; the data classes
     * compare by their fields.
     */
    sealed class KeyboardItem {
        data class PremoderatedTextItem(
            val comment: StringPair
        ) : KeyboardItem()

        data class EmojiItem(val id: String, val url: String) : KeyboardItem()
        data class StickerItem(val id: String, val url: String) : KeyboardItem()
    }
}
