/*
 * Hosts the full-screen comment thread for one feed item: it shows the comment list, a keyboard
 * fragment for writing, and an optional mentioning fragment. The launching intent built by
 * createIntent carries the item's id, type and colour; the lazy view model factory and onCreate
 * both read those extras. Sending goes from the keyboard's SendListener callback into the view
 * model and then to tracking. View model LiveData (uiState, comments, loadingLiveData,
 * actionResult) drives snackbars, dialogs and scrolling. Tapping a profile finishes the activity
 * with an EventResult that the caller reads back through getEventResult.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import commenting.BottomSpacingItemDecoration
import commenting.CommentIdsViewModel
import app.commenting.RefreshClickListener
import app.comments.CommentsAdapter
import app.comments.model.AddCommentRequest
import app.databinding.CommentListBinding
import app.detail.adapter.FeedContent
import app.dialog.DialogFactory
import app.group.GroupColor
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.safety.AwarenessType
import app.sdk.config.ConfigSource
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.ui.EndReachedListener
import app.ui.copyToClipboard
import androidx.core.content.ContextCompat.getColor
import app.ui.hideKeyboard
import app.ui.isLandscape
import app.ui.startActivityThrottled
import fragments.ensureFragmentAdded
import comment.CommentEvent
import feed.ui.MissingExtraArgumentException
import incentive.EngagementType
import androidx.lifecycle.Observer
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardListener
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.common.legolife.ui.util.behavior.ThrottleJob
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * Generic commenting activity
 */
class CommentingActivity : CommentingActivityBase(), KeyboardAwareInputView.SendListener,
    KeyboardAwareInputView.MentionListener {

    /**
     * Builds the launch intent and reads the result on the caller's side; both sides share the
     * "eventResultExtra" key with finishWithResult.
     */
    companion object Intents {

        /**
         * Returns null both when the result intent is null and when no result was stored, for
         * example when the user left with back instead of tapping a profile.
         */
        fun getEventResult(intent: Intent?): EventResult? =
            intent?.getParcelableExtra("eventResultExtra")

        /**
         * objectId, feedItemType and groupColor are required, because the view model factory
         * throws when any of them is missing; the other arguments fall back to the defaults that
         * onCreate reads.
         */
        fun createIntent(
            activity: FragmentActivity,
            objectId: UUID,
            feedItemType: String,
            groupColor: GroupColor,
            feedItemTitle: String? = null,
            themeName: String? = null,
            showKeyboard: Boolean = true,
            textCommentsAllowed: Boolean = false
        ): Intent {
            val intent = Intent(activity, CommentingActivity::class.java)
            intent.putExtra("objectid", objectId)
            intent.putExtra("groupColor", groupColor)
            intent.putExtra("feeditemtype", feedItemType)
            intent.putExtra("showKeyboard", showKeyboard)
            intent.putExtra("textCommentsAllowed", textCommentsAllowed)
            feedItemTitle?.let { intent.putExtra("feeditemtitle", it) }
            themeName?.let { intent.putExtra("themeName", it) }
            // The slide-in transition is set on the calling activity when the intent is built, not
            // when it is started.
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_hold)
            return intent
        }

        /**
         * The result is put on this activity's own launching intent, which is then returned to the
         * caller; setResult has to come before finish so the result is delivered.
         */
        private fun CommentingActivity.finishWithResult(result: EventResult.OpenProfile) {
            setResult(Activity.RESULT_OK, this.intent.putExtra("eventResultExtra", result))
            finish()
        }
    }

    /**
     * These four fields are assigned in onCreate from the intent extras, and onSend reads them, so
     * reading one before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var objectId: UUID
    private lateinit var feedItemType: String
    private lateinit var feedItemTitle: String
    private lateinit var themeName: String
    @Inject
    lateinit var viewModelFactoryProvider: Provider<CommentingModelFactories>
    @Inject
    lateinit var mentioningViewModelFactoryProvider: Provider<CommentViewModelFactories>
    @Inject
    lateinit var commentsAdapter: CommentsAdapter
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var appConfig: ConfigSource

    lateinit var binding: CommentListBinding
    /**
     * The factory runs lazily on first access. It throws MissingExtraArgumentException if the
     * object id, feed item type or group colour extra is absent.
     */
    private val viewModel: CommentingViewModel by viewModels {
        val factories = viewModelFactoryProvider.get()
        val extraObjectId = intent?.getSerializableExtra("objectid") as? UUID
            ?: throw MissingExtraArgumentException("objectid")
        val extraFeedItemType = intent?.getStringExtra("feeditemtype")
            ?: throw MissingExtraArgumentException("objectid")
        val extraGroupColor = intent?.getParcelableExtra<GroupColor>("groupColor")
            ?: throw MissingExtraArgumentException("groupColor")
        factories.create(extraObjectId, extraFeedItemType, extraGroupColor)
    }
    /**
     * An internal getter, so that ResetScrollFlagAction and ScrollToBottomAction can reach the
     * private view model.
     */
    internal val viewModelWrapper: CommentingViewModel get() = viewModel

    /**
     * Holds the ids picked while mentioning; onSend attaches them to the comment, and onCreate
     * passes their count to the keyboard's tab selection.
     */
    val mentioningViewModel: CommentIdsViewModel by viewModels {
        mentioningViewModelFactoryProvider.get().create()
    }
    private var showKeyboard: Boolean = true
    private var textCommentsAllowed: Boolean = false

    override fun onMentionClick() {
        // The permission flow runs one of three callbacks; only onGranted opens the mentioning
        // screen.
        val request = PermissionRequest.Builder(6)
        // The keyboard is hidden first so it does not cover the sliding fragment. The fragment is
        // added to the back stack, so the back callback in onCreate pops it before it considers
        // finishing.
        request.onGranted = {
            // Close Keyboard
            currentFocus?.let { it.hideKeyboard() }
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom
                )
                .replace(
                    R.id.activity_commenting_mentioning_container,
                    CommentingFragment(),
                    CommentingFragment::class.java.simpleName
                )
                .addToBackStack(null)
                .commit()
        }
        request.onDenied = {
            handlePermissionDenied()
        }
        request.onRationale = {
            handlePermissionUndecided(EngagementType.TAGGING)
        }
        permissionManager.handleAction(PermissionRequest(request))
    }

    /**
     * Swallows all touch events while the frame is visible.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning true marks the event as consumed, so no child view receives it while the frame
        // is shown.
        return if (binding.frame.visibility == View.VISIBLE) true else super.dispatchTouchEvent(
            event
        )
    }

    override fun onSend(view: KeyboardAwareInputView) {
        Timber.d("onSend objectId: $objectId, feedItemType: $feedItemType, text: $view")
        // An empty or null list of mentioned ids is sent as null, so the request never carries an
        // empty list.
        viewModelWrapper.addComment(
            AddCommentRequest(
                objectId,
                feedItemType,
                appConfig.getMarket(),
                view.getContentString(),
                if (mentioningViewModel.commentIds.value == null || mentioningViewModel.commentIds.value.isNullOrEmpty()) null else mentioningViewModel.commentIds.value
            )
        )

        legoTracking.trackCustomData(
            hashMapOf<String, Any?>("LegoLanguageAction" to "Submit", "LegoLanguageValue" to null)
        )
        // Only the listed feed types are tracked, and an unknown or empty type tracks nothing.
        // Quiz shares the challenge tracker, and Album shares the npcPost tracker.
        when (feedItemType) {
            "Quiz" -> {
                legoTracking.picker.challenge().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Poll" -> {
                legoTracking.picker.poll().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Challenge" -> {
                legoTracking.picker.challenge().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Album" -> {
                legoTracking.picker.npcPost().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "NpcPost" -> {
                legoTracking.picker.npcPost().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Video" -> {
                legoTracking.picker.video().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Competition" -> {
                legoTracking.picker.competitionTracker.trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Article" -> {
                legoTracking.picker.article().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
            "Product" -> {
                legoTracking.picker.product().trackSubmitContentInfo(
                    objectId,
                    feedItemTitle,
                    themeName
                )
            }
        }

    }
    private fun getKeyboardFragment(): KeyboardListener? = supportFragmentManager.findFragmentByTag(
        KeyboardFragment::class.java.simpleName
    ) as? KeyboardListener

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding must be inflated first, because dispatchTouchEvent and every later step read
        // views from it.
        binding = CommentListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each change to the mentioned ids is reduced to the list size and handed to the keyboard
        // fragment, if one is attached. For example, two picked ids give selectTab(2).
        mentioningViewModel.commentIds.map { it.size }
            .observe(this) { getKeyboardFragment()?.selectTab(it) }

        binding.viewModel = viewModelWrapper
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        binding.avatarTwo.setOnClickListener { finish() }
        // The refresh button rotates while reloading; ThrottleJob is bound to this lifecycle so
        // its work stops with the activity.
        binding.avatarOne.setOnClickListener(
            RefreshClickListener(
                AnimationUtils.loadAnimation(this, R.anim.refresh_rotate),
                binding,
                ThrottleJob(lifecycle),
                this
            )
        )

        if (isLandscape()) {
            binding.layoutTwo
                .setBackgroundColor(getColor(this, R.color.general_background))
            binding.recyclerView
                .elevation = resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
        }
        (binding.divider?.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
            0, resources.getDimensionPixelSize(R.dimen.keyboard_layout_overlap), 0, 0
        )

        if (intent == null || !intent.hasExtra("objectid")) {
            throw IllegalArgumentException("Intent must be non-null and contain an object id. Call static start method to start this activity.")
        }

        objectId = intent.getSerializableExtra("objectid") as UUID
        // Missing strings become empty strings. An empty feed type skips tracking in onSend and
        // counts as non-Album for text input.
        feedItemType = intent.getStringExtra("feeditemtype") ?: ""
        feedItemTitle = intent.getStringExtra("feeditemtitle") ?: ""
        themeName = intent.getStringExtra("themeName") ?: ""
        showKeyboard = intent.getBooleanExtra("showKeyboard", true)
        textCommentsAllowed = intent.getBooleanExtra("textCommentsAllowed", false)

        // Observer with getContentIfNotHandled acts on each emitted state at most once.
        viewModelWrapper.uiState.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    // On refresh, the keyboard is shown and then sent a back press, the comments
                    // are reloaded, and the mentioned ids are cleared; clearing them also resets
                    // the keyboard tab to 0.
                    CommentingViewModel.CommentingState.LoadingState -> {
                        getKeyboardFragment()?.let {
                            it.onShow()
                            it.onBackPressed()
                        }

                        viewModelWrapper.loadCommentsAfterRefresh()
                        mentioningViewModel.commentIds.postValue(listOf())
                    }
                    is CommentingViewModel.CommentingState.FailureState -> {
                        // Cancelable failures only show a snackbar. Otherwise a dialog is shown
                        // whose three actions close the activity only when showSpinner is set, and
                        // the keyboard is sent a back press.
                        if (state.isCancelable) {
                            SnackbarPresenter.show(
                                this.window.decorView.rootView,
                                SnackbarConfig.CommonErrorConfig
                            )
                        } else {
                            DialogFactory.createErrorDialog(resources).apply {
                                onDismissAction = {
                                    if (state.showSpinner) finish()
                                }
                                onTopAction = {
                                    if (state.showSpinner) finish()
                                }
                                onBottomAction = {
                                    if (state.showSpinner) finish()
                                }
                            }
                                .ensureFragmentAdded(supportFragmentManager)
                            getKeyboardFragment()?.onBackPressed()
                        }
                    }
                    is CommentingViewModel.CommentingState.ErrorState -> {
                        // Mirrors FailureState, but with the no-connection snackbar and dialog.
                        if (state.isCancelable) {
                            SnackbarPresenter.show(
                                this.window.decorView.rootView,
                                SnackbarConfig.NoConnectionErrorConfig
                            )
                        } else {
                            DialogFactory.createNoConnectionDialog(resources).apply {
                                onDismissAction = {
                                    if (state.showSpinner) finish()
                                }
                                onTopAction = {
                                    if (state.showSpinner) finish()
                                }
                                onBottomAction = {
                                    if (state.showSpinner) finish()
                                }
                            }
                                .ensureFragmentAdded(supportFragmentManager)
                            getKeyboardFragment()?.onBackPressed()
                        }
                    }
                    CommentingViewModel.CommentingState.ReadyState -> Unit
                    CommentingViewModel.CommentingState.BlockedState -> {
                        // A blocked user gets the child safety bubble instead of a dialog.
                        binding.safetyReminder.revealBubble()
                    }
                }
            }
        })

        // Results of comment menu actions arrive here after onContentAction forwards a tap to
        // commentDelegate; each result is handled at most once.
        viewModelWrapper.commentDelegate.actionResult.observe(this, Observer { consumable ->
            consumable?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is CommentEvent.Report -> {
                        // The throttled start avoids opening the report screen twice on quick
                        // repeated taps.
                        startActivityThrottled(
                            ReportActivity.IntentFactory.createIntent(
                                this,
                                event.commentId,
                                event.reportType
                            )
                        )
                    }
                    is CommentEvent.Deleted -> {
                        SnackbarPresenter.show(binding.root, SnackbarConfig.CommentDeletedConfig)
                    }
                    is CommentEvent.LoadFailed -> {
                        // Unlike the uiState dialogs, this one sets no actions, so dismissing it
                        // leaves the activity open.
                        DialogFactory.createErrorDialog(resources)
                            .ensureFragmentAdded(supportFragmentManager)
                    }
                }
            }
        })

        // Set up the child safety reminder
        binding.safetyReminder.apply {
            setType(AwarenessType.COMMENT)
            setOnBubbleHideListener {
                // Closing the safety bubble sends a tracking event with an empty payload.
                legoTracking.trackCustomEvent("cybie:close", HashMap())
            }
        }

        // Configure the adapter
        binding.recyclerView.adapter = commentsAdapter
        // Spacing equal to the keyboard overlap keeps the last item from being hidden under the
        // keyboard.
        binding.recyclerView.addItemDecoration(
            BottomSpacingItemDecoration(
                binding.recyclerView.resources.getDimensionPixelSize(R.dimen.keyboard_layout_overlap)
            )
        )
        // With reverseLayout and stackFromEnd, adapter position 0 sits at the bottom. That is why
        // scrolling to position 0 here and in ScrollToBottomAction moves the list to the bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
            .also { it.stackFromEnd = true }
        // Reaching the end of the list asks the view model for the next page.
        binding.recyclerView.addOnScrollListener(
            EndReachedListener({ viewModelWrapper.loadMore() }, true)
        )

        viewModelWrapper.comments.observe(this) {
            commentsAdapter.submitList(it)
        }

        viewModelWrapper.loadingLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                if (it) {
                    val recyclerView = binding.recyclerView
                    // The scroll is posted so that it runs after the list has been laid out.
                    recyclerView.post { recyclerView.scrollToPosition(0) }
                }
            }
        })

        commentsAdapter.onContentAction = { commentModel, actionType ->
            viewModelWrapper.commentDelegate.handleCommentActionClick(commentModel.itemId, actionType)
        }

        // Every item type except ReportedItem ends the activity with an OpenProfile result for the
        // caller.
        commentsAdapter.onItemAction = { state ->
            when (state) {
                is CommentsAdapter.CommentState.CommentItem -> {
                    finishWithResult(EventResult.OpenProfile(state.comment))
                }
                is CommentsAdapter.CommentState.EmptyItem -> {
                    finishWithResult(EventResult.OpenProfile(state.userContent))
                }
                is CommentsAdapter.CommentState.LoadMoreItem -> {
                    // LoadMoreItem carries a user rather than a UserContent, so one is built from
                    // its id and display name.
                    state.user.let {
                        finishWithResult(
                            EventResult.OpenProfile(
                                FeedContent.UserContent(
                                    it.userId,
                                    it.displayName
                                )
                            )
                        )
                    }
                }
                is CommentsAdapter.CommentState.ReportedItem -> {
                    // Copy the text to clipboard
                    copyToClipboard(resources.getString(SnackbarConfig.TextCopiedConfig.messageRes), state.text)
                    // Show confirmation snackbar
                    SnackbarPresenter.show(binding.root, SnackbarConfig.TextCopiedConfig)
                }
            }
        }

        // Albums only get text input when the intent allows it and the config setting is "true"
        val hasTextInput = if (feedItemType.startsWith("Album")) {
            // String.toBoolean ignores case, so "TRUE" also enables text; any other value, such as
            // "yes", disables it. For example, an Album with textCommentsAllowed true and config
            // "true" gets text input.
            textCommentsAllowed && appConfig.getValue("allowtextcomment").toBoolean()
        } else {
            true
        }
        // After recreation the fragment manager restores the keyboard fragment, so adding it again
        // would create a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.activity_commenting_keyboard_container,
                    KeyboardFragment.getInstance(hasTextInput, showKeyboard),
                    KeyboardFragment::class.java.simpleName
                )
                .commit()
        }

        onBackPressedDispatcher.addCallback(this) {
            // A back press first pops the mentioning fragment. With nothing to pop, the keyboard
            // is hidden; if the keyboard is open on the emoji tab it is dismissed, and otherwise
            // the activity finishes, including when no keyboard fragment is attached.
            if (!supportFragmentManager.popBackStackImmediate()) {
                currentFocus?.let { it.hideKeyboard() }

                getKeyboardFragment()?.let {
                    if (it.isKeyboardVisible() && it.isEmojiSelected())
                        it.onDismiss()
                    else finish()
                } ?: finish()
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys other than Enter keep their default handling. Enter is always consumed here and
        // forwarded to the keyboard fragment as an event.
        if (keyCode != KeyEvent.KEYCODE_ENTER) return super.onKeyUp(keyCode, event)
        // A virtual device or a held Shift turns Enter into a close event; any other Enter becomes
        // a backspace event.
        if (event?.device?.isVirtual ?: false || event?.isShiftPressed ?: false) {
            getKeyboardFragment()?.onEvent(KeyboardListener.KeyboardListenerEvent.KeyboardCloseEvent)
            return true
        }
        getKeyboardFragment()?.onEvent(KeyboardListener.KeyboardListenerEvent.KeyboardBackspaceEvent)
        return true
    }

    override fun onPause() {
        // The exit transition has to be set while finishing; if it were left for later, the
        // slide-out would not apply.
        if (isFinishing) overridePendingTransition(0, R.anim.slide_out_bottom)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Each resume logs navigation and sends the keyboard fragment a back press.
        legoTracking.messageHandler.logNavigation("LegoKeyboard")

        (getKeyboardFragment())?.onBackPressed()
    }

    /**
     * Specific types of results
     */
    sealed class EventResult : Parcelable {

        /**
         * Parcelable, so it can travel in the result intent read by getEventResult.
         */
        @Parcelize
        data class OpenProfile(val userContent: FeedContent.UserContent) : EventResult()
    }
}
