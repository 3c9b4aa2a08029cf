/*
 * Runs the last screen of the upload flow, where the user reviews the chosen images, enters a
 * title and description, picks groups, sets the GIF, repost and confirmation toggles, and manages
 * mentions. The fragment holds two view models: uploadViewModel is shared across the activity, and
 * previewViewModel belongs to this fragment and is built on top of it. In onViewCreated the
 * fragment binds the layout and writes the stored GIF and repost choices back into the flow
 * options. It then registers LiveData observers for images, errors, groups, mentions and
 * reminders, and starts the group load in the view model's scope. The three nested function
 * classes wrap actions that need the fragment: two pass a permission denial to the host activity
 * and one navigates to mentioning.
 */
package com.alnolin.common.legolife.feature.upload.preview

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.savedstate.SavedStateRegistryOwner
import app.auth2.BaseAuthActivity
import app.databinding.UploadSettingsBinding as FragmentPreviewBinding
import app.safety.AwarenessType
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton
import app.dialog.DialogFactory
import util.AppUtils.Companion.ensureFragmentAdded as showDialog
import livedata.ConsumableEvent as Event
import app.ui.focusAndPost
import app.ui.isLandscape
import androidx.navigation.fragment.NavHostFragment
import app.group2.GroupHeaderViewModel
import upload.UploadImageAdapter
import upload.PagerConfigurator.configurePager
import app.imageloading.ImageLoader
import javax.inject.Inject
import com.alnolin.common.legolife.feature.upload.preview.PreviewDeleteHandler as MentionDeleteClickListener
import androidx.databinding.DataBindingUtil
import javax.inject.Provider
import mention.ViewClickListener as FragmentBindingClickListener
import app.mirevik.UserMentionItemView as PostMentionItemView
import app.permission.PermissionManager
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import analytics.AnalyticsTracker
import app.preview.PreviewPermissionClickListener as PreviewActionClickListener
import app.preview.PreviewClickListener
import app.preview.LoadGroupsContinuation
import app.preview.PreviewToggleClickListener
import app.preview.PreviewFragmentHideAction as PrimaryDialogDismissAction
import app.preview.PreviewFragmentDismissAction as PrimaryDialogNegativeAction
import app.preview.PreviewFragmentRetryAction as PrimaryDialogPositiveAction
import app.preview.PreviewFragmentShowAction as SecondaryDialogDismissAction
import app.preview.PreviewFragmentSubmitAction as SecondaryDialogNegativeAction
import app.preview.PreviewFragmentRefreshAction as SecondaryDialogPositiveAction
import app.preview.UploadPreviewBaseFragment
import app.detail.action.analytics

class PreviewFragment : UploadPreviewBaseFragment(R.layout.fragment_preview) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analyticsHelper: PermissionManager

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    /**
     * The provider is first read inside the activityViewModels factory, so a module is only
     * fetched when the shared view model has to be created.
     */
    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadViewModelModule>

    @Inject
    lateinit var viewModelFactoryProvider: Provider<PreviewModule>

    /**
     * This instance is scoped to the activity, so other fragments of the upload flow see the same
     * state. The cast requires the host activity to be a SavedStateRegistryOwner.
     */
    val uploadViewModel: UploadFlowViewModel by activityViewModels {
        uploadFlowViewModelFactoryProvider.get().create(activity as SavedStateRegistryOwner)
    }

    /**
     * The factory reads uploadViewModel, so the first access to previewViewModel also creates or
     * fetches the activity-scoped model. The rest comes from a fresh PreviewModule taken from the
     * provider.
     */
    val previewViewModel: PreviewViewModel by viewModels {
        val module = viewModelFactoryProvider.get()
        PreviewModule.PreviewViewModelFactory(
            uploadViewModel,
            module.appConfiguration,
            module.getUserFlow,
            module.getGroupsLegoLifeFirst,
            module.getGroupsSeparatedByFollowed
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the view has no data binding, so the layout must be a
        // data binding layout.
        val binding = DataBindingUtil.bind<FragmentPreviewBinding>(view)!!
        // The callback gets a (position, item) pair. For example, tapping page 2 while page 0 is
        // showing scrolls the pager to 2. Tapping the page that is already current opens the
        // fullscreen gallery at that index.
        val imageAdapter = UploadImageAdapter(imageLoader) { (position, item) ->
            if (item is UploadImageAdapter.UiModel.SingleImage) {
                if (binding.viewPager.currentItem != position) {
                    binding.viewPager.setCurrentItem(position, true)
                } else {
                    uploadViewModel.navigation.setValue(
                        Event(
                            UploadFlowViewModel.UiEvent.ShowFullscreenGalleryEvent(
                                FullScreenItem.FullScreenGallery(uploadViewModel.imageUris(), position)
                            )
                        )
                    )
                }
            } else if (item is UploadImageAdapter.UiModel.SlideShow) {
                // Slideshow mode has one item, so a tap always opens the fullscreen slideshow over
                // all image URIs with no start position.
                uploadViewModel.navigation.setValue(
                    Event(
                        UploadFlowViewModel.UiEvent.ShowFullscreenSlideShowEvent(
                            FullScreenItem.FullScreenSlideShow(uploadViewModel.imageUris())
                        )
                    )
                )
            }
        }
        // Bound expressions observe LiveData only while the view lifecycle is active, and stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(previewViewModel)
        configurePager(binding.viewPager, imageAdapter, isLandscape(), this, R.dimen.upload_preview_image_padding)
        binding.title.apply {
            // Using += appends the length limit and keeps any filters the layout already set. The
            // limit comes from the flow model, so it stays consistent across screens.
            filters += InputFilter.LengthFilter(uploadViewModel.captionMaxLength)
        }
        binding.description.apply {
            filters += InputFilter.LengthFilter(uploadViewModel.descriptionMaxLength)
        }

        // The two group buttons use different listener classes, each with index 0. The matching
        // header edit links below reuse those classes with index 1.
        binding.firstGroupButton.setOnClickListener(PreviewClickListener(this, 0))

        binding.secondGroupButton.setOnClickListener(PreviewActionClickListener(this, 0))

        binding.childSafetyReminder.setType(AwarenessType.UPLOAD_FLOW_TITLE)

        binding.firstGroupHeader.apply {
            editGroupTextView.setOnClickListener(PreviewClickListener(this@PreviewFragment, 1))
            // These header models are placeholders; they are replaced whenever groupPairView
            // emits.
            setViewModel(GroupHeaderViewModel(imageLoader))
        }

        binding.secondGroupHeader.apply {
            editGroupTextView.setOnClickListener(PreviewActionClickListener(this@PreviewFragment, 1))
            setViewModel(GroupHeaderViewModel(imageLoader))
        }

        binding.gifModeRow.setOnClickListener(PreviewToggleClickListener(this, binding, 0))
        binding.gifModeToggle.setChecked(uploadViewModel.prefersGif())
        // Sync the GIF presentation preference into the preview view model
        val gifPreviewViewModel = previewViewModel
        val prefersGif = uploadViewModel.prefersGif()
        val gifFlowViewModel = gifPreviewViewModel.uploadFlowViewModel
        // The GIF preference is pushed into the option set held by the preview model's flow model
        // together with its current selection. Setting playAsGif afterwards means the adapter
        // observer below starts from the same value.
        gifFlowViewModel.setOption("PreferredPresentationModeGIF", gifFlowViewModel.selectedOptions(), prefersGif)
        gifPreviewViewModel.playAsGif.value = prefersGif

        binding.repostToggle.apply {
            setOnClickListener(FragmentBindingClickListener(this@PreviewFragment, 3, binding))
            setChecked(uploadViewModel.selectedOptions().contains("isRepostable"))
        }
        // The repost flag is read again from the shared selection and written through setOption in
        // the same way as the GIF preference.
        val repostable = uploadViewModel.selectedOptions().contains("isRepostable")
        val repostFlowViewModel = previewViewModel.uploadFlowViewModel
        repostFlowViewModel.setOption("isRepostable", repostFlowViewModel.selectedOptions(), repostable)

        val confirmationToggle: LegoLifeToggleButton = binding.confirmationToggle
        // setConfirmed is called on both branches, so the confirmed state is always set explicitly
        // on each view creation. The toggle is only pre-checked when initiallyConfirmed is true.
        if (previewViewModel.initiallyConfirmed) {
            confirmationToggle.setChecked(true)
            previewViewModel.setConfirmed(true)
        } else previewViewModel.setConfirmed(false)

        confirmationToggle.setOnClickListener(PreviewToggleClickListener(this, binding, 1))
        // For example, with 3 URIs: when true, the list is one SlideShow holding all 3; when
        // false, it is 3 SingleImage items. The observer receives the value set earlier as soon as
        // the view becomes active.
        previewViewModel.playAsGif.observe(viewLifecycleOwner) { shouldPlayAsGif ->
            imageAdapter.submitList(
                if (shouldPlayAsGif) listOf(UploadImageAdapter.UiModel.SlideShow(uploadViewModel.imageUris()))
                else uploadViewModel.imageUris().map { UploadImageAdapter.UiModel.SingleImage(it) }
            )
        }

        // The event is dispatched by ordinal: 0 highlights the empty title, 1 shows the primary
        // dialog and 2 shows the secondary dialog. Any other ordinal, and a null content result,
        // do nothing.
        previewViewModel.previewEvents.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.getContentIfNotHandled()?.let { error ->
                when (error.ordinal) {
                    0 -> {
                        // The border animation plus the focus on the title field draw the user to
                        // the missing title, and the hint is tracked as its own page.
                        val animation = AnimationUtils.loadAnimation(context, R.anim.upload_title_border_anim)
                        binding.titleBorder.startAnimation(animation)
                        binding.title.focusAndPost()
                        legoTracking.analytics().trackPage("imageupload:emptytitlehint")
                    }
                    1 -> {
                        val dialog = DialogFactory.createPrimaryDialog(resources)
                        dialog.positiveAction = PrimaryDialogPositiveAction(this)
                        dialog.negativeAction = PrimaryDialogNegativeAction(this)
                        dialog.dismissAction = PrimaryDialogDismissAction(this)
                        // The dialogs go to childFragmentManager, so they are tied to this
                        // fragment. Each action receives the fragment so it can call back into it.
                        showDialog(dialog, childFragmentManager)
                    }
                    2 -> {
                        val dialog = DialogFactory.createSecondaryDialog(resources)
                        dialog.positiveAction = SecondaryDialogPositiveAction(this)
                        dialog.negativeAction = SecondaryDialogNegativeAction(this)
                        dialog.dismissAction = SecondaryDialogDismissAction(this)
                        showDialog(dialog, childFragmentManager)
                    }
                }
            }
        }

        uploadViewModel.moderationTipState.observe(viewLifecycleOwner) { privacyState ->
            val event = privacyState?.getContentIfNotHandled()
            // Only the moderation reminder tip state closes this screen by navigating up; other
            // states are ignored.
            if (event != null && event == UploadFlowViewModel.ModerationTip.ModerationReminderTipState) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        previewViewModel.groupPairView.observe(viewLifecycleOwner) { pair ->
            with(binding) {
                // Each emission builds new header models, which replace the placeholders and any
                // earlier pair, so the headers always show the latest first and second group.
                firstGroupHeader.setViewModel(GroupHeaderViewModel(imageLoader).apply {
                    setGroup(pair.first.group)
                    description.set(pair.first.description)
                })
                secondGroupHeader.setViewModel(GroupHeaderViewModel(imageLoader).apply {
                    setGroup(pair.second.group)
                    description.set(pair.second.description)
                })
            }
        }

        // Start loading the preview data in the view model's scope
        val loadingViewModel = previewViewModel
        // Loading is set true before the coroutine starts, so the bound UI shows progress right
        // away. The job runs in viewModelScope, not the view's scope, and each onViewCreated call
        // launches another load.
        loadingViewModel.loading.value = true
        loadingViewModel.viewModelScope.launch { LoadGroupsContinuation(loadingViewModel).loadGroups() }

        previewViewModel.mentionedUsers.observe(viewLifecycleOwner) { mentionedUsers ->
            binding.mentionsContainer.removeAllViews()
            mentionedUsers.forEach { mentioningInfo ->
                val postMentionItemView = PostMentionItemView(requireContext())
                postMentionItemView.bind(
                    UserMentionParams(
                        mentioningInfo.backgroundColor,
                        mentioningInfo.avatarUri,
                        mentioningInfo.name,
                        mentioningInfo.id,
                        true
                    ),
                    imageLoader
                )
                // The delete listener gets both the binding and this item view, so it can act on
                // the specific mention row.
                postMentionItemView.setOnDeleteClickListener(MentionDeleteClickListener(this, binding, postMentionItemView))
                binding.mentionsContainer.addView(postMentionItemView)
            }
        }

        uploadViewModel.showChildSafetyReminder.observe(viewLifecycleOwner) { reminderEvent ->
            reminderEvent?.getContentIfNotHandled()?.let { isNeedToShowTypeHint ->
                val childSafetyReminderTitle = binding.childSafetyReminder
                // True reveals the bubble, while false hides the reminder with GONE so it takes no
                // layout space.
                if (isNeedToShowTypeHint) {
                    childSafetyReminderTitle.revealBubble()
                } else {
                    childSafetyReminderTitle.visibility = View.GONE
                }
            }
        }

        // The final preview page is tracked once per view creation, after all observers are
        // registered.
        legoTracking.analytics().trackPage("imageupload:finalpreview")
    }

    /**
     * The cast throws if the host activity is not a BaseAuthActivity.
     */
    class PermissionDeniedAction(val fragment: PreviewFragment) : () -> Unit {
        override fun invoke() {
            (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
        }
    }

    /**
     * Behaves the same as PermissionDeniedAction, delegating the denial to the host activity.
     */
    class PermissionDeniedNavigator(val fragment: PreviewFragment) : () -> Unit {
        override fun invoke() {
            (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
        }
    }

    class MentioningNavigator(val fragment: PreviewFragment) : () -> Unit {
        override fun invoke() {
            // Uses an argument-free action; the destination is resolved from this fragment's
            // navigation graph.
            NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.toMentioning))
        }
    }

    companion object {
        /**
         * JvmField exposes the value to Java as a plain static field rather than through a getter.
         */
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }
}
