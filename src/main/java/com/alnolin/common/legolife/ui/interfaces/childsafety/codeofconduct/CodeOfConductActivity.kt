/*
 * Runs a paged code-of-conduct flow that ends in a drawn signature, with the view model as the
 * single source of pages, button state and one-shot events. The view model's page list feeds the
 * pager adapter, and the adapter reports signature data and drawing state back to the view model.
 * Each page change logs an analytics screen and switches the action button's label, icon and
 * agreed flag by page kind. The action button either moves to the next page or submits the
 * signature, and the view model's events then drive a loading dialog, closing the screen or error
 * dialogs. `viewModelFactory` must be injected before `viewModel` is first read.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alnolin.common.legolife.R
import app.databinding.OnboardingBinding3
import app.dialog.DialogFactory
import app.dialog.LoadingDialogFragment
import util.AppUtils.Companion.ensureFragmentAdded
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ViewModelFactory
import com.alnolin.common.legolife.ui.interfaces.BaseActivity
import app.ui.PageIndicatorBinder
import app.ui.isLandscape
import app.databinding.ActivityInjectors

class CodeOfConductActivity : BaseActivity() {

    /**
     * Filled by `inject()`; the `viewModels` delegate reads it on first access, so that access has
     * to come after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CodeOfConductViewModel>

    private lateinit var binding: OnboardingBinding3

    private val viewModel: CodeOfConductViewModel by viewModels { viewModelFactory }
    /**
     * One dialog instance, created on first use, that both the show and dismiss branches of a
     * Loading event act on.
     */
    private val onboardingDialog by lazy { LoadingDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Signature changes go straight to the view model; the adapter keeps the drawn data until
        // the action button asks for it.
        val adapter = CodeOfConductAdapter(
            onSignatureDataChanged = viewModel::onSignatureChanged,
            onSignatureStateChanged = viewModel::onSignatureStateChanged
        )

        // Logs the first page's screen, because the pager starts at index 0.
        trackPage(defaultIndex)
        binding.pager.adapter = adapter
        PageIndicatorBinder.bindPageIndicator(binding.pagerIndicator, binding.pager)

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                trackPage(position)
                // Looks up the page kind by position in the view model's current list, so that
                // list must already hold this position.
                val isSimple = viewModel.pages.value[position] is CodeOfConductPage.SimplePage
                if (isSimple) {
                    viewModel.doneButtonTitleRes.value =
                        R.string.codeOfConduct_detail_button
                    viewModel.arrowIconRes.value = R.drawable.ic_arrow_blue_states
                    // `hasAgreed` is false on simple pages and true on any other page kind.
                    viewModel.hasAgreed.value = false
                } else {
                    viewModel.doneButtonTitleRes.value =
                        R.string.codeOfConduct_detailSigning_button
                    viewModel.arrowIconRes.value = R.drawable.btn_friend_check
                    viewModel.hasAgreed.value = true
                }
            }
        })

        binding.actionButton.setOnClickListener {
            // On the signing page the button submits what the adapter holds; on any other page it
            // moves forward one page, for example from item 2 to item 3.
            if (viewModel.pages.value[binding.pager.currentItem] is CodeOfConductPage.SigningPage) {
                viewModel.sign(adapter.getPageSignatureData())
            } else {
                binding.pager.currentItem += 1
            }
        }

        viewModel.events.consume(this) {
            when (it) {
                is CodeOfConductViewModel.ScreenState.Loading -> {
                    if (it.show) {
                        onboardingDialog.show(
                            supportFragmentManager,
                            LoadingDialogFragment::class.java.simpleName
                        )
                    } else {
                        // A Loading(false) event with no visible dialog does nothing.
                        if (onboardingDialog.isShowing()) {
                            onboardingDialog.dismissWithAnimation(isSigned = true)
                        }
                    }
                }

                // Completed logs the signed screen, then closes with a slide-down exit and no
                // enter animation.
                CodeOfConductViewModel.ScreenState.Completed -> {
                    legoTracking.messageHandler.sendScreen("codeofconduct:signed")
                    finish()
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, R.anim.slide_down)
                }

                // Failed shows the no-connection dialog, and Dismissed shows the generic error
                // dialog.
                CodeOfConductViewModel.ScreenState.Failed -> {
                    ensureFragmentAdded(
                        DialogFactory.createNoConnectionDialog(resources),
                        supportFragmentManager
                    )
                }

                CodeOfConductViewModel.ScreenState.Dismissed -> {
                    ensureFragmentAdded(
                        DialogFactory.createErrorDialog(resources),
                        supportFragmentManager
                    )
                }
            }
        }

        // The logo goes through the back dispatcher, so it runs the same callback that is
        // registered at the end of `onCreate`.
        binding.logoView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each new page list is resubmitted to the adapter and resets the indicator count, for as
        // long as `lifecycleScope` is active.
        viewModel.pages
            .onEach { adapter.submitList(it); binding.pagerIndicator.setCount(it.size) }
            .launchIn(lifecycleScope)

        val layoutParams = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams)

        // Adjust the image's constraint values to the screen orientation
        if (isLandscape()) {
            // In landscape the image is limited to 70% of the parent's height, and in portrait to
            // 85% of its width.
            layoutParams.matchConstraintPercentHeight = 0.7f
        } else {
            layoutParams.matchConstraintPercentWidth = 0.85f
        }

        binding.imageView.layoutParams = layoutParams

        // Replaces the default back handling: it sets the slide-down exit, then finishes the
        // activity.
        onBackPressedDispatcher.addCallback(this) {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.slide_down)
            finish()
        }
    }

    /**
     * Fills the members of the base activity, then this screen's own.
     */
    override fun inject() {
        // The `injected` flag makes repeated calls do nothing after the first.
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityInjectors
            component.injectLegoTrackedActivity(this)
            component.injectCodeOfConductActivity(this)
        }
    }

    /**
     * Maps pager positions 0 to 5 to analytics screen names; any other position sends nothing.
     */
    private fun trackPage(position: Int) {
        when (position) {
            defaultIndex -> {
                legoTracking.messageHandler.sendScreen("codeofconduct:privacy")
            }

            1 -> {
                legoTracking.messageHandler.sendScreen("codeofconduct:myself")
            }

            2 -> {
                legoTracking.messageHandler.sendScreen("codeofconduct:kind")
            }

            3 -> {
                legoTracking.messageHandler.sendScreen("codeofconduct:upstander")
            }

            4 -> {
                legoTracking.messageHandler.sendScreen("codeofconduct:help")
            }

            5 -> {
                legoTracking.messageHandler.sendScreen("codeofconduct:sign")
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}

/**
 * True only when the fragment has a dialog and that dialog is visible; a null dialog counts as not
 * showing.
 */
private fun LoadingDialogFragment.isShowing(): Boolean = dialog?.isShowing == true

/**
 * Closes the loading dialog once the signing has finished.
 */
private fun LoadingDialogFragment.dismissWithAnimation(isSigned: Boolean) {
    // Dismisses even if the activity's state has already been saved.
    dismissAllowingStateLoss()
}
