/*
 * Holds the signed-in user's own profile state as LiveData and starts the work that fills it. On
 * construction it collects the user flow in viewModelScope. Each user it receives updates
 * currentUser, both avatar image models and the display name, and, when the profile color flag is
 * on, the fetched profile color. Each public action method launches a one-shot coroutine class
 * that is given this view model and reads or writes its fields directly. Verification status is
 * mapped through three filter objects into one-shot events, and the code of conduct state is
 * mapped into an icon resource.
 */
package app.profile

import android.app.Activity
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.avatar.AvatarService
import app.profile.color.ProfileColor
import com.alnolin.common.legolife.R
import events.GlobalEventManager
import app.binding.QaFeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import feed.model.ProfileImageUiModel
import app.profile.settings.UserPreferences
import profile.ProfileRepository
import profile.ProfileResponse
import app.repository.RewardsRepository
import app.safety.SafetyAwarenessChecker
import app.onboarding.todo.TodoListPreferences
import app.usecase.AppStateChecker
import app.usecase.CodeOfConductSignedStateFlow
import app.usecase.GetUserUseCase
import user.LegoLifeUser as User
import util.isFeatureEnabled
import verification.AccountVerificationManager

class OwnProfileViewModel(
    accountVerificationManager: AccountVerificationManager,
    @JvmField
    val isVerified: Boolean,
    val avatarService: AvatarService,
    val getUserFlow: GetUserUseCase,
    val todoListManager: TodoListPreferences,
    val rewardsRepository: RewardsRepository,
    val profileRepository: ProfileRepository,
    val globalEventManager: GlobalEventManager,
    val userPreferenceManager: UserPreferences,
    val safetyAwarenessManager: SafetyAwarenessChecker,
    val getCodeOfConductSignedState: AppStateChecker
) : ViewModel() {

    /**
     * Null until the user flow first emits; SaveProfileColorCoroutine does nothing while it is
     * null.
     */
    var currentUser: User? = null
    /**
     * Set from the fetched colors in init and from profileColorState when colors are saved.
     */
    var profileColor: ProfileColor? = null

    @JvmField
    val avatarUri = MutableLiveData<ProfileImageUiModel>()
    @JvmField
    val avatarUriAlt = MutableLiveData<ProfileImageUiModel>()
    @JvmField
    val displayName = MutableLiveData<String>()
    /**
     * Seeded from stored preferences when the view model is built, before any fetch; init compares
     * fetched colors against this value.
     */
    val profileColorState = MutableLiveData<ProfileColor>(userPreferenceManager.getProfileColors())
    val pendingAction = MutableLiveData<ConsumableEvent<Unit>>()
    val avatarUpdatedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val vpcFinishedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val deleteEncodedImageEvent = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Read-only view of avatarUri, so it emits the same models.
     */
    val profileImage: LiveData<ProfileImageUiModel> get() = avatarUri
    private val verificationStatus = accountVerificationManager.status

    /**
     * Each filter maps its matching status to a new ConsumableEvent(true) and every other status,
     * null included, to null.
     */
    val colorChangeEvents = accountVerificationManager.status.map(ColorChangeEventFilter)
    val avatarChangeEvents = accountVerificationManager.status.map(AvatarChangeEventFilter)
    val awarenessEvents = accountVerificationManager.status.map(AwarenessEventFilter)
    /**
     * Maps the signed state to one of two drawable ids and is collected in viewModelScope's
     * context while observed.
     */
    @JvmField
    val codeOfConductIconFlow: LiveData<Int> =
        CodeOfConductSignedStateFlow(getCodeOfConductSignedState.repository.codeOfConductState)
            .map { signed ->
                if (signed) {
                    R.drawable.ic_signed_code_of_conduct
                } else {
                    R.drawable.ic_unsigned_code_of_conduct
                }
            }
            .asLiveData(viewModelScope.coroutineContext)

    init {
        getUserFlow.getUserFlow().onEach { user ->
            this.currentUser = user
            // Passes a null path, whereas ModifyAvatarCoroutine passes the chosen avatar path; the
            // time read back next goes into both image models.
            userPreferenceManager.setProfileImageCacheTime(null, user.publicUserId)
            val time = userPreferenceManager.getProfileImageCacheTime(user.publicUserId)
            avatarUri.value = ProfileImageUiModel(avatarService.avatarUrl(time, user.publicUserId), time)
            avatarUriAlt.value = ProfileImageUiModel(avatarService.avatarHeadUrl(time, user.publicUserId), time)
            displayName.value = user.nickName
            // With the flag off, profileColor and profileColorState keep their current values.
            if (isFeatureEnabled(QaFeatureFlag.Profilecolorchange)) {
                val response = profileRepository.getProfileColor(user.publicUserId)
                // A failed result, a null body or null colors leave the colors unchanged.
                if (response is Result.Success) {
                    (response.data as ProfileResponse?)?.colors?.let {
                        val colors = ProfileColor(
                            primary = it.primary,
                            secondary = it.secondary,
                            secondaryDark = it.secondaryDark,
                            accentLight = it.accentLight,
                            accentDark = it.accentDark
                        )
                        this.profileColor = colors
                        // Writes only when the fetched colors differ from the current state by
                        // ProfileColor equality, so an unchanged fetch touches no preferences.
                        if (profileColor != profileColorState.value) {
                            saveProfileColorLocally(colors)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /** Clears the verification status that sent the user to the avatar builder. */
    fun cancelSelection() {
        verificationStatus.value = null
    }

    /**
     * Launched in viewModelScope, so the work is cancelled if the view model is cleared first; the
     * same holds for the launchers below.
     */
    fun modifyAvatar(avatarPath: String) {
        viewModelScope.launch { ModifyAvatarCoroutine(this@OwnProfileViewModel, avatarPath)() }
    }

    fun completeOnboardingTutorial(activity: Activity) {
        viewModelScope.launch { CelebrationsCoroutine(this@OwnProfileViewModel, activity)() }
    }

    fun triggerAchievement() {
        viewModelScope.launch { TriggerAchievementCoroutine(this@OwnProfileViewModel)() }
    }

    fun awarenessPopup(onShow: () -> Unit) {
        viewModelScope.launch { AwarenessPopupCoroutine(this@OwnProfileViewModel, onShow)() }
    }

    fun saveProfileColor() {
        viewModelScope.launch { SaveProfileColorCoroutine(this@OwnProfileViewModel)() }
    }

    /**
     * Updates observers first, then writes the five color parts under fixed keys; edit without
     * commit applies the write asynchronously.
     */
    fun saveProfileColorLocally(color: ProfileColor) {
        profileColorState.value = color
        userPreferenceManager.preferences.edit {
            putString("PROFILE_COLOR_PRIMARY", color.primary)
            putString("PROFILE_COLOR_SECONDARY", color.secondary)
            putString("PROFILE_COLOR_SECONDARY_DARK", color.secondaryDark)
            putString("PROFILE_COLOR_ACCENT_LIGHT", color.accentLight)
            putString("PROFILE_COLOR_ACCENT_DARK", color.accentDark)
        }
    }

    object AwarenessEventFilter : (Any?) -> ConsumableEvent<Boolean>? {
        override fun invoke(it: Any?): ConsumableEvent<Boolean>? =
            if (it is AccountVerificationManager.Status.Awareness) ConsumableEvent(true) else null
    }

    object AvatarChangeEventFilter : (Any?) -> ConsumableEvent<Boolean>? {
        override fun invoke(it: Any?): ConsumableEvent<Boolean>? =
            if (it is AccountVerificationManager.Status.AvatarChange) ConsumableEvent(true) else null
    }

    object ColorChangeEventFilter : (Any?) -> ConsumableEvent<Boolean>? {
        override fun invoke(it: Any?): ConsumableEvent<Boolean>? =
            if (it is AccountVerificationManager.Status.ColorChange) ConsumableEvent(true) else null
    }
}
