/*
 * Shows the signed-in user's own profile as a tabbed pager with a colored filter bar, an avatar
 * that opens an avatar-builder activity, and buttons for settings, editing and friend requests.
 * onViewCreated binds the layout to OwnProfileViewModel, wires tab clicks and page-change
 * tracking, shapes the filter backgrounds from the profile color and subscribes to one-shot view
 * model events. The avatar builder is started through a result launcher registered at
 * construction, and its result updates the avatar, may finish onboarding, may open authentication
 * screens and stores encodedImageFilename. That stored filename is read later by the
 * vpcFinishedEvent observer to start an upload and by the deleteEncodedImageEvent observer to
 * delete the file.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.Dimension
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar
import com.alnolin.unity.UnityBridge
import com.alnolin.unity.UnityPayload
import com.alnolin.unity.UnityPlayerActivity
import com.alnolin.unity.feature.UploadFromUnityActivity
import app.databinding.ProfileTabsBinding
import app.imageloading.ImageLoader
import android.view.Gravity
import android.widget.FrameLayout
import app.profile.ProfileActionClickListener as ProfileButtonClickListener
import app.safety.AwarenessType
import app.sound.SoundEffectPlayer
import util.AppUtils
import app.sdk.config.ConfigSource
import analytics.AnalyticsTracker
import app.listeners2.OnPageChangeAdapter
import app.dialog.DialogFactory
import app.ui.deleteQuietly
import app.ui.isLandscape
import app.ui.launchThrottled
import app.ui.startActivityFromFragmentThrottled
import app.ui.viewmodel.ResultViewModel
import app.auth2.BaseAuthActivity
import app.profile.settings.UserPreferences
import profile.header.ToolbarHeightPreDrawListener
import app.groupdetail.AppBarOffsetChangedListener
import app.comments.viewmodel.AddCommentViewModel
import user.LegoLifeUser
import livedata.ConsumableEvent
import livedata.FunctionObserver
import livedata.ViewModelFactory
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath

class OwnProfileFragment : BaseOwnProfileFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<ProfileViewModelDependencies>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<AddCommentViewModel>

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var soundService: SoundEffectPlayer
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var appConfiguration: ConfigSource
    @Inject lateinit var userPreference: UserPreferences

    /**
     * File name relative to filesDir, taken from the builder's result payload; it is null until a
     * result with a payload arrives and is replaced by every later payload, even with null.
     */
    var encodedImageFilename: String? = null

    /**
     * Built lazily on first access from a fresh dependency bundle; shouldShowUpButton is false
     * when arguments are null or lack the key.
     */
    val profileViewModel: OwnProfileViewModel by viewModels {
        val deps = viewModelFactoryProvider.get()
        val shouldShowUpButton = arguments?.getBoolean("shouldShowUpButton") ?: false
        ProfileViewModelDependencies.ProfileViewModelFactory(
            deps.configurationSource,
            shouldShowUpButton,
            deps.avatarService,
            deps.getUserUseCase,
            deps.todoListPreferences,
            deps.rewardsRepository,
            deps.profileRepository,
            deps.globalEventManager,
            deps.userPreferences,
            deps.safetyAwarenessChecker,
            deps.appStateChecker,
        )
    }

    /**
     * Scoped to the host activity, so isLoading and successEvents set here are shared with other
     * fragments of that activity.
     */
    val activityViewModel: AddCommentViewModel by activityViewModels { activityViewModelFactory }
    private val sharedViewModel: ResultViewModel by activityViewModels()

    /**
     * Registered as a field initializer because the Activity Result API rejects registration once
     * the fragment is started; any result other than RESULT_OK is ignored entirely.
     */
    private val avatarBuilderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { it: ActivityResult ->
            if (it.resultCode == Activity.RESULT_OK) {
                profileViewModel.cancelSelection()
                // The == true comparison makes a missing result intent count as false.
                val startedOnboarding =
                    it.data?.getBooleanExtra("onboardingTutorialFinished", false) == true
                if (startedOnboarding) {
                    profileViewModel.completeOnboardingTutorial(requireActivity())
                }
                // Only a returned nounce path updates the avatar, and the achievement fires only
                // when onboarding did not finish in the same result, so a path with the flag false
                // runs modifyAvatar then triggerAchievement.
                it.data?.getStringExtra("newAvatarNounce")?.let { nouncePath ->
                    profileViewModel.modifyAvatar(nouncePath)

                    if (!startedOnboarding) {
                        profileViewModel.triggerAchievement()
                    }
                }
                // With no payload the callback ends here, so encodedImageFilename keeps the value
                // from an earlier result.
                val unityPayload: UnityPayload = it.data?.getParcelableExtra("unityPayload") ?: return@registerForActivityResult

                // The upgrade and login flags are checked independently, so both screens can be
                // requested; either is shown only when the host is a BaseAuthActivity.
                if (unityPayload.shouldPresentLegoIdUpgrade) {
                    val authActivity: BaseAuthActivity? = activity as? BaseAuthActivity
                    authActivity?.presentVPC(true)
                }

                if (unityPayload.shouldPresentLegoIdLogin) {
                    val authActivity: BaseAuthActivity? = activity as? BaseAuthActivity
                    authActivity?.presentLogin(true)
                }

                if (unityPayload.shouldPresentIncentive) {
                    // requireNotNull throws IllegalArgumentException with this message when the
                    // incentive flag is set but no filename came back, so the upload activity is
                    // not started without an image.
                    requireNotNull(unityPayload.encodedImageFilename) { "Base64 encoded image from Unity has not reached native side." }
                    startActivityFromFragmentThrottled(
                        UploadFromUnityActivity.getStartIntent(
                            requireContext(),
                            unityPayload.encodedImageFilename,
                            unityPayload.avatarXmlPayload
                        ), null)
                }

                encodedImageFilename = unityPayload.encodedImageFilename
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the view lifecycle owner lets layout LiveData bindings follow the view, not the
        // fragment, and the image loader is handed to the layout as profileViewState.
        val binding = ProfileTabsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            setProfileViewModel(this@OwnProfileFragment.profileViewModel)
            profileViewState = imageLoader
        }

        val pages = ProfilePage.values()
        // profileColorState must already hold a value here; otherwise the !! throws
        // NullPointerException before any view is wired.
        val pageAdapter = ProfilePagerAdapter(
            pages,
            childFragmentManager,
            profileViewModel.profileColorState.value!!,
        )

        binding.profilePager.apply {
            adapter = pageAdapter
        }

        val safetyReminder: ChildSafetyReminderView = binding.childSafetyReminder
        safetyReminder.setType(AwarenessType.FRIENDS)

        safetyReminder.setOnBubbleHideListener {
            legoTracking.trackCustomEvent("cybie:close", null)
        }

        // The tab row pairs each button with a listener and an index; uploads, favorites and
        // friends use ProfileTabClickListener with 0, 1 and 2, while badges, sets and following
        // use ProfileTabSwitchClickListener with the same indexes.
        binding.uploadsTab.setOnClickListener(ProfileTabClickListener(0, binding, this))
        binding.badgesTab.setOnClickListener(ProfileTabSwitchClickListener(0, binding, this))
        binding.favoritesTab.setOnClickListener(ProfileTabClickListener(1, binding, this))
        binding.setsTab.setOnClickListener(ProfileTabSwitchClickListener(1, binding, this))
        binding.friendsTab.setOnClickListener(ProfileTabClickListener(2, binding, this))
        binding.followingTab.setOnClickListener(ProfileTabSwitchClickListener(2, binding, this))

        // A limit of pages.size - 1 on each side covers every page, so no page fragment is
        // destroyed when switching tabs.
        binding.profilePager.offscreenPageLimit = pages.size - 1
        binding.profilePager.addOnPageChangeListener(object : OnPageChangeAdapter() {
            // Position 2 is the friends page, which asks the view model for the safety popup;
            // selecting any other page hides the bubble.
            override fun onPageSelected(position: Int) {
                if (position == 2) {
                    profileViewModel.awarenessPopup(SafetyReminderAction(binding))
                } else {
                    safetyReminder.hideBubble()
                }

                // Checks the radio button matching the page so swipes and programmatic changes
                // keep the tab row in sync, then logs a screen name; positions outside 0 to 5
                // change nothing.
                when (position) {
                    0 -> {
                        binding.uploadsTab.isChecked = true
                        legoTracking.messageHandler.trackScreen("my_profile:uploads")
                    }
                    1 -> {
                        binding.badgesTab.isChecked = true
                        legoTracking.messageHandler.trackScreen("my_profile:badges")
                    }
                    2 -> {
                        binding.friendsTab.isChecked = true
                        legoTracking.messageHandler.trackScreen("my_profile:friends")
                    }
                    3 -> {
                        binding.favoritesTab.isChecked = true
                        legoTracking.messageHandler.trackScreen("my_profile:favorites")
                    }
                    4 -> {
                        binding.followingTab.isChecked = true
                        legoTracking.messageHandler.trackScreen("my_profile:following")
                    }
                    5 -> {
                        binding.setsTab.isChecked = true
                        legoTracking.messageHandler.trackScreen("my_profile:sets")
                    }
                }
            }
        })

        // The stored index is used directly as an array index, so a value outside the enum range
        // throws ArrayIndexOutOfBoundsException; arguments without the key give index 0, and no
        // arguments give UPLOADS.
        val initialTab = arguments?.let { pages[it.getInt("ownProfilePageExtra", 0)] } ?: ProfilePage.UPLOADS
        binding.profilePager.currentItem = initialTab.ordinal

        // Runs on every color change and builds a new drawable each time; Color.parseColor throws
        // IllegalArgumentException for a hex string it cannot parse.
        profileViewModel.profileColorState.observe(viewLifecycleOwner) { profileColor ->
            val filtersView: View = binding.filters
            val drawable = MaterialShapeDrawable()
            drawable.fillColor = ColorStateList.valueOf(Color.parseColor(profileColor.hexColor))

            // Landscape gets only a cut bottom edge, while portrait gets an arc top-left corner, a
            // cut top edge and an elevation shadow.
            if (isLandscape()) {
                drawable.shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
                    setBottomEdge(
                        CutCornerTreatment(
                            filtersView.resources.getDimensionPixelSize(
                                R.dimen.profile_filter_shape_margin)
                                .toFloat()
                        )
                    )
                }.build()
            } else {
                drawable.shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
                    setTopLeftCorner(ArcEdgeTreatment(
                        filtersView.resources.getDimensionPixelSize(
                            R.dimen.profile_filter_shape_margin)
                            .toFloat()
                    ))
                    setTopEdge(
                        CutCornerTreatment(
                            filtersView.resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin)
                                .toFloat()
                        )
                    )
                }.build()
                drawable.elevation = filtersView.resources.getDimensionPixelSize(R.dimen.profile_navbar_elevation).toFloat()
            }
            filtersView.background = drawable
        }

        // Shaped once rather than per color, and in portrait the drawable keeps its default shape
        // model.
        val headerBackground = MaterialShapeDrawable()
        binding.filtersBackground.apply {
            if (isLandscape()) {
                headerBackground.shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
                    setBottomEdge(
                        CutCornerTreatment(
                            resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin).toFloat()
                        )
                    )
                }.build()
            }
            background = headerBackground
        }

        // Sends the up button through the back dispatcher, so registered back callbacks run as for
        // a system back press.
        binding.upButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Posted so it runs after layout, when widths are measured; isAdded is checked first
        // because reading resources from a detached fragment throws IllegalStateException.
        binding.tabsContainer.post {
            // Tabs wider than the screen are aligned to the start.
            if (isAdded && binding.tabRadioGroup.width > resources.displayMetrics.widthPixels) {
                binding.tabRadioGroup.layoutParams =
                    (binding.tabRadioGroup.layoutParams as? FrameLayout.LayoutParams)?.apply { gravity = Gravity.START }
            }
        }

        binding.settingsButton.setOnClickListener(ProfileButtonClickListener(this, 0))

        binding.avatarView.setOnContentClickListener {
            openAvatarBuilder()
        }

        // Reuses the friends tab listener with index 2, so this button behaves like a click on the
        // friends tab.
        binding.friendRequestsButton.setOnClickListener(ProfileTabClickListener(2, binding, this))

        binding.editProfileButton.setOnClickListener(ProfileButtonClickListener(this, 1))

        val filters: HorizontalScrollView = binding.filters
        val toolbar: CollapsibleToolbar? = binding.toolbar
        // The toolbar and app bar are nullable in the binding because some layout variants lack
        // them, so both are skipped when absent.
        if (toolbar != null) {
            // The toolbar height is measured once and reused afterwards
            if (ProfileContainerFragment.PageIndexes.firstIndex == 0) {
                // A firstIndex of 0 means no height is stored yet, so a pre-draw listener measures
                // it; any other value is applied directly as the toolbar height in pixels.
                toolbar.viewTreeObserver.addOnPreDrawListener(ToolbarHeightPreDrawListener(toolbar, filters))
            } else {
                toolbar.layoutParams.height = ProfileContainerFragment.PageIndexes.firstIndex
            }
        }
        binding.appBarLayout?.addOnOffsetChangedListener(AppBarOffsetChangedListener(2, this))

        // Only calls getContentIfNotHandled on the avatar event and does nothing else with it.
        profileViewModel.avatarUpdatedEvent.observe(viewLifecycleOwner, FunctionObserver { it?.getContentIfNotHandled() })
        profileViewModel.vpcFinishedEvent.observe(viewLifecycleOwner, FunctionObserver {
            if (it?.getContentIfNotHandled() != null) {
                // A host that is not a BaseAuthActivity counts as not async, so the upload starts
                // only in the synchronous flow and only when a filename was stored.
                val isAsyncFlow = (requireActivity() as? BaseAuthActivity)?.isAsyncVPC ?: false

                if (!isAsyncFlow) {
                    encodedImageFilename?.let {
                        startActivityFromFragmentThrottled(
                            UploadFromUnityActivity.getStartIntent(
                                requireContext(),
                                it
                            ), null)
                    }
                }
            }
        })
        profileViewModel.deleteEncodedImageEvent.observe(viewLifecycleOwner, FunctionObserver {
            if (it?.getContentIfNotHandled() != null) {
                encodedImageFilename?.let {
                    // Deletes the stored file from app-internal storage, but the field keeps its
                    // value, so a later vpcFinished event can still pass this name on.
                    File(requireContext().filesDir, it).deleteQuietly()
                }
            }
        })

        // These observers are registered only when no up button is shown, meaning
        // shouldShowUpButton is false or absent.
        if (!(arguments?.getBoolean("shouldShowUpButton") ?: false)) {
            sharedViewModel.result.observe(viewLifecycleOwner, FunctionObserver {
                it?.getContentIfNotHandled()?.let {
                    // A new shared result raises the loading flag and emits a success event, which
                    // the next observer answers by expanding the app bar with animation.
                    activityViewModel.isLoading.value = true
                    activityViewModel.successEvents.value = ConsumableEvent(Unit)
                }
            })
            activityViewModel.successEvents.observe(viewLifecycleOwner, FunctionObserver {
                it?.getContentIfNotHandled()?.let {
                    binding.appBarLayout?.setExpanded(true, true)
                }
            })
        }

        // On every resume of the view, logs the current page's ProfilePage toString value, which
        // is not the same name as the my_profile strings sent on page selection.
        LifecycleEventDispatcher(viewLifecycleOwner, onResume = {
            legoTracking.messageHandler.trackScreen(ProfilePage.values()[binding.profilePager.currentItem].toString())
        })
    }

    /**
     * Plays a click sound, then shows the no-connection dialog when offline, or otherwise clears
     * stale response files and launches the builder for the current user.
     */
    fun openAvatarBuilder() {
        soundService.playClickSound()
        val connectivityManager = requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Without a connectivity service the network is assumed to be present
        val isNetworkPresent = connectivityManager == null || (
                connectivityManager.activeNetworkInfo != null
                        && connectivityManager.activeNetworkInfo!!.isConnected
                        && connectivityManager.activeNetworkInfo!!.isAvailable
                )

        if (!isNetworkPresent) {
            AppUtils.ensureFragmentAdded(
                DialogFactory.createNoConnectionDialog(resources),
                requireActivity().supportFragmentManager
            )
        } else {
            // The cleanup runs on every online attempt, even when currentUser turns out to be null
            // and nothing is launched.
            UnityBridge.cleanAllRestResponseFiles(requireContext())
            val legoUser: LegoLifeUser? = profileViewModel.currentUser
            if (legoUser != null) {
                // The sound flag defaults to true when the preference is unset, and the image
                // argument falls back to avatarService.avatarUrl(null, uuid) when no profile image
                // is loaded.
                val builderIntent: Intent = UnityPlayerActivity.getStartIntentForAvatarBuilder(
                    requireActivity(),
                    legoUser,
                    userPreference.preferences.getBoolean("checkbox_sound_preference", true),
                    appConfiguration.getMarket(),
                    profileViewModel.profileImage.value?.uri ?: profileViewModel.avatarService.avatarUrl(
                        null,
                        legoUser.uuid),
                )
                // The builder's result comes back to the avatarBuilderLauncher callback, which
                // applies the avatar and payload flags.
                avatarBuilderLauncher.launchThrottled(builderIntent, null)
                legoTracking.messageHandler.trackScreen("Avatarbuilder")
            }
        }
    }

    /**
     * Relies on ProfilePage order matching the adapter, which is built from ProfilePage.values();
     * the page-change listener then checks the tab and logs the screen, unless the page is already
     * current.
     */
    fun selectPage(pager: SwipeLockableViewPager, page: ProfilePage) {
        soundService.playClickSound()
        pager.currentItem = page.ordinal
    }

    companion object

    /**
     * Draws a quarter arc whose size comes from interpolation times angle, not from radius, which
     * only shifts the arc down. For example, angle 8, interpolation 1 and radius 4 start the path
     * at (0, 8) and sweep 90 degrees from 180 inside the box from (0, 4) to (16, 20).
     */
    class ArcEdgeTreatment(@param:Dimension private val radius: Float) : CornerTreatment() {

        override fun getCornerPath(angle: Float, interpolation: Float, shapePath: ShapePath) {
            shapePath.reset(0f, interpolation * angle, 180f, 180 - 90f)
            val diameter = 2 * interpolation * angle
            shapePath.addArc(
                /* left= */ 0f,
                radius,
                diameter,
                diameter + radius, 180f, 90f
            )
        }
    }

    /**
     * Ignores center and interpolation and draws one straight slope from (0, size) to (length, 0).
     * For example, a size of 12 on a 300-long edge runs from (0, 12) to (300, 0).
     */
    class CutCornerTreatment(@param:Dimension private val size: Float) : EdgeTreatment() {

        override fun getEdgePath(
            length: Float, center: Float, interpolation: Float,
            shapePath: ShapePath
        ) {
            shapePath.reset(0f, size)
            shapePath.lineTo(0f, size)
            shapePath.lineTo(length, 0f)
        }
    }
}
