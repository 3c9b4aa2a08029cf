/*
 * Gives the preview screen its own names for members of the shared upload view model, the group
 * use case, the upload settings and group header bindings, the dialog factory and dialog fragment,
 * and the mention models. Each declaration forwards in a single call or property access, so
 * nothing is cached here. A getter reads the target member each time it is used, and a setter
 * writes straight through to it. Renaming something in this file changes only what the preview
 * screen sees; the target members stay as they are.
 */
package com.alnolin.common.legolife.feature.upload.preview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.content.res.Resources
import app.dialog.DialogFactory
import app.dialog.LifeDialogFragment
import app.mentions.MentionedUserModel
import app.mirevik.UserMentionItemView
import livedata.ConsumableEvent
import java.util.UUID
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ImagePairBaseBinding
import app.databinding.UploadSettingsBinding
import app.group2.GroupHeaderViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton
import com.google.android.flexbox.FlexboxLayout
import androidx.savedstate.SavedStateRegistryOwner
import app.preview.PreviewGroupUiModel
import app.usecase.GetGroupsLegoLifeFirstUseCase
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel

// Shared helpers under the names the preview screen calls them by.

internal val PreviewGroupUiModel.selected: Boolean
    get() = isSelected

/**
 * Passes all three arguments unchanged, in the same order, to the view model's own
 * updateSystemTag.
 */
internal fun UploadFlowViewModel.updateSystemTag(addTag: String, filterTag: List<String>, shouldAdd: Boolean) =
    updateSystemTag(addTag, filterTag, shouldAdd)

/**
 * Inverts the flag. fullMode true asks for followedOnly = false, so the groups are not limited to
 * followed ones; fullMode false asks for followed groups only.
 */
internal suspend fun GetGroupsLegoLifeFirstUseCase.getGroups(fullMode: Boolean) = getGroups(followedOnly = !fullMode)

/**
 * Returns the module's factory for the given saved-state owner.
 */
internal fun UploadViewModelModule.create(owner: SavedStateRegistryOwner) = createFactory(owner)

// The preview layout's views (fragment_preview) under the names the screen uses.

internal fun UploadSettingsBinding.setViewModel(viewModel: PreviewViewModel) = setPreview(viewModel)

internal val UploadSettingsBinding.viewPager: ViewPager2
    get() = pager

internal val UploadSettingsBinding.title: EditText
    get() = titleInput

internal val UploadSettingsBinding.description: EditText
    get() = captionInput

/** The add-more-groups row (add_more_groups), which opens the group selection. */
internal val UploadSettingsBinding.firstGroupButton: ConstraintLayout
    get() = previewContainer

/** The mention button (mention_button), which asks for the permission and opens mentioning. */
internal val UploadSettingsBinding.secondGroupButton: ImageView
    get() = coverImage

internal val UploadSettingsBinding.firstGroupHeader: ImagePairBaseBinding
    get() = tagInput

internal val UploadSettingsBinding.secondGroupHeader: ImagePairBaseBinding
    get() = descriptionInput

internal val UploadSettingsBinding.gifModeRow: LegoLifeToggleButton
    get() = commentsToggle

/**
 * The same view as gifModeRow, since both names resolve to commentsToggle.
 */
internal val UploadSettingsBinding.gifModeToggle: LegoLifeToggleButton
    get() = commentsToggle

internal val UploadSettingsBinding.repostToggle: LegoLifeToggleButton
    get() = publicToggle

internal val UploadSettingsBinding.confirmationToggle: LegoLifeToggleButton
    get() = privacyToggle

internal val UploadSettingsBinding.titleBorder: ImageView
    get() = thumbnailImage

internal val UploadSettingsBinding.mentionsContainer: FlexboxLayout
    get() = tagsLayout

internal val ImagePairBaseBinding.editGroupTextView: TextView
    get() = title

internal fun ImagePairBaseBinding.setViewModel(viewModel: GroupHeaderViewModel) = setItem(viewModel)

// The shared upload view model under the names the preview screen uses.

internal val UploadFlowViewModel.navigation: MutableLiveData<ConsumableEvent<UploadFlowViewModel.UiEvent>>
    get() = mutableUiEvents

internal fun UploadFlowViewModel.imageUris(): List<Uri> = editedUris

internal fun UploadFlowViewModel.prefersGif() = isGifPreferred

internal fun UploadFlowViewModel.selectedOptions() = getSystemTags()

/**
 * Forwards in the same order as updateSystemTag above: the tag, the system tag list, then the
 * flag.
 */
internal fun UploadFlowViewModel.setOption(tag: String, systemTags: List<String>, enabled: Boolean) =
    updateSystemTag(tag, systemTags, enabled)

/**
 * Moderation tips arrive on the view model's dialogs stream, each wrapped in a ConsumableEvent.
 */
internal val UploadFlowViewModel.moderationTipState: LiveData<ConsumableEvent<UploadFlowViewModel.ModerationTip>>
    get() = dialogs

internal val UploadFlowViewModel.showChildSafetyReminder: LiveData<ConsumableEvent<Boolean>>
    get() = showTitleTip

// The error dialogs: the primary one for a failed load, the secondary one for a lost connection.

internal fun DialogFactory.createPrimaryDialog(resources: Resources) = createErrorDialog(resources)

internal fun DialogFactory.createSecondaryDialog(resources: Resources) = createNoConnectionDialog(resources)

/**
 * These three properties map onto the fragment's top, bottom and dismiss actions. Setting one
 * replaces the lambda held there rather than adding another.
 */
internal var LifeDialogFragment.positiveAction: () -> Unit
    get() = onTopAction
    set(value) { onTopAction = value }

internal var LifeDialogFragment.negativeAction: () -> Unit
    get() = onBottomAction
    set(value) { onBottomAction = value }

internal var LifeDialogFragment.dismissAction: () -> Unit
    get() = onDismissAction
    set(value) { onDismissAction = value }

/**
 * Fills the header view model from the group through bindGroup.
 */
internal fun GroupHeaderViewModel.setGroup(group: app.group.GroupModel) = bindGroup(group)

internal val GroupHeaderViewModel.description
    get() = groupDescription

/** The header shows the group's image address as its description, as bindGroup does. */
internal val PreviewGroupUiModel.description: String
    get() = group.imageUrl

internal val MentionedUserModel.avatarUri: Uri?
    get() = avatarHeadUri

internal val MentionedUserModel.name: String
    get() = displayName

/**
 * Takes its arguments in a different order from the UI model's constructor, which is (id, name,
 * avatarUri, isRemovable, backgroundColor). Positional calls must follow this function's order,
 * not the constructor's.
 */
internal fun UserMentionParams(
    backgroundColor: Int,
    avatarUri: Uri?,
    name: String,
    id: UUID,
    isRemovable: Boolean
) = UserMentionItemView.UserMentionUiModel(id, name, avatarUri, isRemovable, backgroundColor)
