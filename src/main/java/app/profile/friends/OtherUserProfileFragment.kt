/*
 * Shows another user's profile: a view model built from the "user_content" argument and injected
 * dependencies is bound to a header layout, and a pager shows one page per OtherUserProfilePage
 * value. Two radio buttons and the pager keep each other in step, and each page switch is tracked.
 * Friendship buttons and the block action call into the view model; unfriend and block first need
 * a dialog confirmation, while the other buttons act at once. Results come back through the view
 * model's event LiveData and open dialogs. Two nested shape treatments draw the slanted and
 * rounded backgrounds of the tab strip and divider.
 */
package app.profile.friends

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.ProfileHeaderBinding3 as FragmentOtherUserProfileBinding
import app.detail.adapter.FeedContent
import app.dialog.DialogAction
import app.dialog.DialogFactory
import app.dialog.DialogOptions
import app.dialog.LifeDialogFragment
import app.groupdetail.AppBarOffsetChangedListener
import app.imageloading.ImageLoader
import app.listeners2.OnPageChangeAdapter
import app.sound.SoundEffectPlayer
import app.ui.isLandscape
import util.AppUtils
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import dagger.hilt.android.AndroidEntryPoint
import feed.ui.MissingExtraArgumentException
import javax.inject.Inject
import javax.inject.Provider
import livedata.ConsumableEvent
import livedata.FunctionObserver
import livedata.ViewModelFactory
import profile.header.ToolbarHeightPreDrawListener

/**
 * Hilt injects the fields below before onViewCreated runs, so every injected property is set by
 * the time the view is built.
 */
@AndroidEntryPoint
class OtherUserProfileFragment : HiltFragment() {

    companion object {
        /**
         * Argument key for the starting page, read as an index into OtherUserProfilePage.values().
         */
        private const val OTHER_USER_PROFILE_PAGE_EXTRA = "otherUserProfilePageExtra"
    }

    /**
     * The Provider is read only inside the view model factory lambda, so the dependencies are
     * fetched once, when the view model is first created.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<ViewModelDependencies>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<AddCommentViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var soundEffectPlayer: SoundEffectPlayer

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    /**
     * The lambda runs only on the first access of profileViewModel, which here is the binding
     * assignment in onViewCreated. It throws MissingExtraArgumentException when the arguments lack
     * "user_content". The factory takes the user and then each dependency in a fixed positional
     * order.
     */
    private val profileViewModel: OtherUserProfileViewModel by viewModels {
        val dependencies = viewModelFactoryProvider.get()
        val user = arguments?.getParcelable<FeedContent.UserContent>("user_content")
            ?: throw MissingExtraArgumentException("user_content")
        ViewModelDependencies.ViewModelFactory(
            user,
            dependencies.pageLoader,
            dependencies.sessionStore,
            dependencies.cacheService,
            dependencies.acceptFriendRequest,
            dependencies.declineFriendRequest,
            dependencies.sendFriendRequest,
            dependencies.sendUnFriendRequest,
            dependencies.isUserBlocked,
            dependencies.blockUser,
            dependencies.unblockUser,
            dependencies.saveTutorialCompletionDate
        )
    }
    /**
     * Scoped to the hosting activity, so fragments in the same activity that use this factory get
     * the same instance.
     */
    val activityViewModel by activityViewModels<AddCommentViewModel> { activityViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentOtherUserProfileBinding.bind(view)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.imageLoader = imageLoader
        binding.viewModel = profileViewModel

        // Read again with the same key, so a missing argument fails here in the same way as in the
        // view model factory.
        val user = arguments?.getParcelable<FeedContent.UserContent>("user_content")
            ?: throw MissingExtraArgumentException("user_content")

        val pages = OtherUserProfilePage.values()
        // The colour argument is taken from userLiveData once, at this moment, and
        // ProfileColor.DEFAULT is used while it is still null. Later updates to the LiveData do
        // not reach the adapter.
        val adapter = ProfileFragmentAdapter(user.userId, pages, childFragmentManager, profileViewModel.userLiveData.value ?: app.profile.color.ProfileColor.DEFAULT)

        binding.pager.adapter = adapter

        // Null arguments give UPLOADS; a missing key gives 0, the first page. For example, an
        // extra of 1 selects values()[1], and the pager opens at ordinal 1.
        val initialPage = arguments?.getInt(OTHER_USER_PROFILE_PAGE_EXTRA, 0)?.let {
            OtherUserProfilePage.values()[it]
        } ?: OtherUserProfilePage.UPLOADS
        binding.pager.currentItem = initialPage.ordinal

        binding.image4.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val drawableBackground = MaterialShapeDrawable()
        // accentLight goes through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse. With no user value yet, no fill colour is set and the drawable
        // keeps its default.
        val storedProfileColor = profileViewModel.userLiveData.value?.let {
            ColorStateList.valueOf(Color.parseColor(it.accentLight))
        }
        storedProfileColor?.let { drawableBackground.setFillColor(it) }
        // In landscape only the bottom edge is slanted. In portrait the top-right corner is
        // rounded, the top edge is slanted, and an elevation is added. All three use the same
        // margin dimension.
        if (isLandscape()) {
            binding.tabScroll.background = drawableBackground.apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setBottomEdge(CutCornerTreatment(binding.tabScroll.resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin).toFloat()))
                    .build()
            }
        } else {
            binding.tabScroll.background = drawableBackground.apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopRightCorner(RoundedEdgeTreatment(binding.tabScroll.resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin).toFloat()))
                    .setTopEdge(CutCornerTreatment(binding.tabScroll.resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin).toFloat()))
                    .build()
                elevation = binding.tabScroll.resources.getDimensionPixelSize(R.dimen.profile_navbar_elevation).toFloat()
            }
        }

        // The divider uses the darker accent. In portrait it keeps a plain rectangular shape.
        val dividerDrawableBackground = MaterialShapeDrawable()
        val divStoredProfileColor = profileViewModel.userLiveData.value?.let {
            ColorStateList.valueOf(Color.parseColor(it.accentDark))
        }
        divStoredProfileColor?.let { dividerDrawableBackground.setFillColor(it) }
        if (isLandscape()) {
            binding.divider.background = dividerDrawableBackground.apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setBottomEdge(CutCornerTreatment(binding.divider.resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin).toFloat()))
                    .build()
            }
        } else {
            binding.divider.background = dividerDrawableBackground
        }

        // One less than the page count keeps every page alive. With two pages the limit is 1, so
        // the page that is not shown is never destroyed.
        binding.pager.offscreenPageLimit = (OtherUserProfilePage.values().size - 1)

        binding.pager.addOnPageChangeListener(object : OnPageChangeAdapter() {
            // Keeps the radio buttons in step with swipes. Only positions 0 and 1 are handled, so
            // any further page would be neither checked nor tracked here. The screen names here
            // are literals, whereas the resume tracking uses trackingName.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.firstRadio.isChecked = true
                        legoTracking.messageHandler.trackScreen("other_profile:uploads")
                    }
                    1 -> {
                        binding.secondRadio.isChecked = true
                        legoTracking.messageHandler.trackScreen("other_profile:badges")
                    }
                }
            }
        })

        // Apply the stored toolbar height, or measure it before the first draw
        binding.toolbar?.let {
            // A firstIndex of 0 means no height is stored yet, so the toolbar is measured before
            // its first draw. Any other value is used directly as the height in pixels. toolbar
            // and appBar are nullable bindings, so these steps are skipped in layouts that do not
            // have those views.
            if (ProfileContainerFragment.PageIndexes.firstIndex == 0) {
                it.viewTreeObserver.addOnPreDrawListener(ToolbarHeightPreDrawListener(it, binding.tabScroll))
            } else {
                it.layoutParams.height = ProfileContainerFragment.PageIndexes.firstIndex
            }
        }

        binding.appBar?.addOnOffsetChangedListener(AppBarOffsetChangedListener(3, this))

        binding.friendshipState.setUnfriendClickListener {
            // The dialog needs both the banner URI and a non-empty name. If either is missing, the
            // tap does nothing.
            val avatarUrl = profileViewModel.bannerLiveData.value?.uri
            val userName = profileViewModel.nameLiveData.value ?: ""
            if (avatarUrl != null && userName.isNotEmpty()) {
                val unfriendDialog = DialogFactory.createUnfriendDialog(binding.friendshipState.resources, avatarUrl, userName, null)
                // The unfriend request and its tracking run only from the dialog's unfriend (bottom)
                // button, never on the tap itself.
                unfriendDialog.onBottomAction = {
                    profileViewModel.requestUnFriend()
                    legoTracking.trackCustomEvent("friends.sendunfriend", null)
                }
                // Shown on the activity's fragment manager, unlike the result dialogs further
                // down, which use parentFragmentManager.
                AppUtils.ensureFragmentAdded(unfriendDialog, requireActivity().supportFragmentManager)
            }
        }
        binding.friendshipState.setAcceptClickListener {
            // Accept, decline, send and unblock have no confirmation step: the view model call and
            // then its tracking event run straight from the tap.
            profileViewModel.runAcceptFriendRequest()
            legoTracking.trackCustomEvent("friends.acceptrequest", null)
        }
        binding.friendshipState.setDeclineClickListener {
            profileViewModel.runDeclineFriendRequest()
            legoTracking.trackCustomEvent("friends.rejectrequest", null)
        }
        binding.friendshipState.setSendRequestClickListener {
            profileViewModel.runSendFriendRequest()
            legoTracking.trackCustomEvent("friends.sendrequest", null)
        }
        binding.friendshipState.setUnblockClickListener {
            profileViewModel.unblock()
            legoTracking.trackCustomEvent("user.unblock", null)
        }

        // Setting currentItem triggers onPageSelected when the page actually changes, and that
        // records the screen. Each radio button plays a different sound.
        binding.firstRadio.setOnClickListener {
            soundEffectPlayer.playTransition()
            binding.pager.currentItem = 0
        }
        binding.secondRadio.setOnClickListener {
            soundEffectPlayer.playClickSound()
            binding.pager.currentItem = 1
        }

        // Tracks the visible page's trackingName on every resume of the view lifecycle, so
        // returning to this screen is recorded even when no page change happens.
        LifecycleEventDispatcher(
            viewLifecycleOwner,
            onResume = { legoTracking.messageHandler.trackScreen(OtherUserProfilePage.values()[binding.pager.currentItem].trackingName) })

        // The content action view offers only BLOCK.
        binding.contentActionView.setAction(ContentActionView.ContentAction.BLOCK)
        binding.contentActionView.setContentActionClickListener(object : ContentActionView.ContentActionListener {
            override fun onContentAction(item: ContentActionView.ContentAction) {
                // Same guard as for unfriend: no dialog opens without both an avatar URI and a
                // user name.
                val avatarUrl = profileViewModel.bannerLiveData.value?.uri
                val userName = profileViewModel.nameLiveData.value ?: ""
                if (avatarUrl != null && userName.isNotEmpty()) {
                    val dialogTitle = resources.getString(R.string.otherProfileScreen_block_dialog_title, userName)
                    val dialogDescription = resources.getString(R.string.otherProfileScreen_block_dialog_description)
                    val image = LifeDialogFragment.DialogImage.Avatar(avatarUrl, R.drawable.ic_friend_removed, null)
                    // The top button cancels, in grey; the bottom button blocks, in red with an
                    // icon. Each takes four colour resources.
                    val topAction = DialogAction(
                        resources.getString(R.string.unfriendPopup_cancelButton),
                        R.color.core_grey_10,
                        R.color.core_grey_20,
                        R.color.core_grey_10,
                        R.color.core_grey_20
                    )
                    val bottomAction = DialogAction(
                        resources.getString(R.string.otherProfileScreen_block_text),
                        R.color.core_red,
                        R.color.dark_red,
                        R.color.light_red,
                        R.color.core_red,
                        R.drawable.ic_offensive,
                    )
                    val options = DialogOptions(true)
                    val blockDialog = LifeDialogFragment()
                    // The dialog is set up entirely through arguments under string keys, so these
                    // keys must match the ones LifeDialogFragment reads.
                    val dialogArguments = bundleOf("TITLE" to dialogTitle, "TITLE_DRAWABLE" to -1)
                    dialogArguments.putCharSequence("DESCRIPTION", dialogDescription)
                    dialogArguments.putParcelable("DIALOG_IMAGE", image)
                    dialogArguments.putParcelable("TOP_ACTION_DATA", topAction)
                    dialogArguments.putParcelable("BOTTOM_ACTION_DATA", bottomAction)
                    dialogArguments.putParcelable("OPTIONS", options)
                    blockDialog.arguments = dialogArguments
                    // Block and its tracking run only through the dialog's block (bottom) button.
                    blockDialog.onBottomAction = {
                        profileViewModel.runBlockUser()
                        legoTracking.trackCustomEvent("user.block", null)
                    }
                    AppUtils.ensureFragmentAdded(blockDialog, requireActivity().supportFragmentManager)
                }
            }
        })

        // getContentIfNotHandled hands over an event's content once, so an event delivered again
        // opens no second dialog. Only the two event types shown open a dialog; any other event is
        // ignored.
        profileViewModel.eventLiveData.observe(viewLifecycleOwner, FunctionObserver<ConsumableEvent<OtherUserProfileViewModel.ProfileEvent>?> { event ->
            event?.getContentIfNotHandled()?.let {
                if (it is OtherUserProfileViewModel.ProfileEvent.SuccessEvent) {
                    AppUtils.ensureFragmentAdded(DialogFactory.createErrorDialog(resources), parentFragmentManager)
                } else if (it is OtherUserProfileViewModel.ProfileEvent.ErrorEvent) {
                    AppUtils.ensureFragmentAdded(DialogFactory.createNoConnectionDialog(resources), parentFragmentManager)
                }
            }
        })
    }

    // Corner drawn as a quarter arc offset by the given margin
    class RoundedEdgeTreatment(private val radius: Float) : CornerTreatment() {
        /**
         * The given angle times interpolation is used as a length, and diameter is twice that. The
         * arc's box is shifted down by radius. For example, with interpolation 1, angle 10 and
         * radius 8, the box spans x 0 to 20 and y 8 to 28. The arc starts at 180 degrees and
         * sweeps 90, which draws a quarter circle from the left side to the top.
         */
        override fun getCornerPath(angle: Float, interpolation: Float,
            shapePath: ShapePath) {
            shapePath.reset(0f, interpolation * angle,
                180f, 180f - 90f)
            val diameter = 2 * interpolation * angle
            shapePath.addArc(
                0f,
                radius,
                diameter,
                diameter + radius,
                180f,
                90f
            )
        }
    }

    // Edge slanted from the given margin down to zero along its length
    class CutCornerTreatment(private val radius: Float) : EdgeTreatment() {
        override fun getEdgePath(length: Float, center: Float,
                                 interpolation: Float, shapePath: ShapePath) {
            // center and interpolation are ignored, so the slant stays fixed rather than scaling
            // with interpolation. For example, with radius 12 and length 300, the path runs from
            // (0, 12) to (300, 0). The first lineTo targets the start point itself, so it adds no
            // length.
            shapePath.reset(0f, radius)
            shapePath.lineTo(0f, radius)
            shapePath.lineTo(length, 0f)
        }
    }
}
