/*
 * Shows the signed-in user's notifications in a paged, pull-to-refresh list. The view is bound to
 * NotificationCenterViewModel, and each tap is routed by notification subtype to a content screen,
 * a profile, a group or a moderation dialog. The view model's item flow feeds the adapter, while
 * its one-shot events drive the refresh spinner, scrolling and error snackbars. An activity-scoped
 * result and the empty-state flow add the unread-count reload and a safety reminder. Opening the
 * view also clears every notification the app has posted to the system tray.
 */
package notification.ui

import com.alnolin.common.legolife.feature.profile.ProfileDestination
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsTracker
import app.detail.adapter.FeedContent
import app.dialog.DialogAction
import app.dialog.DialogOptions
import app.dialog.LifeDialogFragment
import app.dialog.DialogFactory
import events.GlobalEvent
import events.GlobalEventManager
import he.SurveyTrigger
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import livedata.FunctionObserver as LiveDataObserver
import livedata.ViewModelFactory
import app.notification.Notification2.*
import app.notification.Notification2 as Notification
import app.profile.settings.NotificationPreferences
import app.safety.AwarenessType.LOCAL_NOTIFICATIONS
import app.safety.SafetyAwarenessChecker
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.ui.viewmodel.ResultViewModel
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import app.databinding.ChildSafetyBinding as FragmentNotificationCenterBinding
import androidx.databinding.DataBindingUtil
import app.ui.addLoadMoreListener
import app.ui.atTopState
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.replaceChildFragment
import app.ui.scrollToPage
import app.ui.setup
import feed.ui.attachFlingListener
import javax.inject.Inject
import notification.ui.NotificationCenterViewModel.LoadEvent
import notification.ui.NotificationsAdapter.UiModel
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter.show as showSnackbar
import fragments.ensureFragmentAdded as show

class NotificationCenterFragment : HiltNotificationCenterFragmentBase() {

    /**
     * Read by the viewModels delegate below, so injection must finish before viewModel is first
     * touched, which happens in onStart or onViewCreated.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<NotificationCenterViewModel>
    @Inject lateinit var soundService: SoundEffectPlayer
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var globalEventManager: GlobalEventManager
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var childSafetyAwarenessManager: SafetyAwarenessChecker
    @Inject lateinit var appConfiguration: ConfigSource
    @Inject lateinit var notificationPreferences: NotificationPreferences

    /**
     * Lazy and fragment-scoped: one instance survives configuration changes and is shared by
     * onStart, the binding and all observers.
     */
    private val viewModel: NotificationCenterViewModel by viewModels(factoryProducer = { viewModelFactory })
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the activity; only
     * its result LiveData is used here.
     */
    private val userSessionViewModel: ResultViewModel by activityViewModels()

    /**
     * A getter, so the orientation is read again at each use rather than cached.
     */
    private val isLandscape get() = isLandscape()

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from the detail screens opened below, so the
        // unread count is refreshed each time the screen comes back into view.
        viewModel.reloadNumberOfUnreadNotificationsAsync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the view was not inflated from the bound layout.
        // Setting lifecycleOwner lets LiveData in the layout's bindings update and stop with the
        // view.
        val binding = DataBindingUtil.bind<FragmentNotificationCenterBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        with(binding.swipeRefreshLayout) {
            // Pull-to-refresh calls loadDataAsync with (false, true), while a tap on an unread
            // item uses (true, false) and the error retry uses (true, true).
            setup({
                setOnRefreshListener { viewModel.loadDataAsync(false, true) }
            }, appConfiguration)
            // Swipe-to-refresh is enabled or disabled by each value that atTopState emits for the
            // list, and observing with viewLifecycleOwner ends this when the view is destroyed.
            binding.notificationList.atTopState().observe(viewLifecycleOwner) { enabled -> isEnabled = enabled }
        }

        binding.notificationList.addLoadMoreListener {
            // The LoadMore row stands last while a page loads, so only a scroll with none there
            // starts one. Assigning a new list through `+=` makes observers see a fresh value.
            val notificationsLoadMoreHeaderIsNotYetDisplayed = viewModel.notificationItems.value.lastOrNull() != UiModel.LoadMore
            if (notificationsLoadMoreHeaderIsNotYetDisplayed) {
                viewModel.notificationItems.value += UiModel.LoadMore
                viewModel.loadMoreNotificationsAsync()
            }
        }

        // The decoration gets the orientation flag, the same one the adapter and the span count
        // below use.
        binding.notificationList.addItemDecoration(NotificationItemDecoration(resources, isLandscape))

        val adapter: NotificationsAdapter =
            NotificationsAdapter(imageLoader, isLandscape)
            .apply {
                // Every tap first posts the survey trigger, and for unread items also starts a
                // reload, before navigating. So the survey event fires even for types that only
                // open a dialog.
                onItemClickListener = { item ->

                    globalEventManager.post(GlobalEvent.SurveyTrigger(SurveyTrigger.FirstNotificationOpened))

                    if (!item.isRead) {
                        // Read items skip the reload, so tapping an already-read notification only
                        // navigates.
                        viewModel.loadDataAsync(true, false)
                    }
                    when (item) {
                        is LikeReceived -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is LikeSent -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is FriendshipAccepted -> {
                            // Accepted friendships and friend requests build the same user profile
                            // from the notification's user fields.
                            val fragment = ProfileContainerFragment.newInstance(
                                userContent = FeedContent.UserContent(
                                    userId = item.userId,
                                    userName = item.userDisplayName,
                                    avatarUri = item.userAvatarUri
                                )
                            )
                            replaceChildFragment(fragment)
                        }
                        is FriendshipRequest -> {
                            val fragment = ProfileContainerFragment.newInstance(
                                userContent = FeedContent.UserContent(
                                    userId = item.userId,
                                    userName = item.userDisplayName,
                                    avatarUri = item.userAvatarUri
                                )
                            )
                            replaceChildFragment(fragment)
                        }
                        is FriendshipMultipleRequestsPending -> {
                            // The friend-request refresh is started before the friends page of the
                            // profile container replaces this screen.
                            viewModel.refreshFriendRequestsAsync()
                            replaceChildFragment(ProfileContainerFragment.Factory.newInstance(profilePage = ProfileDestination.FRIENDS))
                        }
                        is FriendAlbumUploaded -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is FriendMentionedOnAlbum -> openItemFragment(itemId = item.contentId, itemType = "Album")
                        is ContentShareReceived -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is PopularCreation -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is AlbumUploaded -> openItemFragment(itemId = item.contentId, itemType = item.contentType, isScrollToEditMode = true)
                        is ModerationApproved -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is ModerationRejectedUgc -> {
                            // This dialog wires only the top action, which opens the code of
                            // conduct.
                            val dialog: LifeDialogFragment = DialogFactory.createRejectedPostDialog(resources, item.rejectReason)
                            dialog.onTopAction = {
                                CodeOfConductOpener().openCodeOfConductScreenForHappyCheck(parentFragment = this@NotificationCenterFragment)
                            }
                            dialog.show(childFragmentManager)
                        }
                        is ModerationRejectedComment -> {
                            val dialogTitle: String = resources.getString(R.string.activitiesScreen_commentModerationDialogTitle)
                            // A blank reason is used as it stands. Otherwise the reason follows
                            // the fixed rejection label and a blank line: for reason "Spam" the
                            // message is the label, then "\n\n", then "Spam".
                            val dialogMessage: String = item.rejectReason.let { message ->
                                if (message.isNotBlank()) {
                                    resources.getString(R.string.ownPostScreen_postStatus_rejectedReason) + "\n\n" + message
                                } else {
                                    message
                                }
                            }
                            val dialogCurationImage: LifeDialogFragment.DialogImage = LifeDialogFragment.DialogImage.Local(
                                R.drawable.img_popup_creation_rejected
                            )
                            // Each DialogAction takes a button label and four color resources; the
                            // top button uses grey shades and the bottom button uses the default
                            // button text colors.
                            val topActionData: DialogAction = DialogAction(
                                resources.getString(R.string.codeOfConduct_rejectionReasonPopUp_buttonTitle),
                                R.color.core_grey_10,
                                R.color.core_grey_20,
                                R.color.core_grey_10,
                                R.color.core_grey_20
                            )
                            val bottomActionData: DialogAction = DialogAction(
                                resources.getString(R.string.asyncvpc_dialog_button),
                                R.color.button_default_text,
                                R.color.button_default_text_pressed,
                                R.color.button_default_text,
                                R.color.button_default_text_pressed
                            )
                            val dialogOptions: DialogOptions = DialogOptions(true)
                            openModerationRejectionDialog(
                                item = item,
                                dialogTitle = dialogTitle,
                                dialogMessage = dialogMessage,
                                dialogCurationImage = dialogCurationImage,
                                topActionData = topActionData,
                                bottomActionData = bottomActionData,
                                dialogOptions = dialogOptions
                            )
                        }
                        is JoinedGroup -> {
                            // Joined-group notifications open the group detail for the
                            // notification's group id.
                            val fragment = GroupDetailFragment.Factory.newInstance(
                                groupTagId = item.groupId
                            )
                            replaceChildFragment(fragment)
                        }
                        is MentionedInComment -> {
                            // MentionedInComment is the only type that sends an analytics event
                            // before opening its content.
                            legoTracking.trackEvent(
                                "Notification.OpenNotification",
                                hashMapOf("notification.type" to "mentioned_in_comment")
                            )
                            openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        }
                        is CommentReceived -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                        is CommentSent -> openItemFragment(itemId = item.contentId, itemType = item.contentType)
                    }
                }

            }
        binding.notificationList.adapter = adapter
        // Landscape shows notifications two per row and portrait one per row.
        binding.notificationList.layoutManager = GridLayoutManager(context, if (isLandscape) 2 else 1).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The adapter's view types are layout resource ids. Header and load-more rows take
                // the full spanCount, so they stretch across both columns in landscape, and every
                // other row takes one cell.
                override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                    R.layout.item_notification_header -> spanCount
                    R.layout.item_load_more -> spanCount
                    else -> 1
                }
            }
        }

        // The error view's retry passes true for both flags.
        binding.errorView.setOnRetryClickListener { viewModel.loadDataAsync(true, true) }

        // Fling gestures on the list are handed to the sound player.
        binding.notificationList.attachFlingListener(soundService)

        // Converting the flow to LiveData ties collection to the view lifecycle. Each new list,
        // including the one grown by the load-more listener, goes to submitList, which diffs it
        // against the shown rows.
        viewModel.notificationItems.asLiveData().observe(
            viewLifecycleOwner,
            { notificationItems -> adapter.submitList(notificationItems) }
        )
        // Each event maps to exactly one UI action.
        viewModel.events.observe(
            viewLifecycleOwner, { event ->
                when (event) {
                    // ShowRefreshEvent stops the swipe spinner.
                    LoadEvent.ShowRefreshEvent -> binding.swipeRefreshLayout.isRefreshing = false
                    // HideRefreshEvent calls scrollToPage with page 3 on the list.
                    LoadEvent.HideRefreshEvent -> scrollToPage(3, binding.notificationList)
                    // DismissEvent and RetryEvent show different snackbar configs on the
                    // activity's root view, so the message spans the whole window rather than this
                    // fragment.
                    LoadEvent.DismissEvent -> showSnackbar(requireActivity().window.decorView.rootView, SnackbarConfig.NoConnectionErrorConfig)
                    LoadEvent.RetryEvent -> showSnackbar(requireActivity().window.decorView.rootView, SnackbarConfig.CommonErrorConfig)
                }
            })

        userSessionViewModel.result.observe(
            viewLifecycleOwner,
            LiveDataObserver { result ->
                result?.getContentIfNotHandled()?.run {
                    scrollToPage(3, binding.notificationList)
                    viewModel.reloadNumberOfUnreadNotificationsAsync()
                }
            }
        )

        viewModel.emptyFlow.observe(
            viewLifecycleOwner,
            { visible ->
                if (!notificationPreferences.hasAnyNotificationEnabled() && childSafetyAwarenessManager.isEnabled(LOCAL_NOTIFICATIONS, visible.toString())) {
                    binding.childSafetyReminder.setType(LOCAL_NOTIFICATIONS)
                    binding.childSafetyReminder.revealBubble()
                    // The click listener is set again on each qualifying emission and opens the
                    // privacy settings.
                    binding.childSafetyReminder.setOnBubbleClickListener { openLegoLifePrivacySettings(requireContext()) }
                }
            }
        )

        // The swipe image's click triggers the activity's back press instead of navigating inside
        // this fragment.
        binding.swipeImage.setOnClickListener { requireActivity().onBackPressed() }

        // Removes every notification this app has shown in the system tray each time the view is
        // created.
        NotificationManagerCompat.from(requireContext()).cancelAll()

    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * Unlike the rejected-post dialog, this one is assembled by hand from an argument bundle, so
     * the bottom action can mark this specific comment notification as read.
     */
    private fun openModerationRejectionDialog(
        item: ModerationRejectedComment,
        dialogTitle: String,
        dialogMessage: String,
        dialogCurationImage: LifeDialogFragment.DialogImage,
        topActionData: DialogAction,
        bottomActionData: DialogAction,
        dialogOptions: DialogOptions
    ) {
        val dialog = LifeDialogFragment()
        val arguments = bundleOf("TITLE" to dialogTitle, "TITLE_DRAWABLE" to -1)
        arguments.putCharSequence("DESCRIPTION", dialogMessage)
        arguments.putParcelable("DIALOG_IMAGE", dialogCurationImage)
        arguments.putParcelable("TOP_ACTION_DATA", topActionData)
        arguments.putParcelable("BOTTOM_ACTION_DATA", bottomActionData)
        arguments.putParcelable("OPTIONS", dialogOptions)
        // Arguments are attached before the dialog is shown, so they are in place when the
        // fragment is created.
        dialog.arguments = arguments
        dialog.onBottomAction = {
            viewModel.markNotificationAsReadAsync(item)
        }
        // In this dialog, the top action, labelled as the code of conduct button, opens the code
        // of conduct and the bottom action marks the rejected comment as read.
        dialog.onTopAction = {
            CodeOfConductOpener().openCodeOfConductScreenForHappyCheck(parentFragment = this@NotificationCenterFragment)
        }
        // Shown in the child fragment manager, the same one used by the rejected-post dialog.
        dialog.show(childFragmentManager)
    }

}

// Views of fragment_notification_center by their layout ids.
private val FragmentNotificationCenterBinding.swipeRefreshLayout get() = swipeRefresh
/**
 * These extension properties expose the binding's recyclerView and reminderView under the names
 * used throughout the fragment.
 */
private val FragmentNotificationCenterBinding.notificationList get() = recyclerView
private val FragmentNotificationCenterBinding.childSafetyReminder get() = reminderView
