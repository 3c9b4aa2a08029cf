/*
 * Holds the state of a multi-step photo upload: the picked images, title, description, group tags,
 * mentions and the flags the screens observe through LiveData. Picked image URIs become decorated
 * images, and their original and edited-copy URIs are written to the SavedStateHandle. After
 * recreation, the init block rebuilds the selection from the saved originals. Group ids and system
 * tags live only in the saved state: updateUploadState seeds them once, and updateSystemTag edits
 * the tag list. A user stream from GetUserUseCase, checked against the safety checker, drives the
 * title, sticker and moderation tips, and keepPrivate saves the post as a local album and reports
 * the outcome as a UI event.
 */
package com.alnolin.common.legolife.feature.upload

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import album.upload.SaveAlbumLocallyUseCase
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import app.sdk.config.ConfigSource
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import app.upload.TextDecorationsJoiner
import app.group.GroupModel
import app.upload2.DecoratedImage
import app.upload2.DecoratedImageUiModel
import app.upload2.ImageDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import app.mentions.MentionedUserModel
import app.safety.AwarenessType
import app.safety.SafetyAwarenessChecker
import app.usecase.DeleteUnusedTemporaryFilesUseCase
import app.usecase.GetUserUseCase
import java.util.UUID
import user.LegoLifeUser
import javax.inject.Inject

/**
 * Only the SavedStateHandle outlives the process here; the plain lists, uploadState and the flags
 * below start empty again after recreation.
 */
@HiltViewModel
class UploadFlowViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    appConfiguration: ConfigSource,
    private val getUserFlow: GetUserUseCase,
    internal val legoTracking: AnalyticsTracker,
    private val deleteUnusedTemporaryFiles: DeleteUnusedTemporaryFilesUseCase,
    private val saveAlbumLocally: SaveAlbumLocallyUseCase,
    private val childSafetyAwarenessManager: SafetyAwarenessChecker
) : ViewModel() {

    /**
     * Filled from the saved originalImageUris in init and appended to by setOriginalPhotoUris,
     * which adds to it rather than replacing it.
     */
    internal val selectedImages = ArrayList<DecoratedImage>()
    /**
     * Placed ahead of the picked group ids in getPhotoIds for the local album save.
     */
    internal val uploadedIds = ArrayList<UUID>()

    internal val mutableUiEvents = MutableLiveData<ConsumableEvent<UiEvent>>()
    val uiEvents: LiveData<ConsumableEvent<UiEvent>> = mutableUiEvents

    internal val mutableSaveDraft = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Typed as MutableLiveData, so observers can also post to it; shutterClicked reads this same
     * instance.
     */
    val saveDraft = mutableSaveDraft

    internal val mutableDialogs = MutableLiveData<ConsumableEvent<ModerationTip>>()
    val dialogs: LiveData<ConsumableEvent<ModerationTip>> = mutableDialogs

    /**
     * What the upload flow's toolbar and step tabs post to [dialogs]; the same LiveData.
     */
    @JvmField
    val moderationTipEvent: MutableLiveData<ConsumableEvent<ModerationTip>> = mutableDialogs

    /**
     * The camera's shutter presses from outside the camera page (the volume keys); the same
     * LiveData as [saveDraft].
     */
    val shutterClicked: LiveData<ConsumableEvent<Unit>> = mutableSaveDraft

    // Values from the source are cut to the configured maximum length
    val title = MediatorLiveData<String>().apply {
        // The limit is read when a value arrives, after construction has finished, so
        // captionMaxLength, declared further down, is already set by then.
        addSource(MutableLiveData<String>()) { value = it.take(captionMaxLength) }
    }

    /**
     * Same cut for the description; with the default of 3200, a 3300-character text keeps its
     * first 3200 characters.
     */
    val description = MediatorLiveData<String>().apply {
        addSource(MutableLiveData<String>()) { value = it.take(descriptionMaxLength) }
    }

    /**
     * Picked groups; their ids feed selectedGroupIds, the photo ids of the local save and the
     * post_tags analytics string.
     */
    internal val mutableTags = MutableLiveData<List<GroupModel>>()
    val tags: LiveData<List<GroupModel>> = mutableTags

    internal val mutableAlbums = MutableLiveData<List<MentionedUserModel>>()
    val albums: LiveData<List<MentionedUserModel>> = mutableAlbums

    internal val mutableIsSending = MutableLiveData<Boolean>()
    val isSending: LiveData<Boolean> = mutableIsSending

    /**
     * Starts false; setOriginalPhotoUris turns it on when it gets at least one URI and off when it
     * gets none.
     */
    internal val mutableIsUploadEnabled = MutableLiveData(false)
    val isUploadEnabled: LiveData<Boolean> = mutableIsUploadEnabled

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Kept by the activity: false while the gallery step shows.
     */
    val isNotOnGalleryStep = MutableLiveData<Boolean>()

    private val mutableIsPublishing = MutableLiveData(false)
    val isPublishing: LiveData<Boolean> = mutableIsPublishing

    private val mutableShowStickersTip = MutableLiveData<ConsumableEvent<Boolean>>()
    val showStickersTip: LiveData<ConsumableEvent<Boolean>> = mutableShowStickersTip

    private val mutableShowTitleTip = MutableLiveData<ConsumableEvent<Boolean>>()
    val showTitleTip: LiveData<ConsumableEvent<Boolean>> = mutableShowTitleTip

    private val mutableModerationTip = MutableLiveData<ConsumableEvent<AwarenessType>>()
    val moderationTip: LiveData<ConsumableEvent<AwarenessType>> = mutableModerationTip

    internal val mutableIsGalleryVisible = MutableLiveData<ConsumableEvent<Boolean>>()
    val isGalleryVisible : LiveData<ConsumableEvent<Boolean>> = mutableIsGalleryVisible

    /**
     * A missing key (null) falls back to 40 here and to 3200 for the description.
     */
    val captionMaxLength = appConfiguration.getValue("gallerycaptionlength")?.toInt() ?: 40
    val descriptionMaxLength = appConfiguration.getValue("gallerydescriptionlength")?.toInt() ?: 3200

    var hasLoadedDraft = false
    /**
     * Set once any moderation tip is posted; from then on shouldDisplayModerationTips starts no
     * new collection.
     */
    private var moderationTipShown = false
    /**
     * Overwritten by every updateUploadState call, null included, and not kept in the saved state;
     * uploadTarget is a read-only view of it.
     */
    var uploadState: UploadTarget? = null
    val uploadTarget: UploadTarget? get() = uploadState

    /**
     * One-shot commands for the activity, sent through uiEvents.
     */
    sealed class UiEvent {
        object ReloadTitleEvent : UiEvent()
        object ShowDiscardDialogEvent : UiEvent()
        object ShowTagsSheetEvent : UiEvent()
        class ShowFullscreenGalleryEvent(val item: FullScreenItem.FullScreenGallery) : UiEvent()
        class ShowFullscreenSlideShowEvent(val item: FullScreenItem.FullScreenSlideShow) : UiEvent()
        object ShowUploadErrorEvent : UiEvent()
        object ResetFlowEvent : UiEvent()
        object CloseEvent : UiEvent()
        object ShowShareErrorEvent : UiEvent()
    }

    init {
        // For each user emitted, the title and sticker checks run independently, so one user can
        // trigger both tips; the collection lasts as long as viewModelScope.
        getUserFlow.getUserFlow().onEach { user ->
            if (childSafetyAwarenessManager.isEnabled(
                    AwarenessType.UPLOAD_FLOW_TITLE,
                    user.publicUserId.toString()
                )
            ) {
                mutableShowTitleTip.value = ConsumableEvent(true)
            }
            if (childSafetyAwarenessManager.isEnabled(
                    AwarenessType.UPLOAD_FLOW_STICKERS,
                    user.publicUserId.toString()
                )
            ) {
                mutableShowStickersTip.value = ConsumableEvent(true)
            }
        }.launchIn(viewModelScope)


        // The images come back built from the URI alone, since only the original URIs are in the
        // saved state.
        savedStateHandle.get<List<Uri>>("originalImageUris")?.let { uris ->
            selectedImages.addAll(uris.map { DecoratedImageUiModel(it) })
        }
    }

    // The edited copy carries the original file name with an "EDITED_" prefix
    private fun Uri.toEditedUri(): Uri {
        return Uri.parse(this.toString().replace(this.lastPathSegment!!, "EDITED_" + this.lastPathSegment))
    }

    /**
     * Adds the tag to, or removes it from, the list the caller passes and stores the result under
     * systemTags. Adding a tag already present, or removing an absent one, writes nothing. For
     * example, systemTags [isRepostable] with tag textCommentingEnabled and shouldSave true stores
     * [isRepostable, textCommentingEnabled].
     */
    fun updateSystemTag(tag: String, systemTags: List<String>, shouldSave: Boolean) {
        if (shouldSave) {
            if (!systemTags.contains(tag)) {
                savedStateHandle["systemTags"] = systemTags + tag
            }
        } else if (systemTags.contains(tag)) {
            savedStateHandle["systemTags"] = systemTags.minus(tag)
        }
    }

    /**
     * Derived on each call from the current selection, so it matches selectedImages index for
     * index.
     */
    internal fun getEditedUris() = selectedImages.map { it.originalImage.toEditedUri() } as ArrayList<Uri>
    internal val editedUris: List<Uri> get() = getEditedUris()
    /**
     * The mentioned users' ids; empty while albums has no value.
     */
    fun getAlbumIds() = albums.value.orEmpty().map { it.id }
    /**
     * The uploaded ids come first, followed by the picked groups' ids.
     */
    private fun getPhotoIds(): List<UUID> = uploadedIds + tags.value.orEmpty().toMutableList().map { it.id }
    /**
     * Read from the saved state on each call, so changes from updateSystemTag show at once; a
     * missing key gives an empty list.
     */
    internal fun getSystemTags() = savedStateHandle.get<List<String>>("systemTags").orEmpty()
    val systemTags: List<String> get() = getSystemTags()

    /**
     * The groups the flow was started for, then the groups picked since, each once; an ArrayList,
     * which the finalize step's intent takes.
     */
    val selectedGroupIds: List<UUID>
        get() = ArrayList((preSelectedGroupIds + tags.value.orEmpty().map { it.id }).distinct())

    /**
     * Stored as strings by updateUploadState and parsed on every read; UUID.fromString throws on a
     * string that is not a UUID.
     */
    private val preSelectedGroupIds: List<UUID>
        get() = savedStateHandle.get<List<String>>("preSelectedGroupIds").orEmpty().map(UUID::fromString)

    val mentions: List<MentionedUserModel> get() = albums.value.orEmpty()

    /**
     * The text decorations of every selected image, image by image.
     */
    val textDecorations: List<ImageDecoration.TextDecorationUiModel>
        get() = selectedImages.flatMap { it.decorations }.filterIsInstance<ImageDecoration.TextDecorationUiModel>()

    /**
     * Takes the flow's start arguments. The group ids and system tags are kept in the saved state
     * and are not written again when the activity is recreated, so the user's changes stay.
     */
    fun updateUploadState(preSelectedGroups: List<String>?, uploadTarget: UploadTarget?, systemTags: List<String>?) {
        // Unlike the two saved keys below, this is replaced on every call.
        uploadState = uploadTarget
        if (preSelectedGroups != null && !savedStateHandle.contains("preSelectedGroupIds")) {
            savedStateHandle["preSelectedGroupIds"] = preSelectedGroups
        }
        if (systemTags != null && !savedStateHandle.contains("systemTags")) {
            savedStateHandle["systemTags"] = systemTags
        }
    }

    /**
     * Called when the post leaves for the finalize screen.
     */
    fun prepareFinalize() {
        sendUploadAnalytics()
    }

    fun setLoadingState(isLoading: Boolean) {
        mutableIsLoading.value = isLoading
    }

    /**
     * The title event is always sent, and the description event only for non-blank text. System
     * tags and picked group ids are then joined with semicolons, so [isRepostable] plus one group
     * g gives "isRepostable;g" as post_tags.
     */
    fun sendUploadAnalytics() {
        legoTracking.messageHandler.track("imageupload:title")
        if (description.value.isNullOrBlank().not()) {
            legoTracking.messageHandler.track("imageupload:description")
        }
        val tagsAsString = (getSystemTags() + tags.value.orEmpty().map { it.id.toString() })
            .joinToString(separator = ";")
        legoTracking.trackCustomData(hashMapOf("post_tags" to tagsAsString))
    }

    internal fun emitDismissEvent() {
        // keepPrivate sends this same event when the local save fails.
        mutableUiEvents.value = ConsumableEvent(UiEvent.ResetFlowEvent)
    }

    fun setPublishing(isPublishing: Boolean) {
        mutableIsPublishing.value = isPublishing
    }

    fun setOriginalPhotoUris(uris: List<Uri>) {
        // Runs in the background while the lines below go on at once; the use case gets each new
        // image's edited-copy URI followed by the originals, in a single call.
        viewModelScope.launch {
            uris.map { it.toEditedUri() }.plus(uris)
                .let { deleteUnusedTemporaryFiles(it) }
        }

        // Appends to the selection, and both saved keys below are rewritten from the whole
        // selection, so they also hold images from earlier calls.
        selectedImages.addAll(uris.map { DecoratedImageUiModel(it) })
        savedStateHandle["editedImageUris"] = getEditedUris()
        savedStateHandle["originalImageUris"] = ArrayList(selectedImages.map { it.originalImage })
        // Pictures handed in from outside the picking steps (a share, a preselected photo) let the flow go on.
        mutableIsUploadEnabled.value = uris.isNotEmpty()
    }

    fun keepPrivate(imageUri: Uri) = viewModelScope.launch {
        // Waits one second before reading the title and saving.
        delay(1000)

        // A null title ends the save here, before anything is saved.
        val title = title.value ?: run {
            mutableIsPublishing.value = false
            mutableIsSending.value = false
            return@launch
        }

        // Photo ids, edited URIs and text decorations are taken from the state at this moment; the
        // two flags at the end are presence checks on the saved system tags.
        val result = saveAlbumLocally(
            title = title,
            description = description.value.orEmpty(),
            photoIds = getPhotoIds() as ArrayList<UUID>,
            thumbnailUrl = imageUri,
            editedPhotoUris = getEditedUris(),
            albumConfig = selectedImages.joinToString(transform = TextDecorationsJoiner),
            isAnimatedGif = isGifPreferred,
            isReblogAllowed = getSystemTags().contains("isRepostable"),
            isCommentingEnabled = getSystemTags().contains("textCommentingEnabled"),
        )

        // Either outcome ends in the activity's keep-private dialog, whose confirm closes the flow.
        when (result) {
            is Result.Success -> mutableUiEvents.value =
                ConsumableEvent(UiEvent.ShowDiscardDialogEvent)
            is Result.Failure -> emitDismissEvent()
        }
        // Both flags are cleared after either result, as in the early return above.
        mutableIsPublishing.value = false
        mutableIsSending.value = false
    }

    /**
     * Posts at most one tip per emitted user: the checks run in order from TIP1 to TIP4, and the
     * first one enabled wins. The shown flag only stops later calls from starting another
     * collection.
     */
    fun shouldDisplayModerationTips() {
        if (!moderationTipShown) {
            getUserFlow.getUserFlow().onEach {
                if (childSafetyAwarenessManager.isEnabled(
                        AwarenessType.MODERATION_TIP1,
                        it.publicUserId.toString()
                    )
                ) {
                    moderationTipShown = true
                    mutableModerationTip.value = ConsumableEvent(AwarenessType.MODERATION_TIP1)
                } else  if (childSafetyAwarenessManager.isEnabled(
                        AwarenessType.MODERATION_TIP2,
                        it.publicUserId.toString()
                    )
                ) {
                    moderationTipShown = true
                    mutableModerationTip.value = ConsumableEvent(AwarenessType.MODERATION_TIP2)
                } else if (childSafetyAwarenessManager.isEnabled(
                        AwarenessType.MODERATION_TIP3,
                        it.publicUserId.toString()
                    )
                ){
                    moderationTipShown = true
                    mutableModerationTip.value = ConsumableEvent(AwarenessType.MODERATION_TIP3)
                } else if (childSafetyAwarenessManager.isEnabled(
                        AwarenessType.MODERATION_TIP4,
                        it.publicUserId.toString()
                    )
                ){
                    moderationTipShown = true
                    mutableModerationTip.value = ConsumableEvent(AwarenessType.MODERATION_TIP4)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Read from the system tags on each access and passed as isAnimatedGif to the local save.
     */
    val isGifPreferred: Boolean get() = getSystemTags().contains("PreferredPresentationModeGIF")

    /**
     * Tip states posted through dialogs and moderationTipEvent, which are the same LiveData.
     */
    sealed class ModerationTip {
        object DismissTipState : ModerationTip()
        object KeepPrivateTipState : ModerationTip()
        object DiscardPublishTipState : ModerationTip()
        object GifWarningTipState : ModerationTip()
        object ModerationReminderTipState : ModerationTip()
        object ContentModerationInfoTipState : ModerationTip()
    }

}

/**
 * The account's public id; [LegoLifeUser.uuid] holds it.
 */
private val LegoLifeUser.publicUserId: UUID
    get() = uuid
