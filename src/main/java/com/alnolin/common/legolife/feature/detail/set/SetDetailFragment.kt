/*
 * Shows the detail screen for one set passed in as registration data, where the user can add or
 * remove the set and open its builds. onViewCreated binds the layout to SetDetailViewModel and
 * wires the build-item clicks, the up button, the action button and the retry view. It then
 * observes three view-model streams: items feed the list adapter, setDetails recolors the screen,
 * and events drive dialogs, the set-added animation and navigation. The ExistingData must be in
 * the arguments under "existing_data", as newInstance puts it, before the view model or the view
 * is first used. Behavior branches on whether the host is SetDetailActivity, which is finished or
 * has its content container replaced; any other host goes through FragmentNavigation.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.auth2.BaseAuthActivity
import base.BaseFragment
import base.SetAddedAnimationEndAction
import builds.BuildClickAction
import builds.BuildItemDecoration
import setdetail.inspiration.InspirationalDetailData
import com.alnolin.common.legolife.R
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import com.alnolin.sdk.parentalcore.ParentalGateActivity
import databinding.FragmentSetDetailBinding
import app.dialog.DialogAction
import app.dialog.DialogOptions
import dialogs.ErrorDialogs
import dialogs.InfoDialogFragment
import errors.MissingArgumentException
import events.Event
import events.EventObserver
import extensions.DialogExtensions
import app.imageloading.ImageLoader
import inspirational.InspirationalDetailFragment
import javax.inject.Inject
import javax.inject.Provider
import registration.RegistrationResult
import app.sound.SoundEffectPlayer
import theme.ThemeColors
import analytics.AnalyticsTracker
import util.AnimationListeners
import app.ui.FragmentNavigation
import views.ImageViewExtensions
import views.ViewTintExtensions

class SetDetailFragment : BaseFragment() {

    /**
     * The factory bundle is read only inside createViewModelFactory, so it must be injected before
     * viewModel is first accessed; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<SetDetailFactories>

    /**
     * Lazily created on first access through the custom factory. A ViewModel is retained across
     * configuration changes, so state kept on it, such as pdfUri and colorsAnimated, outlives the
     * fragment's view.
     */
    val viewModel: SetDetailViewModel by viewModels { createViewModelFactory() }

    /**
     * Combines the injected dependencies with the ExistingData from the arguments. It throws
     * MissingArgumentException when the arguments bundle or the key is absent, so the fragment
     * must be built with newInstance or an equivalent bundle.
     */
    private fun createViewModelFactory(): SetDetailFactories.SetDetailViewModelFactory {
        val factories = viewModelFactoryProvider.get()
        val existingData: RegistrationResult.ExistingData =
            arguments?.getParcelable<RegistrationResult.ExistingData>("existing_data")
                ?: throw MissingArgumentException("existing_data")
        return SetDetailFactories.SetDetailViewModelFactory(
            existingData,
            factories.setRepository, factories.userRepository, factories.productRepository, factories.inspirationalRepository,
            factories.preferences, factories.legoTracking, factories.connectivityChecker, factories.dispatchers
        )
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var soundService: SoundEffectPlayer

    /**
     * Registered as a property initializer so that the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires.
     */
    private val parentalGateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == -1) {
                // The as? cast yields null for a missing or differently typed extra, which then
                // fails the SUCCESS check below.
                val status = result.data?.getSerializableExtra("LEGOParentalGateIntentResult") as? LEGOParentalGateStatus
                if (status == LEGOParentalGateStatus.SUCCESS) {
                    // The Pdf click stored this URI on the view model before launching the gate.
                    // Reading it back here, rather than capturing it in a closure, keeps it
                    // available if the fragment is recreated while the gate is on screen.
                    val uri = viewModel.pdfUri
                    if (uri != null) {
                        try {
                            requireContext().startActivity(Intent("android.intent.action.VIEW", uri))
                            // Tracked only after startActivity returns, so a launch that throws
                            // records no event.
                            legoTracking.trackEvent("open_pdf_build", null)
                        } catch (e: ActivityNotFoundException) {
                            e.message
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSetDetailBinding.bind(view)
        // A new adapter is built for each view. Its click listener below dispatches on the
        // BuildClickAction subtype.
        val adapter = SetDetailAdapter(imageLoader)
        adapter.itemClickListener = { item ->
            when (item) {
                is BuildClickAction.Inspirational -> {
                    // Inside SetDetailActivity, the inspirational detail replaces the activity's
                    // content container and is added to the back stack, so Back returns to this
                    // screen. Any other host navigates through FragmentNavigation instead.
                    if (requireActivity() is SetDetailActivity) {
                        val fm = requireActivity().supportFragmentManager
                        val transaction = fm.beginTransaction()
                        // Falls back to ThemeColors.DEFAULT when the set details have not loaded
                        // yet, for example after a tap before the first setDetails emission.
                        val groupColor = viewModel.setDetails.value?.themeColors ?: ThemeColors.DEFAULT
                        val detailData = InspirationalDetailData(
                            item.build.id, item.build.title, item.build.description, item.build.imageUrl, groupColor
                        )
                        val fragment = InspirationalDetailFragment()
                        fragment.arguments = Bundle().apply {
                            putParcelable("InspirationalDetailData", detailData)
                        }
                        transaction.replace(R.id.activity_set_detail_content, fragment, InspirationalDetailFragment::class.java.simpleName)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    } else {
                        val groupColor = viewModel.setDetails.value?.themeColors ?: ThemeColors.DEFAULT
                        val detailData = InspirationalDetailData(
                            item.build.id, item.build.title, item.build.description, item.build.imageUrl, groupColor
                        )
                        val fragment = InspirationalDetailFragment()
                        fragment.arguments = Bundle().apply {
                            putParcelable("InspirationalDetailData", detailData)
                        }
                        FragmentNavigation.navigateTo(this, fragment, null, 6)
                    }
                    // Tracked after either navigation path.
                    legoTracking.trackEvent("open_inspirational_build", null)
                }
                is BuildClickAction.Pdf -> {
                    // Must be set before the gate is launched, because the launcher's result
                    // callback reads it back.
                    viewModel.pdfUri = item.uri
                    val intent = Intent(requireContext(), ParentalGateActivity::class.java)
                    FragmentNavigation.launchSafely(parentalGateLauncher, intent, null)
                }
                is BuildClickAction.DigitalInstructions -> {
                    soundService.playClick()
                    legoTracking.trackEvent("open_dbix", null)
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://instructions.example/GO/295/${item.id}")
                    )
                    // resolveActivity returns null when no installed app can handle the VIEW
                    // intent. In that case the click only plays the sound and logs the event.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent, null)
                    }
                }
            }
        }

        // Read here as well as in the view-model factory, so the header can take the passed-in
        // theme before any loaded details arrive; a missing argument throws the same way.
        val existingData: RegistrationResult.ExistingData =
            arguments?.getParcelable<RegistrationResult.ExistingData>("existing_data")
                ?: throw MissingArgumentException("existing_data")
        with(binding) {
            // Lets the layout's data-binding expressions observe LiveData on the view model.
            lifecycleOwner = this@SetDetailFragment
            setViewModel(this@SetDetailFragment.viewModel)
            setImageLoader(this@SetDetailFragment.imageLoader)
            val groupColor = existingData.themeColors
            // Color.parseColor throws IllegalArgumentException for an unparsable string, so every
            // theme color string must be a valid color.
            headerBackground.setBackgroundColor(Color.parseColor(groupColor.backgroundColor))
            // Two spans in vertical orientation (1 is StaggeredGridLayoutManager.VERTICAL).
            val layoutManager = StaggeredGridLayoutManager(2, 1)
            buildsList.layoutManager = layoutManager
            buildsList.addItemDecoration(BuildItemDecoration())
            (buildsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            buildsList.adapter = adapter
            // Inside SetDetailActivity, the bottom bar is raised by nav_bar_size, and the up
            // button shows a close icon tinted with the passed-in primary color.
            if (activity is SetDetailActivity) {
                (bottomBar.root.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.nav_bar_size)
                ImageViewExtensions.setImage(buttonUp, R.drawable.ic_close_light)
                ViewTintExtensions.tint(buttonUp, groupColor.primaryColor, null, null)
            }
            // Same decision as handleBack. It only posts an event, and the events observer below
            // performs the dialog or the navigation.
            buttonUp.setOnClickListener {
                val vm = this@SetDetailFragment.viewModel
                // While the flag is false, the tap shows the exit dialog and marks the screen as
                // seen. When the flag is true, NavigateBack is posted directly.
                if (vm.preferences.sharedPreferences.getBoolean("has_seen_set_detail", false)) {
                    vm.events.j(Event(SetDetailViewModel.UiEvent.NavigateBack))
                } else {
                    vm.events.j(Event(SetDetailViewModel.UiEvent.ShowExitDialog))
                    vm.markSetDetailSeen()
                }
            }
            actionButton.setOnClickListener { this@SetDetailFragment.viewModel.addSet() }
            errorView.setOnRetryClickListener {
                this@SetDetailFragment.viewModel.loadSetDetails()
            }
        }
        val vm = viewModel
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and is not doubled when a new view is created.
        vm.items.observe(viewLifecycleOwner) { items ->
            val backgroundColor = viewModel.setDetails.value?.themeColors?.backgroundColor
            if (backgroundColor != null) {
                adapter.backgroundColor = backgroundColor
            }
            adapter.submitList(items)
        }
        // Example: if the passed-in background differs from the loaded one, three 600 ms
        // animations run from the old colors to the new ones, colorsAnimated becomes true, and the
        // observer returns. Later emissions go straight to the direct assignment. If all four
        // colors match, the colors are set directly and colorsAnimated stays false, so the
        // comparison is made again on the next emission.
        vm.setDetails.observe(viewLifecycleOwner) { setModel ->
            // The colors passed in are animated to the loaded set's colors only once
            if (!vm.colorsAnimated) {
                val f = setModel.themeColors
                val g = existingData.themeColors
                // All four colors are compared, but only three are animated, so a change in
                // accentColor alone still starts the animations.
                val colorsChanged = g.primaryColor != f.primaryColor || g.secondaryColor != f.secondaryColor ||
                    g.accentColor != f.accentColor || g.backgroundColor != f.backgroundColor
                if (colorsChanged) {
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        Color.parseColor(g.backgroundColor),
                        Color.parseColor(f.backgroundColor)
                    ).apply {
                        duration = 600L
                        // Each animator writes its interpolated ARGB value into one view per
                        // frame: the list background here, then the toolbar, then the header image
                        // tint.
                        addUpdateListener { binding.buildsList.setBackgroundColor(it.animatedValue as Int) }
                        start()
                    }
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        Color.parseColor(g.primaryColor),
                        Color.parseColor(f.primaryColor)
                    ).apply {
                        duration = 600L
                        addUpdateListener { binding.toolbarBackground.setBackgroundColor(it.animatedValue as Int) }
                        start()
                    }
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        Color.parseColor(g.secondaryColor),
                        Color.parseColor(f.secondaryColor)
                    ).apply {
                        duration = 600L
                        // headerImage is nullable in the binding, and ?. skips the tint when it is
                        // absent.
                        addUpdateListener { binding.headerImage?.setColorFilter(it.animatedValue as Int) }
                        start()
                    }
                    // Kept on the view model so that a recreated view does not replay the
                    // transition.
                    vm.colorsAnimated = true
                    // Returns so that the animators alone drive these three views toward the
                    // loaded colors.
                    return@observe
                }
            }
            binding.buildsList.setBackgroundColor(Color.parseColor(setModel.themeColors.backgroundColor))
            val f = setModel.themeColors
            binding.toolbarBackground.setBackgroundColor(Color.parseColor(f.primaryColor))
            binding.headerImage?.setColorFilter(Color.parseColor(f.secondaryColor))
        }
        vm.events.observe(viewLifecycleOwner, EventObserver { event ->
            event?.getContentIfNotHandled()?.let { uiEvent ->
                when (uiEvent) {
                    is SetDetailViewModel.UiEvent.ShowSetNotFound -> {
                        val res = resources
                        val description = res.getString(R.string.productRegistration_errorInexistent_description)
                        val image = InfoDialogFragment.Image.Resource(R.drawable.img_looking_for_something)
                        val buttonText = res.getString(R.string.productRegistration_errorInexistent_button)
                        val bottomAction = DialogAction(
                            buttonText,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed
                        )
                        val options = DialogOptions(false)
                        val dialog = InfoDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putCharSequence("TITLE", description)
                            putInt("TITLE_DRAWABLE", -1)
                            putCharSequence("DESCRIPTION", null)
                            putParcelable("DIALOG_IMAGE", image)
                            putParcelable("TOP_ACTION_DATA", null)
                            putParcelable("BOTTOM_ACTION_DATA", bottomAction)
                            putParcelable("OPTIONS", options)
                        }
                        // Finishes the whole SetDetailActivity when it hosts this fragment; any
                        // other host pops back through FragmentNavigation.
                        val finishOrBack: () -> Unit = {
                            if (requireActivity() is SetDetailActivity) {
                                requireActivity().finish()
                            } else {
                                FragmentNavigation.navigateBack(this)
                            }
                        }
                        dialog.onTopActionClick = finishOrBack
                        dialog.onBottomActionClick = finishOrBack
                        dialog.onCancel = finishOrBack
                        dialog.onCloseClick = finishOrBack
                        DialogExtensions.showSafely(dialog, childFragmentManager)
                    }
                    is SetDetailViewModel.UiEvent.ShowSetAdded -> {
                        // Stops the list from laying out while the set-added animation plays.
                        binding.buildsList.suppressLayout(true)
                        val limit = viewModel.setLimit.value
                        val added = uiEvent.addedCount
                        // Example: with setLimit 5 and addedCount 2, the bottom bar shows 3.
                        val remaining = limit - added
                        binding.bottomBar.remainingSetsText.text = remaining.toString()
                        // Only a SetDetailActivity host has its nav menu made visible and slid in.
                        val setDetailActivity = activity as? SetDetailActivity
                        if (setDetailActivity != null) {
                            setDetailActivity.navMenu?.visibility = View.VISIBLE
                            setDetailActivity.navMenu?.startAnimation(
                                AnimationUtils.loadAnimation(context, R.anim.nav_menu_slide_in)
                            )
                        }
                        // true makes the scale and slide share one interpolator. With startOffset
                        // and duration both 500 ms, the image waits half a second and then
                        // animates for half a second. fillAfter keeps the image in its final
                        // scaled and slid-out state.
                        val set = AnimationSet(true)
                        set.addAnimation(AnimationUtils.loadAnimation(context, R.anim.image_scale_down))
                        set.addAnimation(AnimationUtils.loadAnimation(context, R.anim.image_slide_out))
                        set.startOffset = 500L
                        set.duration = 500L
                        set.fillAfter = true
                        // The end action receives the fragment, the binding, remaining and added,
                        // and runs once the image animation finishes.
                        AnimationListeners.doOnEnd(set, SetAddedAnimationEndAction(this, binding, remaining, added))
                        binding.setAnimationBackground?.visibility = View.VISIBLE
                        val animationImage = binding.setAnimationImage
                        animationImage.visibility = View.VISIBLE
                        animationImage.startAnimation(set)
                    }
                    is SetDetailViewModel.UiEvent.ShowRemoveSetDialog -> {
                        // Remove dialog: only the bottom delete action has a callback, which
                        // removes the set and logs the event. It is shown on the activity's
                        // fragment manager rather than childFragmentManager.
                        val res = resources
                        val title = res.getString(R.string.productDetail_removeSetPopup_title)
                        val description = res.getString(R.string.productDetail_removeSetPopup_descriptionTop)
                        val image = InfoDialogFragment.Image.Resource(R.drawable.img_trash_guy)
                        val cancelText = res.getString(R.string.productDetail_removeSetPopup_cancelButton)
                        val topAction = DialogAction(
                            cancelText,
                            R.color.core_grey_10,
                            R.color.core_grey_20,
                            R.color.core_grey_10,
                            R.color.core_grey_20
                        )
                        val deleteText = res.getString(R.string.uploadFlowScreen_cancelDialogActionRight)
                        val bottomAction = DialogAction(
                            deleteText,
                            R.color.core_red,
                            R.color.dark_red,
                            R.color.light_red,
                            R.color.core_red,
                            R.drawable.ic_btn_delete
                        )
                        val options = DialogOptions(true)
                        val dialog = InfoDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putCharSequence("TITLE", title)
                            putInt("TITLE_DRAWABLE", -1)
                            putCharSequence("DESCRIPTION", description)
                            putParcelable("DIALOG_IMAGE", image)
                            putParcelable("TOP_ACTION_DATA", topAction)
                            putParcelable("BOTTOM_ACTION_DATA", bottomAction)
                            putParcelable("OPTIONS", options)
                        }
                        // vm is the view-model reference taken before observing, the same instance
                        // as viewModel.
                        dialog.onBottomActionClick = {
                            vm.removeSet()
                            legoTracking.trackEvent("productdetails_removeset", null)
                        }
                        DialogExtensions.showSafely(dialog, requireActivity().supportFragmentManager)
                    }
                    is SetDetailViewModel.UiEvent.ShowLoginIncentive -> {
                        // The login incentive needs a BaseAuthActivity host for presentLogin and
                        // presentRegistration. With any other host the event is dropped and no
                        // screen is tracked.
                        val authActivity = activity as? BaseAuthActivity
                        if (authActivity != null) {
                            val res = resources
                            val title = res.getString(R.string.incentiveDialog_addToProfile_title)
                            // The two description strings are joined with a single space.
                            val description = res.getString(R.string.incentiveDialog_addToProfile_descriptionTop) +
                                " " + res.getString(R.string.incentiveDialog_addToProfile_descriptionBottom)
                            val image = InfoDialogFragment.Image.Resource(R.drawable.become_verified_image)
                            val loginText = res.getString(R.string.incentiveDialog_addToProfile_actionBottom)
                            val topAction = DialogAction(
                                loginText,
                                R.color.core_grey_10,
                                R.color.core_grey_20,
                                R.color.core_grey_10,
                                R.color.core_grey_20
                            )
                            val registerText = res.getString(R.string.incentiveDialog_addToProfile_actionTop)
                            val bottomAction = DialogAction(
                                registerText,
                                R.color.button_default_text,
                                R.color.button_default_text_pressed,
                                R.color.button_default_text,
                                R.color.button_default_text_pressed
                            )
                            val options = DialogOptions(false)
                            val dialog = InfoDialogFragment()
                            dialog.arguments = Bundle().apply {
                                putCharSequence("TITLE", title)
                                putInt("TITLE_DRAWABLE", -1)
                                putCharSequence("DESCRIPTION", description)
                                putParcelable("DIALOG_IMAGE", image)
                                putParcelable("TOP_ACTION_DATA", topAction)
                                putParcelable("BOTTOM_ACTION_DATA", bottomAction)
                                putParcelable("OPTIONS", options)
                            }
                            dialog.onTopActionClick = { authActivity.presentLogin() }
                            dialog.onBottomActionClick = { authActivity.presentRegistration() }
                            DialogExtensions.showSafely(dialog, childFragmentManager)
                            // The screen is tracked only when the dialog is actually shown.
                            legoTracking.screenTracker().trackScreen("incentive:createprofile")
                        }
                    }
                    is SetDetailViewModel.UiEvent.ShowExitDialog -> {
                        // Exit dialog: the top action leaves without adding, and the bottom action
                        // adds the set. Unlike the other dialogs here, OPTIONS is put as null.
                        val res = resources
                        val title = res.getString(R.string.productDetail_exitDialog_title)
                        val description = res.getString(R.string.productDetail_exitDialog_descriptionTop) +
                            " " + res.getString(R.string.productDetail_exitDialog_descriptionBottom)
                        val image = InfoDialogFragment.Image.Resource(R.drawable.ic_girl_with_box)
                        val negativeText = res.getString(R.string.productDetail_exitDialog_negativeButton)
                        val topAction = DialogAction(
                            negativeText,
                            R.color.core_grey_10,
                            R.color.core_grey_20,
                            R.color.core_grey_10,
                            R.color.core_grey_20
                        )
                        val positiveText = res.getString(R.string.productDetail_exitDialog_positiveButton)
                        val bottomAction = DialogAction(
                            positiveText,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed
                        )
                        val dialog = InfoDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putCharSequence("TITLE", title)
                            putInt("TITLE_DRAWABLE", -1)
                            putCharSequence("DESCRIPTION", description)
                            putParcelable("DIALOG_IMAGE", image)
                            putParcelable("TOP_ACTION_DATA", topAction)
                            putParcelable("BOTTOM_ACTION_DATA", bottomAction)
                            putParcelable("OPTIONS", null)
                        }
                        dialog.onTopActionClick = { viewModel.exitWithoutAdding() }
                        dialog.onBottomActionClick = { viewModel.addSet() }
                        DialogExtensions.showSafely(dialog, childFragmentManager)
                        legoTracking.screenTracker().trackScreen("productdetails:exitpopup")
                    }
                    is SetDetailViewModel.UiEvent.NavigateBack -> {
                        // The exit is tracked before leaving, on both the finish path and the back
                        // path.
                        legoTracking.trackEvent("productdetails_exit", null)
                        if (requireActivity() is SetDetailActivity) {
                            requireActivity().finish()
                        } else {
                            FragmentNavigation.navigateBack(this)
                        }
                    }
                    is SetDetailViewModel.UiEvent.ShowGenericError -> {
                        // Both error dialogs are shown on parentFragmentManager, unlike the
                        // dialogs above.
                        DialogExtensions.showSafely(ErrorDialogs.genericError(resources), parentFragmentManager)
                    }
                    is SetDetailViewModel.UiEvent.ShowOutOfStock -> {
                        DialogExtensions.showSafely(ErrorDialogs.outOfStock(resources), parentFragmentManager)
                    }
                }
            }
        })
        // Tracked on every view creation, so a recreated view tracks the screen again.
        legoTracking.screenTracker().trackScreen("productregistration:details")
    }

    // The first exit asks for confirmation; later exits go straight back
    fun handleBack() {
        val vm = viewModel
        if (vm.preferences.sharedPreferences.getBoolean("has_seen_set_detail", false)) {
            vm.events.j(Event(SetDetailViewModel.UiEvent.NavigateBack))
        } else {
            vm.events.j(Event(SetDetailViewModel.UiEvent.ShowExitDialog))
            vm.markSetDetailSeen()
        }
    }

    companion object Factory {
        /**
         * Stores the data under "existing_data", the key that createViewModelFactory and
         * onViewCreated require.
         */
        fun newInstance(data: RegistrationResult.ExistingData): SetDetailFragment {
            val args = Bundle().apply {
                putParcelable("existing_data", data)
            }
            return SetDetailFragment().apply { arguments = args }
        }
    }
}
